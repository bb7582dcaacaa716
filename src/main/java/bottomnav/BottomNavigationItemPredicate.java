/*
 * Shared single-argument function that returns Boolean.TRUE exactly when the given view is a
 * BottomNavigationItemView. The argument is cast to View first, so a non-View argument throws
 * ClassCastException.
 */
package bottomnav;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BottomNavigationItemPredicate extends Lambda implements Function1 {
   public static final BottomNavigationItemPredicate INSTANCE = new BottomNavigationItemPredicate(1);

    public BottomNavigationItemPredicate(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object item) {
      p3_2.k((View)item, "it");
      return Boolean.valueOf(item instanceof BottomNavigationItemView);
   }
}
