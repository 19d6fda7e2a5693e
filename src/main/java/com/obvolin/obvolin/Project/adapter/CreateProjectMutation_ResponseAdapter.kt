/*
 * Converts a create-project mutation response to and from CreateProjectMutation.Data, which holds
 * one Boolean field. fromJson reads field names against RESPONSE_NAMES into a local variable and
 * then builds the result. toJson writes the same field name and its value back.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.CreateProjectMutation

object CreateProjectMutation_ResponseAdapter {
   object Data: Adapter<CreateProjectMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CreateProjectMutation.Data {
         var _createProject: Boolean? = null
         // The loop continues only while selectName returns 0, the single index in RESPONSE_NAMES.
         // Any other result ends parsing of this object.
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  _createProject = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                }
               else -> break@loop
             }
         }
         // If "createProject" never appeared, _createProject stays null and the !! throws
         // NullPointerException instead of returning Data.
         return CreateProjectMutation.Data(
            createProject =  _createProject!!
         )
      }

      val RESPONSE_NAMES: List<String> = listOf(
         "createProject"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateProjectMutation.Data
      ) {
         writer.name("createProject")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.createProject)
      }
   }
}
