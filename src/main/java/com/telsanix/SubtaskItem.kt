/*
 * Wraps a SubtaskF as a board item: id is the subtask's, and text is empty when the title equals
 * NOT_CREATED_SUBTASK_TITLE.
 */
package com.telsanix

import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.network.task.NOT_CREATED_SUBTASK_TITLE

data class SubtaskItem(
    val subtask: SubtaskF,
    val canChange: Boolean
) : BoardItem {
    override val id: String get() = subtask.id
    override val text: String get() = subtask.title.takeIf { it != NOT_CREATED_SUBTASK_TITLE } ?: ""
}
