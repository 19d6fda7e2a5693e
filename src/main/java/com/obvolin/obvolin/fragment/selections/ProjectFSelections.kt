/*
 * Lists the fields a project fragment requests as Apollo compiled selections. These are the
 * top-level scalars, a settings object with two optional colour strings and a list of colour
 * types, the workspace id, a fixed set of boolean permission flags, and the list of task statuses.
 * Colour types and task statuses are filled by spreading ColorTypeFSelections.__root and
 * TaskStatusFSelections.__root under a type condition, so their fields are defined in those
 * objects. Unlike the note selections, no level here asks for __typename. The private lists come
 * before __root because object properties initialise in declaration order.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.ColorTypeType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectAclType
import com.obvolin.obvolin.type.ProjectSettingsType
import com.obvolin.obvolin.type.TaskStatusType
import com.obvolin.obvolin.type.WorkspaceType

object ProjectFSelections {
    /**
     * The fragment's type condition and possible types are only ColorTypeType, so each colour-type
     * item is read entirely through ColorTypeFSelections.__root.
     */
    private val __colorTypes: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "ColorTypeType",
            possibleTypes = listOf("ColorTypeType")
        )
        .selections(ColorTypeFSelections.__root)
        .build()
    )

    /**
     * Both default colours are nullable strings. colorTypes is a non-null list of non-null items,
     * so it may be empty, but neither the list nor any entry may be null.
     */
    private val __settings: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "defaultTaskColor", type = GraphQLString.type)
        .build(),
        CompiledField.Builder(name = "defaultScheduledEventColor", type = GraphQLString.type)
        .build(),
        CompiledField.Builder(name = "colorTypes", type = ColorTypeType.type.notNull().list().notNull())
        .selections(__colorTypes)
        .build()
    )

    /**
     * Only the workspace id is requested, so the project holds a reference to its workspace, not
     * its details.
     */
    private val __workspace: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build()
    )

    /**
     * Fourteen required boolean permission flags. The snake_case names are the schema's field
     * names and must be kept exactly as written for the selection to match.
     */
    private val __acl: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "change_color", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "change_due_date", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "change_name", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "change_owner", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "change_role", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "change_settings", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "create_event", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "create_task", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "delete", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "invite_user", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "leave", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "manage_note", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "read_settings", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "remove_user", type = GraphQLBoolean.type.notNull())
        .build()
    )

    /**
     * Each task status is selected through TaskStatusFSelections.__root when its type is
     * TaskStatusType.
     */
    private val __taskStatuses: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "TaskStatusType",
            possibleTypes = listOf("TaskStatusType")
        )
        .selections(TaskStatusFSelections.__root)
        .build()
    )

    /**
     * Only dueDate is nullable at this level. boardViewState has no sub-selection, so it is read
     * as a leaf value. settings, workspace, acl and taskStatuses descend into the lists above.
     * taskStatuses is a non-null list of non-null items, so it may be empty but never null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type.notNull())
        .build(),
        CompiledField.Builder(name = "dueDate", type = Date.type)
        .build(),
        CompiledField.Builder(name = "initRankPosition", type = GraphQLFloat.type.notNull())
        .build(),
        CompiledField.Builder(name = "settings", type = ProjectSettingsType.type.notNull())
        .selections(__settings)
        .build(),
        CompiledField.Builder(name = "workspace", type = WorkspaceType.type.notNull())
        .selections(__workspace)
        .build(),
        CompiledField.Builder(name = "boardViewState", type = BoardViewState.type.notNull())
        .build(),
        CompiledField.Builder(name = "shared", type = GraphQLBoolean.type.notNull())
        .build(),
        CompiledField.Builder(name = "acl", type = ProjectAclType.type.notNull())
        .selections(__acl)
        .build(),
        CompiledField.Builder(name = "taskStatuses", type = TaskStatusType.type.notNull().list().notNull())
        .selections(__taskStatuses)
        .build()
    )
}
