/*
 * A full-screen overlay that records microphone audio while a press is held. It is driven by
 * MotionEvents passed to setMotionEvent rather than by its own touch handling. A down event
 * creates a timestamped .m4a file under the app's files/record directory and starts a
 * MediaRecorder, which is stored on an AudioRecorder. A move above a height-based line stops the
 * recording and deletes the file. An up or cancel stops it and hands a recording of at least one
 * second to the AudioFileListener from setCallback; shorter recordings are deleted. isRecording,
 * recordStartTime, recorder and audioFile carry state between events, so move and up events do
 * nothing until a down has started a recording.
 */
package com.ai.tutor.ui.widget;

import audio.AudioRecorder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.explain.AudioFileListener;
import app.ui.explain.ViewActionRunnable;

import java.io.File;

import drawable.CornerRadiiSpec;
import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import base.BaseApplication;


import q3.EventBus;

import androidx.viewbinding.ViewBindings;

import binding.ModifyAccountInfoBinding;

public final class RecordView extends ConstraintLayout {
   /**
    * Set on a down event and cleared when a move cancels or setup fails; move and up handling
    * return early while it is false.
    */
   public boolean isRecording;
   /**
    * Millisecond timestamp of the down event, used by the one-second check on release; it is reset
    * to now when stop() fails so that the recording counts as too short.
    */
   public long recordStartTime;
   public AudioFileListener callback;
   /**
    * Holds the active MediaRecorder in its mediaRecorder field, which is nulled after each stop so
    * that the same recorder is never stopped or released twice.
    */
   public AudioRecorder recorder;
   /**
    * File of the most recent press; it is overwritten on each down event and is not cleared after
    * delivery or deletion.
    */
   public File audioFile;
   public final ModifyAccountInfoBinding binding;

   public RecordView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Each lookup below first stores its ID in fl, so that the exception at the end names the
      // first view that was not found.
      LayoutInflater.from(this.getContext()).inflate(2131427415, this);
      int fl = 2131231312;
      ShapeableImageView ivSend = (ShapeableImageView)ViewBindings.findChildViewById(this, 2131231312);
      if(ivSend != null) {
         fl = 2131231313;
         TextView tvTalking = (TextView)ViewBindings.findChildViewById(this, 2131231313);
         if(tvTalking != null) {
            fl = 2131231432;
            TextView tvTime = (TextView)ViewBindings.findChildViewById(this, 2131231432);
            if(tvTime != null) {
               fl = 2131231433;
               FrameLayout talkingContainer = (FrameLayout)ViewBindings.findChildViewById(this, 2131231433);
               if(talkingContainer != null) {
                  this.binding = new ModifyAccountInfoBinding(this, ivSend, tvTalking, tvTime, talkingContainer, 6);
                  // -1 is MATCH_PARENT for both width and height, so the overlay covers its
                  // parent.
                  this.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                  this.setBackgroundResource(2131034170);
                  FrameLayout container = (FrameLayout)this.binding.talkingContainer;
                  float radius = 16;
                  int leftRadius = (int)p3_2.G(radius);
                  int rightRadius = (int)p3_2.G(radius);
                  CornerRadiiSpec corners = new CornerRadiiSpec();
                  float left = leftRadius;
                  float right = rightRadius;
                  float zero = 0;
                  // Only the top corners are rounded.
                  corners.radii = new float[]{left, left, right, right, zero, zero, zero, zero};
                  DrawableSpec containerBg = new SolidColorSpec("#FFFFFF");
                  containerBg.wrapped = corners;
                  p3_2.h0(container, containerBg);
                  TextView talking = (TextView)this.binding.talking;
                  CornerSpec talkingCorners = p3_2.r((int)p3_2.G(24));
                  DrawableSpec talkingBg = p3_2.J(GradientDrawable.Orientation.RIGHT_LEFT, "#9ADFAE", "#97D69A");
                  talkingBg.wrapped = talkingCorners;
                  p3_2.h0(talking, talkingBg);
                  return;
               }
            }
         }
      }

      // fl still holds the ID of the lookup that returned null.
      String resourceName = this.getResources().getResourceName(fl);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setCallback(AudioFileListener callback) {
      this.callback = callback;
   }

   public final void setMotionEvent(MotionEvent event) {
      try {
         // Action 0 is ACTION_DOWN, and every press starts a fresh recording that replaces the
         // previous file and recorder fields.
         if(event.getAction() == 0) {
            this.recordStartTime = System.currentTimeMillis();
            this.isRecording = true;
            this.setVisibility(0);
            File audioPath = this.getAudioPath();
            this.audioFile = audioPath;
            String absolutePath = audioPath.getAbsolutePath();
            AudioRecorder audioRecorder = new AudioRecorder(absolutePath);
            this.recorder = audioRecorder;
            MediaRecorder mediaRecorder = new MediaRecorder();
            // The source is the microphone (1), the container is MPEG-4 (2) and the encoder is AAC
            // (3), which matches the .m4a file name.
            mediaRecorder.setAudioSource(1);
            mediaRecorder.setOutputFormat(2);
            mediaRecorder.setAudioEncoder(3);
            mediaRecorder.setOutputFile((String)audioRecorder.outputPath);
            try {
               mediaRecorder.prepare();
               mediaRecorder.start();
            } catch (Throwable setupError) {
               // If prepare or start fails, the recorder is released, the overlay is hidden and
               // isRecording is reset, so later move and up events return early; the error is then
               // rethrown.
               mediaRecorder.release();
               this.isRecording = false;
               this.setVisibility(8);
               throw setupError;
            }
            // The recorder is attached only after start() succeeds, so the stop paths only ever
            // see a started recorder.
            audioRecorder.mediaRecorder = mediaRecorder;
            this.audioFile = audioPath;
         } else {
            File recordedFile;
            // Actions 1 (ACTION_UP) and 3 (ACTION_CANCEL) take the else branch, 2 (ACTION_MOVE) is
            // handled here, and any other action is ignored.
            if(event.getAction() != 1 && event.getAction() != 3) {
               if(event.getAction() != 2) {
                  return;
               }

               if(!this.isRecording) {
                  return;
               }

               // Sliding the finger above this line cancels the recording.
               int threshold = this.getHeight() - (int)p3_2.G(100);
               int minThreshold = (int)p3_2.G(500);
               // The limit is the larger of the two values. For example, with a height of 2000, an
               // offset of 300 and a floor of 1500, the threshold is 1700 and so is the limit; a
               // finger at rawY 1600 cancels.
               int limit = threshold < minThreshold ? minThreshold : threshold;
               // getRawY is a screen coordinate, so the check compares it with a value derived
               // from this view's height; a finger at or below the limit keeps recording.
               if(!(event.getRawY() < limit)) {
                  return;
               }

               AudioRecorder current = this.recorder;
               if(current != null) {
                  MediaRecorder mediaRecorder = (MediaRecorder)current.mediaRecorder;
                  if(mediaRecorder != null) {
                     try {
                        mediaRecorder.stop();
                     } catch (RuntimeException stopError) {
                        // No valid audio was captured; the recording is deleted below anyway.
                     } finally {
                        mediaRecorder.release();
                     }
                  }

                  current.mediaRecorder = null;
               }

               this.isRecording = false;
               this.setVisibility(8);
               recordedFile = this.audioFile;
               if(recordedFile == null) {
                  return;
               }
            } else {
               // The overlay is hidden on every release or cancel, even when no recording is in
               // progress.
               this.setVisibility(8);
               if(!this.isRecording) {
                  return;
               }

               AudioRecorder current = this.recorder;
               if(current != null) {
                  MediaRecorder mediaRecorder = (MediaRecorder)current.mediaRecorder;
                  if(mediaRecorder != null) {
                     try {
                        mediaRecorder.stop();
                     } catch (RuntimeException stopError) {
                        // No valid audio was captured, so the recording is handled as too short.
                        this.recordStartTime = System.currentTimeMillis();
                     } finally {
                        mediaRecorder.release();
                     }
                  }

                  current.mediaRecorder = null;
               }

               // For example, a press at time t released at t+800 gives 800 < 1000, so the
               // recording is treated as too short and its file is deleted below.
               if(System.currentTimeMillis() - this.recordStartTime >= 1000L) {
                  File finished = this.audioFile;
                  // If the file is missing or no callback is set, the method returns without
                  // deleting the file.
                  if(finished != null && finished.exists()) {
                     AudioFileListener listener = this.callback;
                     if(listener != null) {
                        listener.onAudioFile(finished);
                        return;
                     }
                  }

                  return;
               }

               // Recordings shorter than a second are discarded.
               if(!p3_2.d("", "说话时间太短")) {
                  EventBus.instance.post(new ViewActionRunnable(9, "说话时间太短"));
               }

               recordedFile = this.audioFile;
               if(recordedFile == null) {
                  return;
               }
            }

            // This is reached only for a recording cancelled by sliding or one that was too short.
            recordedFile.delete();
         }
      } catch (Throwable thrown) {
         // Failures from prepare() or start() propagate to whoever forwarded the touch
         // event.
         throw rethrow(thrown);
      }
   }

   /**
    * Creates the record directory on first use and names each file audio_<millis>.m4a, so two
    * calls in the same millisecond produce the same path.
    */
   private final File getAudioPath() {
      File filesDir = BaseApplication.getAppContext().getFilesDir();
      File recordDir = new File(filesDir, "record");
      if(!recordDir.exists()) {
         recordDir.mkdirs();
      }

      String fileName = "audio_" + System.currentTimeMillis() + ".m4a";
      return new File(recordDir, fileName);
   }

   // Rethrows checked recorder exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so it never fails and the original throwable leaves
      // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
