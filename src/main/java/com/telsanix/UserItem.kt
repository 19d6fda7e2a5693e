/*
 * A user row exposed as a BoardItem: id comes from userId with "Nobody" as a fallback, and text is
 * name.
 */
package com.telsanix

import com.obvolin.obvolin.extensions.nullIfEmpty

data class UserItem(
    val userId: String,
    val name: String,
    val avatarUrl: String?,
    val totalHours: String,
    val duration: String?,
    val isExpanded: Boolean
) : BoardItem {
    override val id: String get() = userId.nullIfEmpty() ?: "Nobody"
    override val text: String get() = name
}
