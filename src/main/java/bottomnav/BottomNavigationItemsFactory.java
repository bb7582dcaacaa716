/*
 * Shared no-argument function that builds a new ArrayList of four BottomNavigationData entries in
 * a fixed order on each call, so every caller gets its own list.
 */
package bottomnav;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

public final class BottomNavigationItemsFactory extends Lambda implements Function0 {
   public static final BottomNavigationItemsFactory INSTANCE = new BottomNavigationItemsFactory(0);

    public BottomNavigationItemsFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      ArrayList items = new ArrayList();
      // The first entry uses one drawable for both its normal and camera icons, and its camera
      // text color is the same id the constructor fixes as normalTextColor. The other three
      // entries share one pair of text color ids.
      items.add(new BottomNavigationData(2131230869, 2131558415, 2131558415, 2131558416, "\u62cd\u7167", 2131034147, 2131034146));
      items.add(new BottomNavigationData(2131231156, 2131558465, 2131558466, 2131558467, "\u804a\u5929", 2131034149, 2131034148));
      items.add(new BottomNavigationData(2131230956, 2131558423, 2131558424, 2131558425, "\u53d1\u73b0", 2131034149, 2131034148));
      items.add(new BottomNavigationData(2131231158, 2131558469, 2131558470, 2131558471, "\u6211\u7684", 2131034149, 2131034148));
      return items;
   }
}
