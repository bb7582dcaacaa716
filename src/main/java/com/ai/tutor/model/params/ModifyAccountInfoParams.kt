/*
 * Passes a ModifyAccountInfoType through a Parcel by writing the enum's name and rebuilding the
 * constant from that name.
 */
package com.ai.tutor.model.params

import android.os.Parcel
import android.os.Parcelable

data class ModifyAccountInfoParams(
    val type: ModifyAccountInfoType
) : Parcelable {

    /**
     * Throws if the parcel holds a null string or a name that matches no constant.
     */
    constructor(parcel: Parcel) : this(
        ModifyAccountInfoType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with the Parcel constructor, which reads this same single string back.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModifyAccountInfoParams> {
            override fun createFromParcel(parcel: Parcel): ModifyAccountInfoParams {
                return ModifyAccountInfoParams(parcel)
            }

            override fun newArray(size: Int): Array<ModifyAccountInfoParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
