/*
 * Gson maps jiangjie to answerMsg and question_stem to questionStem; both default empty.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class AiTeacherStemResp @JvmOverloads constructor(
    @SerializedName("jiangjie")
    val answerMsg: String = "",
    @SerializedName("question_stem")
    val questionStem: String = ""
)
