/*
 * Converts the JSON payload of the broadcastMessage subscription into
 * BroadcastMessageSubscription.Data and back. Data reads the single top-level key and passes the
 * nested object to BroadcastMessage, which hands the whole object to the BroadcastMessageF
 * fragment adapter. The nested value may be JSON null, so Data wraps the adapter in nullable(). It
 * also wraps it in obj(true), which buffers the object so that the fragment adapter can rewind and
 * read it from its start.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.BroadcastMessageSubscription
import com.obvolin.obvolin.fragment.BroadcastMessageFImpl_ResponseAdapter

public object BroadcastMessageSubscription_ResponseAdapter {
  public object Data : Adapter<BroadcastMessageSubscription.Data> {
    /**
     * The position in this list is the index that selectName returns, so the branch for 0 below
     * depends on broadcastMessage being first.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "broadcastMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BroadcastMessageSubscription.Data {
      // This stays null when the key is absent and also when its value is JSON null, and no !! is
      // applied, so both cases yield Data with broadcastMessage = null.
      var _broadcastMessage: BroadcastMessageSubscription.BroadcastMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _broadcastMessage =
              BroadcastMessage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BroadcastMessageSubscription.Data(
        broadcastMessage = _broadcastMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastMessageSubscription.Data
    ) {
      writer.name("broadcastMessage")
      BroadcastMessage.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcastMessage)
    }
  }

  /**
   * This adapter has no field list of its own, because the fragment adapter reads and writes every
   * field.
   */
  public object BroadcastMessage : Adapter<BroadcastMessageSubscription.BroadcastMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BroadcastMessageSubscription.BroadcastMessage {
      // The fragment is read from the start of the current object
      reader.rewind()
      // This depends on the rewind above, which can only go back because Data wrapped this adapter
      // in obj(true).
      val broadcastMessageF = BroadcastMessageFImpl_ResponseAdapter.BroadcastMessageF.fromJson(
          reader, customScalarAdapters)

      return BroadcastMessageSubscription.BroadcastMessage(
        broadcastMessageF = broadcastMessageF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastMessageSubscription.BroadcastMessage
    ) {
      // Only the fragment's fields are written here, and the enclosing braces come from the obj
      // wrapper used in Data.toJson.
      BroadcastMessageFImpl_ResponseAdapter.BroadcastMessageF.toJson(writer, customScalarAdapters,
          value.broadcastMessageF)
    }
  }
}
