/*
 * Models an event participant as either a registered user carrying an organiser flag, or an
 * external email address whose name falls back to that address.
 */
package com.obvolin.obvolin.ui.event.participants

import com.obvolin.obvolin.fragment.UserF

sealed class Participant {
    abstract val name: String
    abstract val email: String

    data class User(val userF: UserF, val organiser: Boolean) : Participant() {
        override val name: String get() = userF.fullName.orEmpty()
        override val email: String get() = userF.email
    }

    data class External(override val email: String) : Participant() {
        override val name: String get() = email
    }
}
