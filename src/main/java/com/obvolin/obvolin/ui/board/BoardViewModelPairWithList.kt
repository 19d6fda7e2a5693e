/*
 * Captures a task list when constructed and pairs that same list reference with each Boolean
 * result it receives.
 */
package com.obvolin.obvolin.ui.board

import com.obvolin.obvolin.fragment.TaskF

internal class BoardViewModelPairWithList(private val list: List<TaskF>) : (Boolean) -> Pair<List<TaskF>, Boolean> {
    override fun invoke(it: Boolean): Pair<List<TaskF>, Boolean> {
        return Pair(list, it)
    }
}
