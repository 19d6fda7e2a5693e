/*
 * Holds the placeholder title for cached subtasks created without a title.
 */
@file:JvmName("SubtasksServiceKt")

package com.obvolin.obvolin.network.task

const val NOT_CREATED_SUBTASK_TITLE = "::::****"
