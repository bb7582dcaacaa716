/*
 * Static pass-throughs to platform methods added in API level 29, so callers need that level. They
 * turn off enforced contrast for the navigation and status bars, enable TLS session tickets on an
 * SSLSocket, and record styleable attribute data on a ViewPager2 or CoordinatorLayout for view
 * inspection.
 */
package jalratia;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import javax.net.ssl.SSLSocket;

public abstract class WindowHelper {
   public static void disableNavigationBarContrast(Window window) {
      window.setNavigationBarContrastEnforced(false);
   }

   public static void disableStatusBarContrast(Window window) {
      window.setStatusBarContrastEnforced(false);
   }

   public static void enableSessionTickets(SSLSocket socket) {
      SSLSockets.setUseSessionTickets(socket, true);
   }

   public static void savePagerAttributes(ViewPager2 pager, Context context, int[] styleable, AttributeSet attrs, TypedArray array) {
      // The pager records its attributes with no default style attribute or resource. The
      // coordinator version passes a nonzero default style attribute.
      pager.saveAttributeDataForStyleable(context, styleable, attrs, array, 0, 0);
   }

   public static void saveCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray array) {
      layout.saveAttributeDataForStyleable(context, styleable, attrs, array, 2130903376, 0);
   }
}
