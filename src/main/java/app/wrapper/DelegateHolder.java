/*
 * Holds one ComponentProvider in a final field set only by the constructor.
 */
package app.wrapper;

import app.component.ComponentProvider;

public final class DelegateHolder {
    public final ComponentProvider delegate;

    public DelegateHolder(ComponentProvider delegate) {
        this.delegate = delegate;
    }
}
