/*
 * Wraps a single ModifyAccountInfoType so it can travel in a Parcel, stored as the constant's
 * name.
 */
package com.ai.tutor.model

import android.os.Parcel
import android.os.Parcelable

data class ModifyAccountInfoParams(
    val type: ModifyAccountInfoType
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Writing the name means reordering the enum constants leaves decoding unchanged.
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModifyAccountInfoParams> {
            override fun createFromParcel(parcel: Parcel): ModifyAccountInfoParams {
                // valueOf throws IllegalArgumentException if the parceled name matches no constant
                // of the enum.
                return ModifyAccountInfoParams(ModifyAccountInfoType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ModifyAccountInfoParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
