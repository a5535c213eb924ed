/*
 * Declares no constants, so values() returns an empty array.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppPublishStatus {
}
