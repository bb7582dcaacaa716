package modelregistry;

import load.ResEncoder;

/**
 * Binds an encoder to the resource class it handles.
 */
public final class EncoderEntry {
    public final Class resourceClass;
    public final ResEncoder encoder;

    public EncoderEntry(Class resourceClass, ResEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
