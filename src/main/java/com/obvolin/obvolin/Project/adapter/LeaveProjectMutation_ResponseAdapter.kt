/*
 * Converts a leave-project mutation response to and from LeaveProjectMutation.Data, which carries
 * one Boolean. fromJson collects the value by matching names against RESPONSE_NAMES before
 * constructing Data, and toJson emits the same name and value.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.LeaveProjectMutation

object LeaveProjectMutation_ResponseAdapter {
   object Data: Adapter<LeaveProjectMutation.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          LeaveProjectMutation.Data {
         var _leaveProject: Boolean? = null
         loop@ while (true) {
            // Only index 0 is handled, so the loop stops at the first result that is not
            // "leaveProject".
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  _leaveProject = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                }
               else -> break@loop
             }
         }
         // The !! requires the field to have been read. If it is absent, this throws
         // NullPointerException.
         return LeaveProjectMutation.Data(
            leaveProject =  _leaveProject!!
         )
      }

      /**
       * The position of each name fixes the index selectName returns, so "leaveProject" is 0,
       * matching the only branch in fromJson.
       */
      val RESPONSE_NAMES: List<String> = listOf(
         "leaveProject"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaveProjectMutation.Data
      ) {
         writer.name("leaveProject")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.leaveProject)
      }
   }
}
