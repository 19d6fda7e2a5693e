/*
 * Lists the selection set of the folder-delete subscription: one non-null "workspaceFolderDeleted"
 * object whose only requested field is a nullable "transaction" string.
 */
package com.obvolin.obvolin.Folder.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.WorkspaceFolderSubscriptionType

object FolderDeleteEventsSubscriptionSelections {
  private val __workspaceFolderDeleted: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    ).build()
  )

  /**
   * notNull() marks the root field required, and the private child list is nested under it through
   * selections().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "workspaceFolderDeleted",
      type = WorkspaceFolderSubscriptionType.type.notNull()
    ).selections(__workspaceFolderDeleted)
    .build()
  )
}
