/*
 * Converts the JSON data object of the existsFeatureUpdate query to and from
 * ExistsFeatureUpdateQuery.Data. fromJson reads names in a loop, keeps the one Boolean it
 * recognises and then builds Data from it. toJson writes that single name and value back.
 */
package com.obvolin.obvolin.Updates.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Updates.ExistsFeatureUpdateQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RedundantSuspendModifier",
    "UNCHECKED_CAST")
public object ExistsFeatureUpdateQuery_ResponseAdapter {
  public object Data : Adapter<ExistsFeatureUpdateQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("existsFeatureUpdate")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExistsFeatureUpdateQuery.Data {
      // Stays null if the response never names existsFeatureUpdate, and then the !! in the return
      // throws NullPointerException instead of building Data.
      var existsFeatureUpdate: Boolean? = null
      loop@ while (true) {
        // The result 0 is the position of existsFeatureUpdate in RESPONSE_NAMES; any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> existsFeatureUpdate = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return ExistsFeatureUpdateQuery.Data(
        existsFeatureUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ExistsFeatureUpdateQuery.Data,
    ) {
      // Writes only the name and value; opening and closing the enclosing JSON object is left to
      // the caller.
      writer.name("existsFeatureUpdate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.existsFeatureUpdate)
    }
  }
}
