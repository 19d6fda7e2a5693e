/*
 * States of a task creation, from idle through progress to completion or error.
 */
package com.obvolin.obvolin.ui.task

sealed class CreatingStatus {
    object Progress : CreatingStatus()
    object Completed : CreatingStatus()
    object None : CreatingStatus()
    data class Error(val errorMessage: String) : CreatingStatus()
}
