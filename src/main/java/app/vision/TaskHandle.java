/*
 * Wraps a single component registration, kept as a public final field.
 */
package app.vision;

import registration.ComponentRegistration;

public final class TaskHandle {
    public final ComponentRegistration delegate;

    public TaskHandle(ComponentRegistration delegate) {
        this.delegate = delegate;
    }
}
