/*
 * Bundles a preference question response with its QA response so the pair can travel in one
 * Parcel. Each half writes and reads itself through its own parcel code, with the question always
 * first.
 */
package com.ai.tutor.model

import android.os.Parcel
import android.os.Parcelable
import com.ai.tutor.model.resp.PreferenceQaResp
import com.ai.tutor.model.resp.PreferenceQuestionResp

data class ModifyPreferenceEntity(
    val questionResp: PreferenceQuestionResp,
    val qaResp: PreferenceQaResp
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        questionResp.writeToParcel(out, flags)
        qaResp.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ModifyPreferenceEntity> {
        override fun createFromParcel(parcel: Parcel): ModifyPreferenceEntity {
            // Reads must follow the same order as writeToParcel; swapping them would give the
            // question reader the QA bytes.
            return ModifyPreferenceEntity(
                PreferenceQuestionResp.CREATOR.createFromParcel(parcel),
                PreferenceQaResp.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ModifyPreferenceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
