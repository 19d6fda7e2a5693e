/*
 * Holds one note's fields as Apollo fragment data, with nested author and editor user data, a
 * required workspace id, and optional project and team references.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class NoteF(
    val id: String,
    val title: String,
    val content: String,
    val author: Author,
    val editor: Editor,
    val createdAt: Any,
    val updatedAt: Any,
    val archivedAt: Any?,
    val deletedAt: Any?,
    val workspace: Workspace,
    val project: Project?,
    val team: Team?
) : Fragment.Data {
    /**
     * Author and editor each wrap a UserF instead of repeating the user fields.
     */
    data class Author(val userF: UserF)

    data class Editor(val userF: UserF)

    data class Workspace(val id: String)

    data class Project(val id: String, val name: String)

    data class Team(val id: String, val name: String)
}
