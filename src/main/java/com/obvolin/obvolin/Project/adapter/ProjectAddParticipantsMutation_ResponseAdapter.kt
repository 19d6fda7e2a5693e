/*
 * Converts an add-participants mutation response to and from ProjectAddParticipantsMutation.Data,
 * holding the Boolean addProjectParticipants. fromJson loops over field names matched against
 * RESPONSE_NAMES, keeps the value in a local and then builds Data. toJson writes the field name
 * followed by its value.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.ProjectAddParticipantsMutation

object ProjectAddParticipantsMutation_ResponseAdapter {
   object Data: Adapter<ProjectAddParticipantsMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ProjectAddParticipantsMutation.Data {
         var _addProjectParticipants: Boolean? = null
         loop@ while (true) {
            // A return of 0 selects "addProjectParticipants", and anything else leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  _addProjectParticipants = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                }
               else -> break@loop
             }
         }
         // When the field never arrives, the local is still null and the !! throws
         // NullPointerException.
         return ProjectAddParticipantsMutation.Data(
            addProjectParticipants =  _addProjectParticipants!!
         )
      }

      val RESPONSE_NAMES: List<String> = listOf(
         "addProjectParticipants"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectAddParticipantsMutation.Data
      ) {
         // The name is written before its value, the order JsonWriter needs inside an object. This
         // method does not open or close the object itself.
         writer.name("addProjectParticipants")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.addProjectParticipants)
      }
   }
}
