/*
 * Constants holder for form responses, with no members.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0FormRespConstants {
}
