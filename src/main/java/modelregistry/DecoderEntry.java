/*
 * Links a source data class, and the resource class it decodes into, with the Glide
 * ResourceDecoder for that step.
 */
package modelregistry;

import com.bumptech.glide.load.ResourceDecoder;

public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public DecoderEntry(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
