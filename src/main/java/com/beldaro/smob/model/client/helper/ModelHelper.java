/*
 * Static id check that matches the -1 default id used by the DTOs here.
 */
package com.beldaro.smob.model.client.helper;

/**
 * Shared model checks.
 */
public class ModelHelper {

    /**
     * Ids start at -1 until the server assigns one; null and -1 mean not persisted.
     */
    public static boolean isPersistentId(Long id) {
        // Null is tested first because id != -1 unboxes id.
        return id != null && id != -1;
    }
}
