/*
 * Immutable wrapper that carries one Message, set once in the constructor.
 */
package com.ai.tutor.model;

public final class NewAskEvent {
    private final Message message;

    public NewAskEvent(Message message) {
        super();
        this.message = message;
    }

    public final Message getMessage() {
        return this.message;
    }
}
