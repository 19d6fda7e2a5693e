/*
 * Defines a GraphQL query with no variables that fetches the current broadcast message. The
 * message's fields come through the `BroadcastMessageF` fragment. The response adapter parses the
 * reply into `Data`, whose `getBroadcastMessage` may be null.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.BroadcastMessageQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.selections.BroadcastMessageQuerySelections
import com.obvolin.obvolin.fragment.BroadcastMessageF

class BroadcastMessageQuery : Query<BroadcastMessageQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The class holds no state, so any two instances count as equal, and `hashCode()` is based on
   * the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Left empty because the query declares no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = BroadcastMessageQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ).selections(BroadcastMessageQuerySelections.__root).build()

  /**
   * Nullable, so a null result from the server is stored as null here.
   */
  data class Data(
    val getBroadcastMessage: GetBroadcastMessage?
  ) : Query.Data

  /**
   * The fragment's id, title and message are held in `broadcastMessageF` and not copied into this
   * class.
   */
  data class GetBroadcastMessage(
    val broadcastMessageF: BroadcastMessageF
  )

  companion object {
    const val OPERATION_ID: String =
        "544eb4ea21b10fd5941506d9439d598aca280be55748dd447906bc44c028cb98"

    val OPERATION_DOCUMENT: String
      get() = "query BroadcastMessageQuery { getBroadcastMessage { ...BroadcastMessageF } }  fragment BroadcastMessageF on BroadcastMessageSubscriptionType { id title message }"

    const val OPERATION_NAME: String = "BroadcastMessageQuery"
  }
}
