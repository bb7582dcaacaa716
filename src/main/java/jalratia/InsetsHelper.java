/*
 * Static pass-throughs to window inset platform APIs that exist only from API level 30: building
 * an inset animation, setting insets for a type mask on a WindowInsets.Builder, and setting the
 * system bars behavior. Callers must check the SDK level before using them.
 */
package jalratia;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {
   public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }

   public static void configureSystemBars(WindowInsetsController controller) {
      controller.setSystemBarsBehavior(2);
   }
}
