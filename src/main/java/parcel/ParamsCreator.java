package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.dialog.HintParams;
import app.dialog.QuestionParams;

import com.ai.tutor.model.Message;

/**
 * Parcelable creator of the dialogs' params; the kind tells which: 8 HintParams, 9 QuestionParams.
 * Reads the fields in the order writeToParcel wrote them.
 */
public final class ParamsCreator implements Parcelable.Creator {
   public final int kind;

   public ParamsCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public Object createFromParcel(Parcel in) {
      if (this.kind == 8) {
         return new HintParams(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
      }
      return new QuestionParams(Message.CREATOR.createFromParcel(in));
   }

   @Override
   public Object[] newArray(int size) {
      if (this.kind == 8) {
         return new HintParams[size];
      }
      return new QuestionParams[size];
   }
}
