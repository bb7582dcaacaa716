/*
 * Holds EncoderEntry items in a list and finds the ResourceEncoder for a resource class, searching
 * under the instance lock.
 */
package modelregistry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public EncoderRegistry() {
    }

    public final synchronized ResourceEncoder getEncoder(Class resourceClass) {
        int size = this.entries.size();

        for(int i = 0; i < size; ++i) {
            EncoderEntry entry = (EncoderEntry)this.entries.get(i);
            // The first match wins, and an entry matches the requested class or any subclass of
            // it. An entry for Object placed first would therefore serve every class. No match
            // returns null.
            if(entry.resourceClass.isAssignableFrom(resourceClass)) {
               return entry.encoder;
            }
        }

        return null;
    }
}
