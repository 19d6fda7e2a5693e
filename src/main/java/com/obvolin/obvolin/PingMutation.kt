/*
 * Defines a GraphQL mutation named Ping that takes no variables and whose reply is a single
 * Boolean field, ping. The Apollo runtime sends it using id(), document() and name(), while
 * serializeVariables writes nothing. adapter() parses the reply into Data, and rootField()
 * describes the selection starting from the root "data" field.
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.PingMutation_ResponseAdapter
import com.obvolin.obvolin.selections.PingMutationSelections

public class PingMutation : Mutation<PingMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  /**
   * With no variables, any two PingMutation instances are interchangeable, so equality depends
   * only on the runtime class; hashCode matches by hashing the class.
   */
  public override fun equals(other: Any?): Boolean = other != null &&
      this::class.java == other::class.java

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<Data> = PingMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(PingMutationSelections.__root)
      .build()

  public data class Data(
    public val ping: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "4e4194b0557a4da13a26401c6aab90f895931346873aeb524cd06e77fd63a9fc"

    /**
     * A getter, so the literal is returned on each access rather than stored as a constant.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation Ping { ping }"

    public const val OPERATION_NAME: String = "Ping"
  }
}
