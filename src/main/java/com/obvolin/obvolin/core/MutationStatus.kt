/*
 * Sealed set of mutation states: None, Progress, Completed, or Error carrying a message string.
 */
package com.obvolin.obvolin.core

sealed class MutationStatus {
    object None : MutationStatus()
    object Progress : MutationStatus()
    object Completed : MutationStatus()
    data class Error(val errorMessage: String) : MutationStatus()
}
