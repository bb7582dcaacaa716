/*
 * Pairs a question Message with an optional answer that can be assigned later.
 */
package com.ai.tutor.model.params

import com.ai.tutor.model.Message

data class ExplainParams(
    val qMsg: Message, var answer: String? = null
)
