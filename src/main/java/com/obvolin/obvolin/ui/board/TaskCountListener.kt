/*
 * Pushes each emitted task list into the adapter and shows the list's size in the fragment's count
 * label.
 */
package com.obvolin.obvolin.ui.board

import com.telsanix.ItemAdapter
import com.telsanix.TimeBlockItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class TaskCountListener(
    private val listAdapter: ItemAdapter,
    private val fragment: BoardFragment
) : Lambda<Unit>(1), Function1<List<TimeBlockItem>?, Unit> {
    override fun invoke(list: List<TimeBlockItem>?) {
        listAdapter.itemList = list?.toMutableList()

        // A null list clears the adapter and shows two spaces, while a list of three items shows
        // "3".
        val taskCount = list?.size?.toString() ?: "  "
        fragment.taskCount.text = taskCount
    }
}
