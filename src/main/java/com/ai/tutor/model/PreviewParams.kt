/*
 * Holds an image's local and remote paths as a Parcelable, so it can be passed between Android
 * components.
 */
package com.ai.tutor.model

import android.os.Parcel
import android.os.Parcelable

data class PreviewParams(
    val imgLocalPath: String,
    val imgRemotePath: String
) : Parcelable {

    class Creator : Parcelable.Creator<PreviewParams> {
        override fun createFromParcel(parcel: Parcel): PreviewParams {
            // Reads both strings in the same order that writeToParcel writes them, and a null
            // string here throws.
            return PreviewParams(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreviewParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewParams> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imgLocalPath)
        out.writeString(imgRemotePath)
    }

}
