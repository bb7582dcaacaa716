/*
 * ViewModel holding the int-keyed loader table that LoaderManagerImpl reads, so the table lives in
 * the ViewModelStore the manager was built from.
 */
package loadermanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;

import collection.SparseObjectArray;

import common.Helpers;

public final class LoaderViewModel extends ViewModel {
   /**
    * Factory handed to ModelProvider when LoaderManagerImpl looks this model up.
    */
   public static final Z_2 FACTORY = new Z_2(1);
   public final SparseObjectArray loaders = new SparseObjectArray();

   @Override
   public final void onCleared() {
      SparseObjectArray loaders = this.loaders;
      int size = loaders.size;
      if(size > 0) {
         Helpers.checkValue(loaders.values[0]);
         throw null;
      } else {
         Object[] values = loaders.values;

         for(int i = 0; i < size; ++i) {
            values[i] = null;
         }

         loaders.size = 0;
      }
   }
}
