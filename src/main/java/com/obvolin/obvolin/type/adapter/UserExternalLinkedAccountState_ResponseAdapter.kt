/*
 * Maps UserExternalLinkedAccountState to and from its JSON string. The text it reads goes through
 * safeValueOf, and rawValue is written back out.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.UserExternalLinkedAccountState

object UserExternalLinkedAccountState_ResponseAdapter : Adapter<UserExternalLinkedAccountState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserExternalLinkedAccountState {
    // The !! turns a null result from nextString into a NullPointerException, so this adapter
    // never returns a null state.
    val rawValue = reader.nextString()!!
    return UserExternalLinkedAccountState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserExternalLinkedAccountState,
  ) {
    writer.value(value.rawValue)
  }
}
