/*
 * Bundles preference questions and answers as a Parcelable.
 */
package com.ai.tutor.model.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPreferenceResult @JvmOverloads constructor(
    val questionList: List<PreferenceQuestionResp> = emptyList(),
    val qaList: MutableList<PreferenceQaResp> = arrayListOf()
) : Parcelable {
    /**
     * True when every question's hadSet passes against qaList, including when questionList is
     * empty.
     */
    fun isFinish() = questionList.all { it.hadSet(qaList) }
}
