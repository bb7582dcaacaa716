/*
 * Immutable value describing one bottom navigation entry: the view id, three icon drawable ids
 * (normal, normal in camera mode, selected), the title and three text color ids.
 * BottomNavigationItemsFactory builds the list of entries, and BottomNavigationItemView reads the
 * fields to pick its icon and title color for the current state. equals and hashCode cover all
 * eight fields, so two entries built from the same arguments are interchangeable as keys.
 */
package bottomnav;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;


public final class BottomNavigationData {
   public final int itemId;
   public final int normalIcon;
   public final int normalCameraIcon;
   public final int selectedIcon;
   public final String title;
   public final int normalTextColor;
   public final int normalCameraTextColor;
   public final int selectedTextColor;

    public BottomNavigationData(int itemId, int normalIcon, int normalCameraIcon, int selectedIcon, String title, int normalCameraTextColor, int selectedTextColor) {
      this.itemId = itemId;
      this.normalIcon = normalIcon;
      this.normalCameraIcon = normalCameraIcon;
      this.selectedIcon = selectedIcon;
      this.title = title;
      // The constructor takes no normal text color, so every instance gets this same fixed color
      // resource id and normalTextColor never differs between entries.
      this.normalTextColor = 2131034147;
      this.normalCameraTextColor = normalCameraTextColor;
      this.selectedTextColor = selectedTextColor;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof BottomNavigationData)) {
         return false;
      } else {
         BottomNavigationData other = (BottomNavigationData)o;
         if(this.itemId != other.itemId) {
            return false;
         } else if(this.normalIcon != other.normalIcon) {
            return false;
         } else if(this.normalCameraIcon != other.normalCameraIcon) {
            return false;
         } else if(this.selectedIcon != other.selectedIcon) {
            return false;
         } else if(!p3_2.d(this.title, other.title)) {
            return false;
         } else if(this.normalTextColor != other.normalTextColor) {
            return false;
         } else if(this.normalCameraTextColor != other.normalCameraTextColor) {
            return false;
         } else {
            return this.selectedTextColor == other.selectedTextColor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order as h = h * 31 + next, starting from itemId. The
      // title is hashed with String.hashCode, so a null title makes this throw.
      return ((((((this.itemId * 31 + this.normalIcon) * 31 + this.normalCameraIcon) * 31 + this.selectedIcon) * 31 + this.title.hashCode()) * 31 + this.normalTextColor) * 31 + this.normalCameraTextColor) * 31 + this.selectedTextColor;
   }

   @Override
   public final String toString() {
      int id = this.itemId;
      int normalIcon = this.normalIcon;
      int normalCameraIcon = this.normalCameraIcon;
      int selectedIcon = this.selectedIcon;
      String title = this.title;
      int normalTextColor = this.normalTextColor;
      int normalCameraTextColor = this.normalCameraTextColor;
      // The item id is printed under the label id.
      return "BottomNavigationData(id=" + id + ", normalIcon=" + normalIcon + ", normalCameraIcon=" + normalCameraIcon + ", selectedIcon=" + selectedIcon + ", title=" + title + ", normalTextColor=" + normalTextColor + ", normalCameraTextColor=" + normalCameraTextColor + ", selectedTextColor=" + this.selectedTextColor + ")";
   }
}
