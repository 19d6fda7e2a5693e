/*
 * Holds one note row's data; an id starting with "Loading" marks a placeholder that cannot be
 * acted on.
 */
package com.obvolin.obvolin.ui.notes

import com.obvolin.obvolin.fragment.UserF

data class NoteItem(
    val id: String,
    val text: String = "",
    val description: String? = null,
    val date: String = "",
    val editor: UserF? = null,
    val isDeleted: Boolean = false
) {
    fun isLoading() = id.startsWith("Loading")
}
