/*
 * Pairs a question mode with extracted text as one event payload.
 */
package com.ai.tutor.model

data class SendQuestionEvent(
    val mode: QuestionMode,
    val textExtraction: TextExtraction
)
