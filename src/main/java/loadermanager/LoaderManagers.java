/*
 * Creates a LoaderManagerImpl from an owner that must also be a ViewModelStoreOwner. Any other
 * owner fails the cast with ClassCastException.
 */
package loadermanager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManagers {
   public static LoaderManagerImpl create(LifecycleOwner lifecycleOwner) {
      return new LoaderManagerImpl(lifecycleOwner, ((ViewModelStoreOwner)lifecycleOwner).getViewModelStore());
   }
}
