/*
 * Converts the JSON response of BroadcastMessageQuery into its Data object and back, where the
 * single field getBroadcastMessage may be null. The nested object is buffered by obj(true).
 * GetBroadcastMessage then rewinds it and hands the whole object to the BroadcastMessageF fragment
 * adapter, so every field of the result comes from the fragment.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.BroadcastMessageQuery
import com.obvolin.obvolin.fragment.BroadcastMessageF
import com.obvolin.obvolin.fragment.BroadcastMessageFImpl_ResponseAdapter

object BroadcastMessageQuery_ResponseAdapter {
  object Data : Adapter<BroadcastMessageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getBroadcastMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastMessageQuery.Data {
      var _getBroadcastMessage: BroadcastMessageQuery.GetBroadcastMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the inner adapter can rewind it. nullable() turns a
          // JSON null into a null value instead of reading an object.
          0 -> _getBroadcastMessage = GetBroadcastMessage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing or null field yields Data with a null
      // getBroadcastMessage.
      return BroadcastMessageQuery.Data(
        getBroadcastMessage = _getBroadcastMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BroadcastMessageQuery.Data
    ) {
      writer.name("getBroadcastMessage")
      GetBroadcastMessage.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.getBroadcastMessage)
    }
  }

  object GetBroadcastMessage : Adapter<BroadcastMessageQuery.GetBroadcastMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastMessageQuery.GetBroadcastMessage {
      // The fragment reads the buffered object again from its start
      reader.rewind()
      // This adapter reads no fields itself. The fragment adapter does all the reading, and this
      // method only wraps its result.
      val _rootField: BroadcastMessageF = BroadcastMessageFImpl_ResponseAdapter.BroadcastMessageF.fromJson(reader,
          customScalarAdapters)
      return BroadcastMessageQuery.GetBroadcastMessage(
        broadcastMessageF = _rootField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BroadcastMessageQuery.GetBroadcastMessage
    ) {
      // Writes the fragment's fields straight into the object opened by the surrounding obj()
      // wrapper, with no name of their own.
      BroadcastMessageFImpl_ResponseAdapter.BroadcastMessageF.toJson(writer, customScalarAdapters,
          value.broadcastMessageF)
    }
  }
}
