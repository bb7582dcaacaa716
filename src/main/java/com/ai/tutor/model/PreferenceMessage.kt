/*
 * Pairs the question and qa JSON objects in mutable fields, each defaulting to a new no-argument
 * instance.
 */
package com.ai.tutor.model

import com.ai.tutor.model.resp.PreferenceQaResp
import com.ai.tutor.model.resp.PreferenceQuestionResp
import com.google.gson.annotations.SerializedName

data class PreferenceMessage(
    @SerializedName("question") var question: PreferenceQuestionResp = PreferenceQuestionResp(),
    @SerializedName("qa") var qa: PreferenceQaResp = PreferenceQaResp()
)
