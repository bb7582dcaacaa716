/*
 * Reads the hint and question dialogs' params back as typed parcelables, from the saved state or
 * the fragment arguments. Each dialog has one fixed key, and the arguments read uses the same key
 * as the state read.
 */
package bundles;

import android.os.Bundle;

import app.dialog.HintParams;
import app.dialog.QuestionParams;

/** Typed reads (API 33+) of the dialogs' params from their saved state or arguments. */
public final class ParcelableReader {
   /**
    * Holds only static readers, so it is never instantiated.
    */
   private ParcelableReader() {
   }

   public static HintParams readHintState(Bundle state) {
      // Returns null when the bundle has nothing under this key, as on a first start with nothing
      // saved.
      return state.getParcelable("hint_dialog_params", HintParams.class);
   }

   public static HintParams readHintArguments(Bundle arguments) {
      return arguments.getParcelable("hint_dialog_params", HintParams.class);
   }

   public static QuestionParams readQuestionState(Bundle state) {
      return state.getParcelable("question_dialog_params", QuestionParams.class);
   }

   public static QuestionParams readQuestionArguments(Bundle arguments) {
      return arguments.getParcelable("question_dialog_params", QuestionParams.class);
   }
}
