/*
 * Serializable image holder whose bytes can be stripped in place.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * An image of the app builder. The id names the image; the bytes are only carried when needed.
 */
public class ImageDTO implements Serializable {
    private static final long serialVersionUID = 2306853204566716412L;

    /**
     * Starts at -1 rather than null until setId is called.
     */
    private Long id = -1L;
    private byte[] data;

    /**
     * Drops the image bytes so the object is cheaper to transfer. A null image is ignored.
     */
    public static void lighten0(ImageDTO obj) {
        if (obj != null) {
            // Changes the given object in place; the id is kept.
            obj.setData(null);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so changes to it show in this object.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
