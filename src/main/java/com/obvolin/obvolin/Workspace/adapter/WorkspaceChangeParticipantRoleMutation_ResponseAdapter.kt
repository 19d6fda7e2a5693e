/*
 * Converts the JSON response of the participant-role mutation to and from its Data object, which
 * holds one non-null Boolean under the key changeWorkspaceParticipantRole.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Workspace.WorkspaceChangeParticipantRoleMutation

object WorkspaceChangeParticipantRoleMutation_ResponseAdapter {
  object Data : Adapter<WorkspaceChangeParticipantRoleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("changeWorkspaceParticipantRole")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WorkspaceChangeParticipantRoleMutation.Data {
      // Starts as null so that a missing key can be detected: for an empty object {} the loop ends
      // at once and the !! below throws a NullPointerException.
      var _changeWorkspaceParticipantRole: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _changeWorkspaceParticipantRole = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceChangeParticipantRoleMutation.Data(
        changeWorkspaceParticipantRole = _changeWorkspaceParticipantRole!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WorkspaceChangeParticipantRoleMutation.Data,
    ) {
      // Writes only the name and value pairs; the enclosing JSON object is opened and closed by
      // the caller.
      writer.name("changeWorkspaceParticipantRole")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.changeWorkspaceParticipantRole)
    }
  }
}
