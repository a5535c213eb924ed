package com.beldaro.smob.model.shared.cmmn;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a model class or constants interface that the mobile clients share with the server.
 */
@Target(ElementType.TYPE)
public @interface IMobileClientModel {
}
