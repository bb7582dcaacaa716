/*
 * A scroll view without a scrollbar or overscroll that shows three sample cards. Each card gets
 * the same rounded light background and a SampleClickAction built with index 0, 1 or 2. The static
 * showSampleQuestion maps a QuestionMode to a sample image path under the app's files/sample
 * directory. When the view has a lifecycle owner, it passes that path and mode, as an
 * UploadImageJob and a SampleQuestionCallback, to I3_2.O in the owner's lifecycle scope.
 */
package com.ai.tutor.ui.widget;

import data.MessageController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.ai.tutor.model.QuestionMode;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.NoWhenBranchMatchedException;

import app.ui.explain.ViewConsumerLambda;
import handlers.SampleClickAction;
import app.ui.explain.UploadImageJob;
import handlers.SampleQuestionCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import loading.LoadingDialogParams;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import base.BaseApplication;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import androidx.viewbinding.ViewBindings;

public final class SampleQuestionView extends NestedScrollView {
   public final MessageController binding;

   public SampleQuestionView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.setVerticalScrollBarEnabled(false);
      // 2 is OVER_SCROLL_NEVER.
      this.setOverScrollMode(2);
      LayoutInflater.from(this.getContext()).inflate(2131427416, this);
      // firstId is updated before each lookup, so the exception names the first sample view that
      // was not found.
      int firstId = 2131231336;
      LinearLayout sample1 = (LinearLayout)ViewBindings.findChildViewById(this, 2131231336);
      if(sample1 != null) {
         firstId = 2131231337;
         LinearLayout sample2 = (LinearLayout)ViewBindings.findChildViewById(this, 2131231337);
         if(sample2 != null) {
            firstId = 2131231338;
            LinearLayout sample3 = (LinearLayout)ViewBindings.findChildViewById(this, 2131231338);
            if(sample3 != null) {
               this.binding = new MessageController(this, sample1, sample2, sample3, 14);
               // A single DrawableSpec object is built once and then passed for all three cards.
               CornerSpec sampleBackground = p3_2.r((int)p3_2.G(8));
               DrawableSpec sampleBg = new SolidColorSpec("#E6F0F0");
               sampleBg.wrapped = sampleBackground;
               LinearLayout first = (LinearLayout)this.binding.secondary;
               p3_2.h0(first, sampleBg);
               LinearLayout second = (LinearLayout)this.binding.tertiary;
               p3_2.h0(second, sampleBg);
               LinearLayout third = (LinearLayout)this.binding.quaternary;
               p3_2.h0(third, sampleBg);
               LinearLayout firstClick = (LinearLayout)this.binding.secondary;
               // Indexes 0, 1 and 2 follow the binding's secondary, tertiary and quaternary
               // fields, which are the three layouts in the order they were found.
               I3_2.a0(firstClick, new SampleClickAction(this, 0));
               LinearLayout secondClick = (LinearLayout)this.binding.tertiary;
               I3_2.a0(secondClick, new SampleClickAction(this, 1));
               LinearLayout thirdClick = (LinearLayout)this.binding.quaternary;
               I3_2.a0(thirdClick, new SampleClickAction(this, 2));
               return;
            }
         }
      }

      String resourceName = this.getResources().getResourceName(firstId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static final void showSampleQuestion(SampleQuestionView view, QuestionMode mode) {
      StringBuilder builder;
      String suffix;
      // MATH maps to sample1, COMPOSITION to sample2 and NORMAL to sample3; NONE returns without
      // doing anything, and any other value throws NoWhenBranchMatchedException.
      switch(mode) {
      case NORMAL: {
         builder = new StringBuilder();
         builder.append(BaseApplication.getAppContext().getFilesDir());
         suffix = "/sample/sample3.png";
         break;
      }
      case MATH: {
         builder = new StringBuilder();
         builder.append(BaseApplication.getAppContext().getFilesDir());
         suffix = "/sample/sample1.png";
         break;
      }
      case COMPOSITION: {
         builder = new StringBuilder();
         builder.append(BaseApplication.getAppContext().getFilesDir());
         suffix = "/sample/sample2.png";
         break;
      }
      case NONE:
         return;
      default:
         throw new NoWhenBranchMatchedException();
      }

      // The path is built by string concatenation onto the files directory. For example, with a
      // files directory of /x, MATH gives /x/sample/sample1.png.
      String samplePath = builder.append(suffix).toString();
      // If the view has no lifecycle owner in its tree, the method does nothing.
      LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
      if(owner != null) {
         I3_2.O(LifecycleOwnerKt.getLifecycleScope(owner), new UploadImageJob(samplePath, mode, null), new SampleQuestionCallback(view, samplePath, mode), ViewConsumerLambda.IGNORE_ERROR, new LoadingDialogParams("", 62), 468);
      }
   }
}
