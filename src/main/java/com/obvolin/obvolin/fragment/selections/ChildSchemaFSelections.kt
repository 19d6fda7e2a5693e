/*
 * Selects the four non-null fields of a workspace folder child entry: id, entityId, kind and a
 * float rank.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.WorkspaceFolderChildKind

object ChildSchemaFSelections {
  /**
   * FoldersSchemaFSelections reuses this list for each child of a folder, so a field added here
   * appears in every child too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = WorkspaceFolderChildKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
