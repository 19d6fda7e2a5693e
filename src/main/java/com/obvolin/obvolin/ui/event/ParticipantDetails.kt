/*
 * Immutable display data for one participant. selected controls the highlighted background in
 * ParticipantAdapter.
 */
package com.obvolin.obvolin.ui.event

data class ParticipantDetails(
    val id: String? = null,
    val avatar: String?,
    val name: String,
    val isOwner: Boolean = false,
    val external: Boolean = false,
    val selected: Boolean = false,
)
