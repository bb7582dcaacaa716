/*
 * Mutable record of one paragraph's text, its audio, and a status that starts at INIT.
 */
package com.ai.tutor.model

data class ParagraphResult(
    var paragraph: String = "",
    var audio: String = "",
    var status: ParagraphStatus = ParagraphStatus.INIT
)
