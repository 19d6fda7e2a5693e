/*
 * Reads and writes the deleteTimeblock result, a single Boolean in DeleteTimeblockMutation.Data.
 * fromJson looks the key up through RESPONSE_NAMES, and toJson writes it back under the same name.
 */
package com.obvolin.obvolin.Timeblock.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Timeblock.DeleteTimeblockMutation

object DeleteTimeblockMutation_ResponseAdapter {
  object Data : Adapter<DeleteTimeblockMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteTimeblock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteTimeblockMutation.Data {
      var _deleteTimeblock: Boolean? = null
      while (true) {
        // Result 0 stands for deleteTimeblock, and every other result breaks out; a second
        // occurrence overwrites the first.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteTimeblock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! fails with an exception when deleteTimeblock was never read, since the field is
      // non-null in Data.
      return DeleteTimeblockMutation.Data(
          deleteTimeblock = _deleteTimeblock!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteTimeblockMutation.Data,
    ) {
      // The enclosing object is not begun or ended here; only this one name and value are written.
      writer.name("deleteTimeblock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteTimeblock)
    }
  }
}
