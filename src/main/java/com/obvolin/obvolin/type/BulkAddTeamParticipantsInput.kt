/*
 * Wraps a list of participant-adding inputs to send as one batch.
 */
package com.obvolin.obvolin.type

data class BulkAddTeamParticipantsInput(
  val ops: List<AddTeamParticipantsInput>,
)
