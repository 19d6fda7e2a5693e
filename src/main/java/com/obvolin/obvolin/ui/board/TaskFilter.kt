/*
 * Narrows a task list to the items whose text contains the search string, and returns null when
 * the list itself is null.
 */
package com.obvolin.obvolin.ui.board

import com.telsanix.TimeBlockItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object TaskFilter : Lambda<List<TimeBlockItem>?>(2), Function2<List<TimeBlockItem>?, String?, List<TimeBlockItem>?> {
    override fun invoke(
        list: List<TimeBlockItem>?,
        search: String?
    ): List<TimeBlockItem>? {
        // Case-insensitive match on the item text; a null search matches everything
        val taskCount = list?.filter {
            // With the search "MILK", an item reading "Buy milk" is kept.
            it.text.contains(search ?: "", ignoreCase = true)
        }

        return taskCount
    }
}
