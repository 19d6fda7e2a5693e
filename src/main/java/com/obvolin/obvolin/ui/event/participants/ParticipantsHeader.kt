package com.obvolin.obvolin.ui.event.participants

/**
 * Section title row between groups of participants in the add-participants list.
 */
data class ParticipantsHeader(val title: String)
