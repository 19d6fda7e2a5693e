/*
 * Describes the fields a note fragment selects, with nested lists for its author, editor,
 * workspace, project and team, as Apollo compiled selections. The private lists come first because
 * __root reads them while the object initializes in declaration order. Author and editor reuse
 * UserFSelections.__root through a UserType fragment. Workspace is selected by id alone, and
 * project and team by id and name.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserType
import com.obvolin.obvolin.type.WorkspaceType

object NoteFSelections {
  /**
   * Applies the user fragment's fields to the note's author.
   */
  private val __author: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * Same contents as __author, held as a separate list for the editor field.
   */
  private val __editor: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * Only the workspace's id is selected.
   */
  private val __workspace: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Project and team each select their id and name, both non-null.
   */
  private val __project: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * author, editor, workspace, createdAt and updatedAt are non-null. archivedAt, deletedAt,
   * project and team are nullable and may be absent from a note.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = UserType.type.notNull()
    )
    .selections(__author)
    .build(),
    CompiledField.Builder(
      name = "editor",
      type = UserType.type.notNull()
    )
    .selections(__editor)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "archivedAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "deletedAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    )
    .selections(__workspace)
    .build(),
    CompiledField.Builder(
      name = "project",
      type = ProjectType.type
    )
    .selections(__project)
    .build(),
    CompiledField.Builder(
      name = "team",
      type = TeamType.type
    )
    .selections(__team)
    .build()
  )
}
