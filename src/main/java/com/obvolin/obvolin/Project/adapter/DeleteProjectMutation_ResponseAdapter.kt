/*
 * Converts a delete-project mutation response to and from DeleteProjectMutation.Data, a single
 * Boolean field. fromJson matches field names against RESPONSE_NAMES and collects the value in a
 * local, and toJson writes that field back under the same name.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.DeleteProjectMutation

object DeleteProjectMutation_ResponseAdapter {
   object Data: Adapter<DeleteProjectMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          DeleteProjectMutation.Data {
         var _deleteProject: Boolean? = null
         loop@ while (true) {
            // selectName gives the field's position in RESPONSE_NAMES, so 0 means "deleteProject".
            // Every other result stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  _deleteProject = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                }
               else -> break@loop
             }
         }
         // A response without deleteProject leaves the local null, and the !! turns that into a
         // NullPointerException.
         return DeleteProjectMutation.Data(
            deleteProject =  _deleteProject!!
         )
      }

      val RESPONSE_NAMES: List<String> = listOf(
         "deleteProject"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteProjectMutation.Data
      ) {
         writer.name("deleteProject")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteProject)
      }
   }
}
