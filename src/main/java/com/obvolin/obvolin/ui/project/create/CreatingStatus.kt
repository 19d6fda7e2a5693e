/*
 * Stages of one project creation shown to the UI: idle, running, done, or failed with a message.
 */
package com.obvolin.obvolin.ui.project.create

sealed class CreatingStatus {
    object None: CreatingStatus()
    object Progress: CreatingStatus()
    object Completed: CreatingStatus()
    data class Error (val errorMessage: String): CreatingStatus()
}
