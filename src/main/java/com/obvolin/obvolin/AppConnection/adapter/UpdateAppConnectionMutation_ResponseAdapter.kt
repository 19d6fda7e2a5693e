/*
 * Reads and writes the single Boolean result of the app-connection update mutation. fromJson keeps
 * matching the updateAppConnection name until selectName returns any other index, then requires
 * the value to be present, throwing through !! if it never arrived. toJson writes the field back
 * under the same name without opening an enclosing object, which is left to the caller.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.AppConnection.UpdateAppConnectionMutation

object UpdateAppConnectionMutation_ResponseAdapter {

  object Data : Adapter<UpdateAppConnectionMutation.Data> {
    val RESPONSE_NAMES:List<String> = listOf("updateAppConnection")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):UpdateAppConnectionMutation.Data {
      var updateAppConnection:Boolean? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> updateAppConnection = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAppConnectionMutation.Data(
        updateAppConnection = updateAppConnection!!
      )
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,
        value:UpdateAppConnectionMutation.Data) {
      writer.name("updateAppConnection")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateAppConnection)
    }
  }
}
