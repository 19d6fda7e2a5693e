/*
 * Describes, as a fixed tree of Apollo compiled selections, every field a note fragment requests:
 * the note's own scalar fields, plus nested object fields whose sub-selections are the private
 * lists above __root. Nested objects either reuse another root list through a type-conditioned
 * fragment (acl, author, editor) or ask only for id (team, project, workspace). Each nested level
 * also asks for __typename. The lists sit in an object, so they are built once on first access and
 * then shared by every reader.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.NoteAclType
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserType
import com.obvolin.obvolin.type.WorkspaceType

object NoteSelections {
    /**
     * Kotlin initialises object properties top to bottom, so each private list must stay above
     * __root; if one were moved below it, __root would capture null. The NoteAclType fragment
     * reads NoteACLSelections.__root, which initialises that object on first use.
     */
    private val __acl: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "NoteAclType",
            possibleTypes = listOf("NoteAclType")
        )
        .selections(NoteACLSelections.__root)
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )

    /**
     * Only the team's id is fetched, so the note carries a reference to the team rather than the
     * team's details.
     */
    private val __team: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )

    /**
     * Identical to __editor: both spread UserSelections.__root, so the user fields for both come
     * from one place.
     */
    private val __author: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "UserType",
            possibleTypes = listOf("UserType")
        )
        .selections(UserSelections.__root)
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )

    private val __editor: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "UserType",
            possibleTypes = listOf("UserType")
        )
        .selections(UserSelections.__root)
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )

    private val __project: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )

    private val __workspace: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )

    /**
     * Nullability follows the builders: team, project, deletedAt, pinnedAt and archivedAt have no
     * notNull() and may be null, while every other field is declared non-null. Field names are
     * matched to the schema exactly, so a rename here has to match the server.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build(),
        CompiledField.Builder(name = "acl", type = NoteAclType.type.notNull())
        .selections(__acl)
        .build(),
        CompiledField.Builder(name = "team", type = TeamType.type)
        .selections(__team)
        .build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type.notNull())
        .build(),
        CompiledField.Builder(name = "author", type = UserType.type.notNull())
        .selections(__author)
        .build(),
        CompiledField.Builder(name = "editor", type = UserType.type.notNull())
        .selections(__editor)
        .build(),
        CompiledField.Builder(name = "project", type = ProjectType.type)
        .selections(__project)
        .build(),
        CompiledField.Builder(name = "content", type = GraphQLString.type.notNull())
        .build(),
        CompiledField.Builder(name = "createdAt", type = Date.type.notNull())
        .build(),
        CompiledField.Builder(name = "updatedAt", type = Date.type.notNull())
        .build(),
        CompiledField.Builder(name = "deletedAt", type = Date.type)
        .build(),
        CompiledField.Builder(name = "workspace", type = WorkspaceType.type.notNull())
        .selections(__workspace)
        .build(),
        CompiledField.Builder(name = "pinnedAt", type = Date.type)
        .build(),
        CompiledField.Builder(name = "archivedAt", type = Date.type)
        .build(),
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
        .build()
    )
}
