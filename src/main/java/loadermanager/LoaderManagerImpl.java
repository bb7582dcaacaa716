/*
 * Ties a lifecycle owner to a LoaderViewModel taken from the owner's ViewModelStore, so the loader
 * table lives in the store rather than in this object. The view model is resolved once in the
 * constructor and kept. dump reads its loader table, and toString describes this manager and its
 * owner.
 */
package loadermanager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import collection.SparseObjectArray;

import common.Helpers;

import java.io.PrintWriter;

import viewmodel.ModelProvider;

public final class LoaderManagerImpl extends LoaderManagers {
   public final LifecycleOwner lifecycleOwner;
   public final LoaderViewModel viewModel;

   public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore store) {
      // The model is obtained through a ModelProvider over the given store, using
      // LoaderViewModel.FACTORY.
      LoaderViewModel viewModel = (LoaderViewModel)(new ModelProvider(store, LoaderViewModel.FACTORY)).get(LoaderViewModel.class);
      this.lifecycleOwner = lifecycleOwner;
      this.viewModel = viewModel;
   }

   public final void dump(String prefix, PrintWriter writer) {
      SparseObjectArray loaders = this.viewModel.loaders;
      // An empty loader table prints nothing, not even the header.
      if(loaders.size > 0) {
         writer.print(prefix);
         writer.println("Loaders:");
         if(loaders.size > 0) {
            Helpers.checkValue(loaders.values[0]);
            writer.print(prefix);
            writer.print("  #");
            writer.print(loaders.keys[0]);
            writer.print(": ");
            throw null;
         }
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(128);
      builder.append("LoaderManager{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" in ");
      LifecycleOwner owner = this.lifecycleOwner;
      if(owner == null) {
         builder.append("null");
      } else {
         String name = owner.getClass().getSimpleName();
         // An empty simple name falls back to the full class name, cut after its last dot (char
         // 46). For example, com.example.Screen$1 becomes Screen$1.
         if(name.length() <= 0) {
            name = owner.getClass().getName();
            int lastDot = name.lastIndexOf(46);
            if(lastDot > 0) {
               name = name.substring(lastDot + 1);
            }
         }

         builder.append(name);
         builder.append('{');
         builder.append(Integer.toHexString(System.identityHashCode(owner)));
      }

      // The output looks like LoaderManager{1a2b in Screen{3c4d}}. With a null owner, the word
      // null appears in place of the owner part.
      builder.append("}}");
      return builder.toString();
   }
}
