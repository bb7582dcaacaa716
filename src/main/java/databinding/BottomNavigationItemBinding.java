package databinding;

import android.widget.ImageView;
import android.widget.TextView;

/** Binding of layout_bottom_navigation_item: the tab's icon and its title. */
public final class BottomNavigationItemBinding {
   public final ImageView icon;
   public final TextView title;

   public BottomNavigationItemBinding(ImageView icon, TextView title) {
      this.icon = icon;
      this.title = title;
   }
}
