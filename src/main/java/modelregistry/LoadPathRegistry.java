/*
 * Keeps a lock-guarded map from a (data, resource, transcode) class triple to the LoadChain for
 * that triple.
 */
package modelregistry;

import collection.SmallArrayMap;

import engine.DecodeStep;
import engine.LoadChain;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassTripleKey;

import transcode.IdentityTranscoder;

public final class LoadPathRegistry {
   public static final LoadChain EMPTY_RESULT;
   public final SmallArrayMap cache;
   public final AtomicReference lastKey;

   static {
      Class<Object> objectClass = Object.class;
      // EMPTY_RESULT is one shared LoadChain over Object, with a single DecodeStep that has no
      // decoders and an identity transcoder.
      EMPTY_RESULT = new LoadChain(objectClass, objectClass, objectClass, Collections.singletonList(new DecodeStep(objectClass, objectClass, objectClass, Collections.emptyList(), new IdentityTranscoder(), null)), null);
   }

    public LoadPathRegistry() {
      this.cache = new SmallArrayMap();
      this.lastKey = new AtomicReference();
   }

    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadChain loadChain) {
      synchronized(this.cache) {
         ClassTripleKey key = new ClassTripleKey(dataClass, resourceClass, transcodeClass);
         // A null chain is stored as EMPTY_RESULT, so a registered triple never maps to null.
         this.cache.put(key, loadChain != null ? loadChain : EMPTY_RESULT);
      }
   }
}
