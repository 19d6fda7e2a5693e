package com.obvolin.obvolin.ui.event

/**
 * Outcome of creating an event: None, Progress, Completed, or Error with a message.
 */
sealed class CreatingStatus {

    object None : CreatingStatus()

    object Progress : CreatingStatus()

    object Completed : CreatingStatus()

    data class Error(val errorMessage: String) : CreatingStatus()
}
