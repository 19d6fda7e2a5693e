/*
 * Converts WorkspaceSubscriptionState between the enum and its JSON string. It reads through
 * safeValueOf and writes the stored rawValue back out.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceSubscriptionState

object WorkspaceSubscriptionState_ResponseAdapter : Adapter<WorkspaceSubscriptionState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceSubscriptionState {
    // If nextString yields null, the !! throws a NullPointerException, so this adapter never
    // returns a null subscription state.
    val rawValue = reader.nextString()!!
    return WorkspaceSubscriptionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceSubscriptionState,
  ) {
    writer.value(value.rawValue)
  }
}
