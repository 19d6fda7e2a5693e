/*
 * Converts between the JSON of a broadcast message and BroadcastMessageF, reading its three string
 * fields in any order by their index in RESPONSE_NAMES and writing them back in list order. All
 * three fields are required: fromJson asserts each with !! after the loop, and toJson writes only
 * the fields, leaving the surrounding object braces to its caller.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BroadcastMessageFImpl_ResponseAdapter {
  public object BroadcastMessageF : Adapter<com.obvolin.obvolin.fragment.BroadcastMessageF> {
    /**
     * Each name's index must match its when branch number below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id",
        "title",
        "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.BroadcastMessageF {
      var id: String? = null
      var title: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object lacking any of id, title or message throws NullPointerException here.
      return com.obvolin.obvolin.fragment.BroadcastMessageF(
        id = id!!,
        title = title!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.BroadcastMessageF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
