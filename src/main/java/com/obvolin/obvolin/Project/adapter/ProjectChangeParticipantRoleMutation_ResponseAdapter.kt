/*
 * Converts a change-participant-role mutation response to and from
 * ProjectChangeParticipantRoleMutation.Data, one Boolean field. fromJson fills a local by matching
 * field names against RESPONSE_NAMES, then builds Data from it. toJson writes the name and value
 * back in the same shape.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.ProjectChangeParticipantRoleMutation

object ProjectChangeParticipantRoleMutation_ResponseAdapter {
   object Data: Adapter<ProjectChangeParticipantRoleMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ProjectChangeParticipantRoleMutation.Data {
         var _changeProjectParticipantRole: Boolean? = null
         loop@ while (true) {
            // 0 is the index of "changeProjectParticipantRole" in RESPONSE_NAMES. Every other
            // result ends the read.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  _changeProjectParticipantRole = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                }
               else -> break@loop
             }
         }
         // The !! makes the field mandatory, so a response lacking it throws NullPointerException
         // here.
         return ProjectChangeParticipantRoleMutation.Data(
            changeProjectParticipantRole =  _changeProjectParticipantRole!!
         )
      }

      val RESPONSE_NAMES: List<String> = listOf(
         "changeProjectParticipantRole"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectChangeParticipantRoleMutation.Data
      ) {
         // The name must be written before BooleanAdapter writes the value.
         writer.name("changeProjectParticipantRole")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.changeProjectParticipantRole)
      }
   }
}
