package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One binding class shared by several layouts: a root and four child views, given in the
 * layout's id order. The kind tells which layout it binds, and so which names the children go by:
 * 3 the hint dialog (content, negative, positive, title), 4 the discover page (its text,
 * itemComposition, itemGeneral, itemMathematics), 5 an explanation step row (content, indicator,
 * indicatorBg, cyleNia), 6 the voice-recording overlay (ivSend, talking, time, talkingContainer),
 * 7 a settings row (divider, itemSettingsIcon, itemSettingsSecondaryIcon, title).
 */
public final class ModifyAccountInfoBinding {
   public final View rootView;
   public final int kind;
   public final View secondary;
   public final View tertiary;
   public final View quaternary;
   public final View quinary;
   public View content;
   public View title;
   public View divider;
   public View itemSettingsIcon;
   public View itemSettingsSecondaryIcon;
   public View itemComposition;
   public View itemGeneral;
   public View itemMathematics;
   public View indicator;
   public View indicatorBg;
   public View cyleNia;
   public View ivSend;
   public View talking;
   public View time;
   public View talkingContainer;

   public ModifyAccountInfoBinding(View rootView, View secondary, View tertiary, View quaternary, View quinary, int kind) {
      this.rootView = rootView;
      this.kind = kind;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
      this.quinary = quinary;
      switch (kind) {
         case 3:
            this.content = secondary;
            this.title = quinary;
            break;
         case 4:
            this.title = secondary;
            this.itemComposition = tertiary;
            this.itemGeneral = quaternary;
            this.itemMathematics = quinary;
            break;
         case 5:
            this.content = secondary;
            this.indicator = tertiary;
            this.indicatorBg = quaternary;
            this.cyleNia = quinary;
            break;
         case 6:
            this.ivSend = secondary;
            this.talking = tertiary;
            this.time = quaternary;
            this.talkingContainer = quinary;
            break;
         default:
            this.divider = secondary;
            this.itemSettingsIcon = tertiary;
            this.itemSettingsSecondaryIcon = quaternary;
            this.title = quinary;
            break;
      }
   }

   /** The layout's root; the layouts bound here all have a ConstraintLayout at the top. */
   public ConstraintLayout getRoot() {
      return (ConstraintLayout) this.rootView;
   }
}
