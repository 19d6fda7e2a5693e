/*
 * Holds one note as read through an Apollo GraphQL fragment: its scalar fields plus small nested
 * holders for access rights, author, editor, team, project and workspace, each keeping the
 * __typename string the response carried.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class Note(
  val id: String,
  val acl: Acl,
  val team: Team?,
  val title: String,
  val author: Author,
  val editor: Editor,
  val project: Project?,
  val content: String,
  val createdAt: Any,
  val updatedAt: Any,
  val deletedAt: Any?,
  val workspace: Workspace,
  val pinnedAt: Any?,
  val archivedAt: Any?,
  val __typename: String,
) : Fragment.Data {
  data class Acl(
    val __typename: String,
    val noteACL: NoteACL,
  )

  data class Author(
    val __typename: String,
    val user: User,
  )

  data class Editor(
    val __typename: String,
    val user: User,
  )

  data class Team(
    val id: String,
    val __typename: String,
  )

  data class Project(
    val id: String,
    val __typename: String,
  )

  data class Workspace(
    val id: String,
    val __typename: String,
  )
}
