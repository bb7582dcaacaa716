/*
 * An input bar that switches between a text field with a send button and a hold-to-talk button;
 * ivLessonMode toggles between the two, and three items select general, mathematics or
 * composition. The send button is enabled only when the input, after StringUtils.trim, is
 * non-empty. While attached, the bar installs a window-insets animation callback on the activity's
 * decor view and observes the owner's lifecycle. It hides the soft keyboard on ON_STOP and
 * unregisters itself on ON_DESTROY or on detach. bottomNavHeight caches the height of
 * MainActivity's bottom navigation once that height is non-zero; it is read through
 * bottomNavHeightOf.
 */
package com.ai.tutor.ui.widget;

import itembinding.AudioItemBinding;

import layouts.MainBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ai.tutor.ui.activity.MainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import app.coroutine.ClickDispatcher;
import app.coroutine.MultiTouchListener;

import app.ui.explain.KeyboardInsetCallback;
import app.ui.explain.OnLifecycleListener;
import handlers.SendViewClickAction;

import text.TextChangeWatcher;

import androidx.core.view.ViewCompat;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import androidx.viewbinding.ViewBindings;

import text.StringUtils;

public final class SendView extends ConstraintLayout implements LifecycleEventObserver {
   public static final int defaultBottomNavHeight = 0;
   public OnLifecycleListener callback;
   /**
    * 0 means not yet known; see getBottomNavHeight.
    */
   public int bottomNavHeight;
   /**
    * The bar starts in text mode, and updateInputMode reads this flag to choose which controls are
    * visible.
    */
   public boolean isTextMode = true;
   public final AudioItemBinding binding;

   public SendView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      LayoutInflater.from(this.getContext()).inflate(2131427417, this);
      // firstId is updated before each lookup, so the exception names the first of the nine views
      // that was not found.
      int firstId = 2131231059;
      ImageView ivLessonMode = (ImageView)ViewBindings.findChildViewById(this, 2131231059);
      if(ivLessonMode != null) {
         firstId = 2131231081;
         EditText inputMsg = (EditText)ViewBindings.findChildViewById(this, 2131231081);
         if(inputMsg != null) {
            firstId = 2131231085;
            TextView itemComposition = (TextView)ViewBindings.findChildViewById(this, 2131231085);
            if(itemComposition != null) {
               firstId = 2131231086;
               TextView itemGeneral = (TextView)ViewBindings.findChildViewById(this, 2131231086);
               if(itemGeneral != null) {
                  firstId = 2131231087;
                  TextView itemMathematics = (TextView)ViewBindings.findChildViewById(this, 2131231087);
                  if(itemMathematics != null) {
                     firstId = 2131231102;
                     LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(this, 2131231102);
                     if(linearLayout != null) {
                        firstId = 2131231282;
                        TextView pressedTalk = (TextView)ViewBindings.findChildViewById(this, 2131231282);
                        if(pressedTalk != null) {
                           firstId = 2131231309;
                           LinearLayout qualSelLayout = (LinearLayout)ViewBindings.findChildViewById(this, 2131231309);
                           if(qualSelLayout != null) {
                              firstId = 2131231364;
                              TextView send = (TextView)ViewBindings.findChildViewById(this, 2131231364);
                              if(send != null) {
                                 this.binding = new AudioItemBinding(this, ivLessonMode, inputMsg, itemComposition, itemGeneral, itemMathematics, linearLayout, pressedTalk, qualSelLayout, send);
                                 CornerSpec layoutCorners = p3_2.r((int)p3_2.G(24));
                                 DrawableSpec layoutBg = new SolidColorSpec("#FFFFFF");
                                 layoutBg.wrapped = layoutCorners;
                                 // The row container gets a white background with rounded corners.
                                 p3_2.h0(linearLayout, layoutBg);
                                 TextView sendButton = (TextView)this.binding.send;
                                 float buttonRadius = 18;
                                 CornerSpec sendCorners = p3_2.r((int)p3_2.G(buttonRadius));
                                 GradientDrawable.Orientation orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                                 DrawableSpec sendBg = p3_2.J(orientation, "#27C54A", "#21AF19");
                                 sendBg.wrapped = sendCorners;
                                 p3_2.h0(sendButton, sendBg);
                                 TextView inputView = (EditText)this.binding.inputMsg;
                                 // updateSendButton is also called once directly, so the button
                                 // matches the initial text before any edit happens.
                                 inputView.addTextChangedListener(new TextChangeWatcher(this, 3));
                                 this.updateSendButton();
                                 TextView sendClick = (TextView)this.binding.send;
                                 I3_2.a0(sendClick, new SendViewClickAction(this, 0));
                                 TextView generalView = this.binding.itemGeneral;
                                 float itemRadius = 16;
                                 CornerSpec generalCorners = p3_2.r((int)p3_2.G(itemRadius));
                                 float strokeWidth = 1;
                                 // Each of the three mode items gets its own chain of specs: a
                                 // translucent white fill wrapping a stroke, which wraps the
                                 // corners.
                                 DrawableSpec generalStroke = p3_2.p0((int)p3_2.G(strokeWidth));
                                 generalStroke.wrapped = generalCorners;
                                 DrawableSpec generalBg = new SolidColorSpec("#80FFFFFF");
                                 generalBg.wrapped = generalStroke;
                                 p3_2.h0(generalView, generalBg);
                                 TextView mathematicsView = (TextView)this.binding.itemMathematics;
                                 CornerSpec mathematicsCorners = p3_2.r((int)p3_2.G(itemRadius));
                                 DrawableSpec mathematicsStroke = p3_2.p0((int)p3_2.G(strokeWidth));
                                 mathematicsStroke.wrapped = mathematicsCorners;
                                 DrawableSpec mathematicsBg = new SolidColorSpec("#80FFFFFF");
                                 mathematicsBg.wrapped = mathematicsStroke;
                                 p3_2.h0(mathematicsView, mathematicsBg);
                                 TextView compositionView = this.binding.itemComposition;
                                 CornerSpec compositionCorners = p3_2.r((int)p3_2.G(itemRadius));
                                 DrawableSpec compositionStroke = p3_2.p0((int)p3_2.G(strokeWidth));
                                 compositionStroke.wrapped = compositionCorners;
                                 DrawableSpec compositionBg = new SolidColorSpec("#80FFFFFF");
                                 compositionBg.wrapped = compositionStroke;
                                 p3_2.h0(compositionView, compositionBg);
                                 TextView mathematicsClick = (TextView)this.binding.itemMathematics;
                                 // Indexes 1, 2 and 3 go to mathematics, general and composition;
                                 // index 0 is used for the send button.
                                 I3_2.a0(mathematicsClick, new SendViewClickAction(this, 1));
                                 TextView generalClick = this.binding.itemGeneral;
                                 I3_2.a0(generalClick, new SendViewClickAction(this, 2));
                                 TextView compositionClick = this.binding.itemComposition;
                                 I3_2.a0(compositionClick, new SendViewClickAction(this, 3));
                                 TextView talkView = (TextView)this.binding.pressedTalk;
                                 CornerSpec talkCorners = p3_2.r((int)p3_2.G(buttonRadius));
                                 DrawableSpec talkBg = p3_2.J(orientation, "#27C54A", "#21AF19");
                                 talkBg.wrapped = talkCorners;
                                 p3_2.h0(talkView, talkBg);
                                 ((TextView)this.binding.pressedTalk).setOnTouchListener(new MultiTouchListener(1, this));
                                 // Applies the initial isTextMode, so that only one set of input
                                 // controls is visible from the start.
                                 this.updateInputMode();
                                 ((ImageView)this.binding.ivLessonMode).setOnClickListener(new ClickDispatcher(13, this));
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = this.getResources().getResourceName(firstId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   private final int getBottomNavHeight() {
      // A value of 0 triggers a lookup on every call. If the navigation bar reports 0, for example
      // before layout, the next call tries again; once a non-zero height is stored, it is never
      // refreshed.
      if(this.bottomNavHeight == 0) {
         Activity activity = I3_2.h0(this);
         MainActivity mainActivity;
         if(activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
         } else {
            mainActivity = null;
         }

         // The value stays 0 when the host activity is not a MainActivity, and it is set to 0 when
         // that activity's binding is null.
         if(mainActivity != null) {
            MainBinding mainBinding = mainActivity.binding;
            this.bottomNavHeight = mainBinding != null ? ((BottomNavigationView)mainBinding.bottomNav).getHeight() : 0;
         }
      }

      return this.bottomNavHeight;
   }

   /**
    * A static accessor for the private getter.
    */
   public static final int bottomNavHeightOf(SendView view) {
      return view.getBottomNavHeight();
   }

   // Text mode shows the input field and send button, voice mode the hold-to-talk button.
   public final void updateInputMode() {
      // The ivLessonMode icon changes with the mode as well as the visibility of the controls.
      if(this.isTextMode) {
         ((ImageView)this.binding.ivLessonMode).setImageResource(2131558449);
         View talkView = (TextView)this.binding.pressedTalk;
         talkView.setVisibility(8);
         View inputView = (EditText)this.binding.inputMsg;
         inputView.setVisibility(0);
         View sendView = (TextView)this.binding.send;
         sendView.setVisibility(0);
      } else {
         ((ImageView)this.binding.ivLessonMode).setImageResource(2131558450);
         View talkView = (TextView)this.binding.pressedTalk;
         talkView.setVisibility(0);
         View inputView = (EditText)this.binding.inputMsg;
         inputView.setVisibility(8);
         View sendView = (TextView)this.binding.send;
         sendView.setVisibility(8);
      }
   }

   public final void updateSendButton() {
      Editable text = ((EditText)this.binding.inputMsg).getText();
      boolean hasText;
      // For example, if trimming whitespace-only input yields an empty result, hasText is false
      // and the send button is disabled.
      if(String.valueOf(text != null ? StringUtils.trim(text) : null).length() > 0) {
         hasText = true;
      } else {
         hasText = false;
      }

      ((TextView)this.binding.send).setEnabled(hasText);
      ((TextView)this.binding.send).setAlpha(hasText ? 1.0F : 0.45F);
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch(event) {
      // Hides the soft keyboard using the focused view's window token; nothing happens when there
      // is no focused view or no InputMethodManager. Flag 2 is HIDE_NOT_ALWAYS.
      case ON_STOP: {
         Activity activity = I3_2.h0(this);
         if(activity != null) {
            Object systemService = activity.getSystemService("input_method");
            InputMethodManager imm;
            if(systemService instanceof InputMethodManager) {
               imm = (InputMethodManager)systemService;
            } else {
               imm = null;
            }

            View currentFocus = activity.getCurrentFocus();
            if(currentFocus != null && imm != null) {
               imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
         }
         break;
      }
      case ON_DESTROY:
         // The observer is also removed on detach; removing an observer that is not registered has
         // no effect.
         source.getLifecycle().removeObserver(this);
         break;
      default:
         break;
      }
   }

   public final void setCallback(OnLifecycleListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      Activity activity = I3_2.h0(this);
      if(activity != null) {
         Window window = activity.getWindow();
         if(window != null) {
            View decorView = window.getDecorView();
            if(decorView != null) {
               // This replaces any insets animation callback already set on the decor view;
               // onDetachedFromWindow clears it again.
               ViewCompat.setWindowInsetsAnimationCallback(decorView, new KeyboardInsetCallback(this, decorView));
            }
         }
      }

      LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
      if(owner != null) {
         Lifecycle lifecycle = owner.getLifecycle();
         if(lifecycle != null) {
            // The observer is added on every attach; the Lifecycle ignores a second add of the
            // same observer, and detach removes it.
            lifecycle.addObserver(this);
         }
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      Activity activity = I3_2.h0(this);
      if(activity != null) {
         Window window = activity.getWindow();
         if(window != null) {
            View decorView = window.getDecorView();
            if(decorView != null) {
               // Clears the callback installed in onAttachedToWindow.
               ViewCompat.setWindowInsetsAnimationCallback(decorView, null);
            }
         }
      }

      LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
      if(owner != null) {
         owner.getLifecycle().removeObserver(this);
      }

      // super is called last, so the cleanup runs while the view is still attached.
      super.onDetachedFromWindow();
   }
}
