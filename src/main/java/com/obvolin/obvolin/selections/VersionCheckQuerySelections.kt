/*
 * Describes the compiled selections of a query that reads the non-null systemInfo object and, from
 * it, a non-null version string.
 */
package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.SystemInfoType

object VersionCheckQuerySelections {
  /**
   * __typename is listed explicitly, so the object's GraphQL type name comes back alongside
   * version.
   */
  private val __systemInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "version",
        type = GraphQLString.type.notNull()
      )
      .build()
      )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "systemInfo",
        type = SystemInfoType.type.notNull()
      )
      .selections(__systemInfo)
      .build()
      )
}
