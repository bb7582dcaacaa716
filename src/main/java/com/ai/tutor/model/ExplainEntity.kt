package com.ai.tutor.model

/**
 * 讲解数据实体类
 * @explain 讲解内容
 * @blackboardWriting 板书内容
 * @list 段落列表
 */
data class ExplainEntity @JvmOverloads constructor(
    val flag : String = "",
    var blackboardWriting: String = "",
    var explain: String = "",
    val list: List<ParagraphResult> = arrayListOf()
)
