/*
 * Groups responsible changes for a task: deletions are plain strings, while additions and edits
 * use TaskResponsibleInput.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class UpdateTaskResponsibleInput(
  val addedResponsible: Optional<List<TaskResponsibleInput>?> = Optional.Absent,
  val deletedResponsible: Optional<List<String>?> = Optional.Absent,
  val editedResponsible: Optional<List<TaskResponsibleInput>?> = Optional.Absent
)
