/*
 * A checked exception, so callers must catch or declare it; it carries only a message.
 */
package com.beldaro.smob.model.shared;

/**
 * The requested object does not exist (any more) on the server.
 */
public class ObjectNotFoundException extends Exception {
    private static final long serialVersionUID = 6029364511375839470L;

    public ObjectNotFoundException(String message) {
        super(message);
    }
}
