/*
 * Converts the object holding the deleteAppConnection mutation result to
 * DeleteAppConnectionMutation.Data and back. Data has one non-null Boolean. fromJson repeatedly
 * asks selectName for a known name, decodes the match with BooleanAdapter and stops on any other
 * result. toJson writes exactly the one name and its value. The caller owns the surrounding
 * object, since neither method begins or ends one.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.DeleteAppConnectionMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RemoveRedundantQualifierName", "UnusedImport", "unused", "REDUNDANT_PROJECTION",
        "DEPRECATION")
object DeleteAppConnectionMutation_ResponseAdapter {
  object Data : Adapter<DeleteAppConnectionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteAppConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAppConnectionMutation.Data {
      var _deleteAppConnection: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteAppConnection = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a missing "deleteAppConnection" key into a NullPointerException rather than a
      // Data holding no value.
      return DeleteAppConnectionMutation.Data(
        deleteAppConnection = _deleteAppConnection!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteAppConnectionMutation.Data
    ) {
      writer.name("deleteAppConnection")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteAppConnection)
    }
  }
}
