/*
 * Writes the variables of BulkUpdateTimeblockMutation inside a JSON object the caller has begun:
 * the transaction string when it is supplied, then the bulk input object from
 * BulkUpdateTimeblockInput_InputAdapter. fromJson refuses to read.
 */
package com.obvolin.obvolin.Timeblock.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Timeblock.BulkUpdateTimeblockMutation
import com.obvolin.obvolin.type.adapter.BulkUpdateTimeblockInput_InputAdapter

object BulkUpdateTimeblockMutation_VariablesAdapter : Adapter<BulkUpdateTimeblockMutation> {
  /**
   * Throws on every call, so these variables have no read path.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BulkUpdateTimeblockMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BulkUpdateTimeblockMutation,
  ) {
    // With Present("t1") the output is "transaction":"t1","input":{...}. Absent yields just
    // "input":{...}.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() opens and closes the nested input object.
    BulkUpdateTimeblockInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
