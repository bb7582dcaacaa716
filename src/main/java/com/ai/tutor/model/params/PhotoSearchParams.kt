/*
 * Passes a photo's path through a Parcel as one string, so it can travel in an Intent or Bundle.
 */
package com.ai.tutor.model.params

import android.os.Parcel
import android.os.Parcelable

data class PhotoSearchParams(
    val path: String = ""
) : Parcelable {

    /**
     * Reads the one string that writeToParcel writes, and throws if it is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a static field so Android can find it when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoSearchParams> {
            override fun createFromParcel(parcel: Parcel): PhotoSearchParams {
                return PhotoSearchParams(parcel)
            }

            override fun newArray(size: Int): Array<PhotoSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
