/*
 * Serializes the variables of TaskSliceMutation into JSON and works only in the write direction,
 * since reading throws. toJson emits an optional transaction followed by the two required input
 * objects. Each input object is written by its own input adapter, wrapped with obj().
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Task.TaskSliceMutation
import com.obvolin.obvolin.type.adapter.CreateTaskInput_InputAdapter
import com.obvolin.obvolin.type.adapter.UpdateTaskInput_InputAdapter

object TaskSliceMutation_VariablesAdapter : Adapter<TaskSliceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskSliceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskSliceMutation
  ) {
    // An absent transaction is left out of the JSON entirely, while Present writes the key even
    // when it holds null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    // updateInput and createInput are written unconditionally, inside the object the caller has
    // already opened.
    writer.name("updateInput")
    UpdateTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.updateInput)
    writer.name("createInput")
    CreateTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.createInput)
  }
}
