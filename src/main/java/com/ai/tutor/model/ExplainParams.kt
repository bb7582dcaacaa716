/*
 * Lets a question message, its answer message and an ExplainFrom value travel between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the three fields in the same
 * order.
 */
package com.ai.tutor.model

import android.os.Parcel
import android.os.Parcelable

data class ExplainParams(
    val questionMessage: Message,
    var answerMessage: Message,
    var from: ExplainFrom
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExplainParams> = object :
            Parcelable.Creator<ExplainParams> {
            // Reads question, then answer, then the enum name, mirroring writeToParcel; a null or
            // unknown name throws rather than falling back to a default.
            override fun createFromParcel(parcel: Parcel) = ExplainParams(
                Message.CREATOR.createFromParcel(parcel),
                Message.CREATOR.createFromParcel(parcel),
                ExplainFrom.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<ExplainParams>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        questionMessage.writeToParcel(dest, flags)
        answerMessage.writeToParcel(dest, flags)
        dest.writeString(from.name)
    }

    override fun describeContents() = 0
}
