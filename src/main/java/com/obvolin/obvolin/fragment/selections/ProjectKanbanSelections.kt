/*
 * Selects the tasks field as a non-null list of non-null entries and asks only for each task's id,
 * so an empty set of tasks arrives as an empty list, not null.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.TaskType

object ProjectKanbanSelections {
    private val __tasks: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
        .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "tasks", type = TaskType.type.notNull().list().notNull())
        .selections(__tasks)
        .build()
    )
}
