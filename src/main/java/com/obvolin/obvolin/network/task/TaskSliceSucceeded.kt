/*
 * Treats a task slice response as successful only when both its updateTask and createTask results
 * are true.
 */
package com.obvolin.obvolin.network.task

import com.obvolin.obvolin.Task.TaskSliceMutation

private object TaskSliceSucceeded : (TaskSliceMutation.Data) -> Boolean {
  override fun invoke(it: TaskSliceMutation.Data): Boolean {
    return it.updateTask && it.createTask
  }
}
