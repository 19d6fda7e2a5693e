/*
 * Models a create request as idle, in progress, finished, or failed with a message.
 */
package com.obvolin.obvolin.ui.tag.create

sealed class CreatingStatus {

    object None : CreatingStatus()
    object Progress : CreatingStatus()
    object Completed : CreatingStatus()
    data class Error(val errorMessage: String) : CreatingStatus()

}
