/*
 * Holds a task status with its display name, color, deletable and draggable flags, and kind.
 */
package com.obvolin.obvolin.fragment

import com.obvolin.obvolin.type.TaskStatusKind

data class TaskStatusF(
    val id: kotlin.String,
    val name: kotlin.String,
    val color: kotlin.String,
    val deletable: kotlin.Boolean,
    val draggable: kotlin.Boolean,
    val kind: TaskStatusKind
) : com.apollographql.apollo3.api.Fragment.Data
