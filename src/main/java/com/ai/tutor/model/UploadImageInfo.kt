/*
 * Carries an image's pixel size and local path; netPath is mutable so it can be filled in later.
 */
package com.ai.tutor.model

data class UploadImageInfo (
    val width: Int = 0,
    val height: Int = 0,
    val localPath: String = "",
    var netPath: String = ""
)
