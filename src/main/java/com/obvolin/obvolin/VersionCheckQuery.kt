/*
 * Describes the GraphQL VersionCheck query for the Apollo Kotlin client, which fetches systemInfo
 * with its __typename and version. It has no variables, so serializeVariables writes nothing. The
 * response decodes through adapter() into Data holding one SystemInfo, and rootField binds the
 * selections to the schema's Query type.
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.VersionCheckQuery_ResponseAdapter
import com.obvolin.obvolin.selections.VersionCheckQuerySelections

public class VersionCheckQuery : Query<VersionCheckQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  /**
   * With no variables or fields to compare, equality is by runtime class only, and hashCode
   * follows the class. Any two VersionCheckQuery instances are equal, so they are interchangeable.
   */
  public override fun equals(other: Any?): Boolean = other != null &&
      this::class.java == other::class.java

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<Data> = VersionCheckQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Query.type)
      .selections(VersionCheckQuerySelections.__root)
      .build()

  public data class Data(
    public val systemInfo: SystemInfo,
  ) : Query.Data

  /**
   * __typename is selected alongside version, so the decoded SystemInfo carries the type name the
   * server reports for systemInfo as well as the version string.
   */
  public data class SystemInfo(
    public val __typename: String,
    public val version: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ea2ae776c7287763ed65f861018f747e02c8654f85adc9692b8538332b4ef251"

    public val OPERATION_DOCUMENT: String
      get() = "query VersionCheck { systemInfo { __typename version } }"

    public const val OPERATION_NAME: String = "VersionCheck"
  }
}
