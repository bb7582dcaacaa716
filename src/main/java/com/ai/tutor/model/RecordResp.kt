/*
 * Record with a numeric id and an image string, both defaulting to empty values.
 */
package com.ai.tutor.model

data class RecordResp(
    val id: Long = 0L,
    val image: String = ""
)
