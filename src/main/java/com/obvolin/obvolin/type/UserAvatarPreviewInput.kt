/*
 * Immutable value pairing a resolution string with a URL, compared field by field.
 */
package com.obvolin.obvolin.type

data class UserAvatarPreviewInput(
    val resolution: String,
    val url: String
)
