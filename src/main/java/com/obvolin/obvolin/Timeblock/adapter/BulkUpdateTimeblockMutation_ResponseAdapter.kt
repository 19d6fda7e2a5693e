/*
 * Converts the BulkUpdateTimeblock mutation's data object between JSON and a Data holding one
 * Boolean. fromJson matches keys against RESPONSE_NAMES by index, and toJson writes that single
 * field back out.
 */
package com.obvolin.obvolin.Timeblock.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Timeblock.BulkUpdateTimeblockMutation

object BulkUpdateTimeblockMutation_ResponseAdapter {
  object Data : Adapter<BulkUpdateTimeblockMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("bulkUpdateTimeblock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BulkUpdateTimeblockMutation.Data {
      var _bulkUpdateTimeblock: Boolean? = null
      while (true) {
        // Index 0 means the bulkUpdateTimeblock key, and any other result stops the loop; a
        // repeated key replaces the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bulkUpdateTimeblock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if the key never appeared, because Data requires a non-null Boolean.
      return BulkUpdateTimeblockMutation.Data(
          bulkUpdateTimeblock = _bulkUpdateTimeblock!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BulkUpdateTimeblockMutation.Data,
    ) {
      // No beginObject or endObject is written here, so the enclosing object is opened and closed
      // outside this method.
      writer.name("bulkUpdateTimeblock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.bulkUpdateTimeblock)
    }
  }
}
