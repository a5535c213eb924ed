/*
 * Serializable type that holds no state; only its serialVersionUID is declared.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppDataDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
