/*
 * Describes a workspace folder entry as Apollo compiled selections: the same id, entityId, kind
 * and rank a child entry has, plus the folder's children. Each child is read through
 * ChildSchemaFSelections, which has no children field, so the selection reaches one level below
 * the folder and no further.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.WorkspaceFolderChildKind
import com.obvolin.obvolin.type.WorkspaceFolderChildType

object FoldersSchemaFSelections {
  /**
   * Applies the child entry fields when an item's type is WorkspaceFolderChildType.
   */
  private val __children: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "WorkspaceFolderChildType",
      possibleTypes = listOf("WorkspaceFolderChildType")
    )
    .selections(ChildSchemaFSelections.__root)
    .build()
  )

  /**
   * children is a non-null list of non-null items, so a folder with no children yields an empty
   * list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "children",
      type = WorkspaceFolderChildType.type.notNull().list().notNull()
    )
    .selections(__children)
    .build(),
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
