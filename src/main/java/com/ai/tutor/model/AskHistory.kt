/*
 * Pairs one question with its answer, both required non-null strings.
 */
package com.ai.tutor.model

data class AskHistory(
    val question: String,
    val answer: String
)
