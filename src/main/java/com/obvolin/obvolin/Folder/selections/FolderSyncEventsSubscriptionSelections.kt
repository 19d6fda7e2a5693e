/*
 * Describes what the folder-sync subscription selects: a required "workspaceFoldersSchemaSync"
 * object containing only a nullable "transaction" string.
 */
package com.obvolin.obvolin.Folder.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.WorkspaceFoldersSchemaSubscriptionType

object FolderSyncEventsSubscriptionSelections {
  private val __workspaceFoldersSchemaSync: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    ).build()
  )

  /**
   * notNull() here matches the !! in the sync response adapter, which requires this root field to
   * be present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "workspaceFoldersSchemaSync",
      type = WorkspaceFoldersSchemaSubscriptionType.type.notNull()
    ).selections(__workspaceFoldersSchemaSync)
    .build()
  )
}
