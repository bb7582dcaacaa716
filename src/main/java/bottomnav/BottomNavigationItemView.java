/*
 * Custom ConstraintLayout for one bottom navigation entry: it inflates its layout into itself,
 * binds the icon and title child views, and renders a BottomNavigationData. setItemData must run
 * first, because it stores the data that updateIcon and updateState read; until then both update
 * methods end in the throw null path. updateState sets the whole look: the selected flag, then the
 * title color, then the icon through updateIcon.
 */
package bottomnav;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.core.content.ContextCompat;

import databinding.BottomNavigationItemBinding;

import androidx.viewbinding.ViewBindings;

public final class BottomNavigationItemView extends ConstraintLayout {
   public final BottomNavigationItemBinding binding;
   public BottomNavigationData data;
   /**
    * Stays -1 until setPosition$business_release assigns a value.
    */
   public int position = -1;

    public BottomNavigationItemView(Context context) {
      super(context, null, 0);
      LayoutInflater.from(context).inflate(2131427407, this);
      // missingId always holds the id currently being looked up, so when a lookup returns null the
      // exception names that view. The icon is checked before the title.
      int missingId = 2131231198;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(this, 2131231198);
      if(icon != null) {
         missingId = 2131231199;
         TextView title = (TextView)ViewBindings.findChildViewById(this, 2131231199);
         if(title != null) {
            BottomNavigationItemBinding binding = new BottomNavigationItemBinding(icon, title);
            this.binding = binding;
            return;
         }
      }

      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final int getPosition() {
      return this.position;
   }

   public final void updateIcon(boolean selected, boolean cameraMode) {
      int iconRes;
      BottomNavigationData itemData;
      label24: {
         BottomNavigationData current = this.data;
         // Selection wins over camera mode: selected with cameraMode true still shows
         // selectedIcon. Only an unselected item chooses between normalCameraIcon and normalIcon.
         if(selected) {
            if(current == null) {
               p3_2.v0("mData");
               throw null;
            }

            iconRes = current.selectedIcon;
         } else {
            if(cameraMode) {
               itemData = this.data;
               if(itemData != null) {
                  iconRes = itemData.normalCameraIcon;
                  break label24;
               }
            } else {
               itemData = this.data;
               if(itemData != null) {
                  iconRes = itemData.normalIcon;
                  break label24;
               }
            }

            p3_2.v0("mData");
            throw null;
         }
      }

      this.binding.icon.setImageResource(iconRes);
   }

   public final void updateState(boolean selected, boolean cameraMode) {
      this.setSelected(selected);
      int colorRes;
      BottomNavigationData itemData;
      label26: {
         BottomNavigationData current = this.data;
         if(selected) {
            if(current == null) {
               p3_2.v0("mData");
               throw null;
            }

            colorRes = current.selectedTextColor;
         } else {
            if(cameraMode) {
               itemData = this.data;
               if(itemData != null) {
                  colorRes = itemData.normalCameraTextColor;
                  break label26;
               }
            } else {
               itemData = this.data;
               if(itemData != null) {
                  colorRes = itemData.normalTextColor;
                  break label26;
               }
            }

            p3_2.v0("mData");
            throw null;
         }
      }

      TextView titleView = this.binding.title;
      Context context = this.getContext();
      // The data fields hold color resource ids, so they are resolved against this view's context
      // before being applied.
      titleView.setTextColor(ContextCompat.getColor(context, colorRes));
      this.updateIcon(selected, cameraMode);
   }

    public final void setItemData(BottomNavigationData data) {
      p3_2.k(data, "data");
      this.data = data;
      // The entry's itemId becomes this view's id.
      this.setId(data.itemId);
      this.binding.title.setText(data.title);
      // Resets the icon to the normal unselected variant. The title color and the selected flag
      // stay as they were until updateState is called.
      this.updateIcon(false, false);
   }

    public final void setPosition$business_release(int position) {
      this.position = position;
   }
}
