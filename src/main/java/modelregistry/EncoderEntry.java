/*
 * Pairs a resource class with the Glide ResourceEncoder that handles it. Both fields are final.
 */
package modelregistry;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry {
    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class resourceClass, ResourceEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
