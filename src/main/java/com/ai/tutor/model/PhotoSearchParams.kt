/*
 * Carries a photo path, a question mode and an optional Rect through a Parcel, with the reader and
 * writer using the same order.
 */
package com.ai.tutor.model

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class PhotoSearchParams(
    val path: String,
    val mode: QuestionMode,
    val rect: Rect? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(path)
            writeString(mode.name)
            // writeParcelable accepts null, so a missing rect is written as a marker and read back
            // as null.
            writeParcelable(rect, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoSearchParams> {
            override fun createFromParcel(parcel: Parcel): PhotoSearchParams {
                return PhotoSearchParams(
                    path = parcel.readString()!!,
                    mode = QuestionMode.valueOf(parcel.readString()!!),
                    rect = parcel.readParcelable(PhotoSearchParams::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PhotoSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
