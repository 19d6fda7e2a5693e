/*
 * Describes the selection set of the getFeatureUpdates query. Its single root field holds a list
 * of FeatureUpdateType objects, and __getFeatureUpdates lists the six sub-fields read from each
 * one. Only media is declared without notNull, which matches the one nullable field in the
 * response adapter.
 */
package com.obvolin.obvolin.Updates.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.FeatureUpdateType
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RemoveRedundantQualifierName")
public object GetFeatureUpdatesQuerySelections {
  private val __getFeatureUpdates: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("body", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("date", Date.type.notNull())
    .build(),
    CompiledField.Builder("isNew", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("media", GraphQLString.type)
    .build(),
    CompiledField.Builder("title", GraphQLString.type.notNull())
    .build()
  )

  /**
   * notNull().list().notNull() reads from the inside out: the elements are non-null and the list
   * itself is non-null, so neither may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getFeatureUpdates", FeatureUpdateType.type.notNull().list().notNull())
    .selections(__getFeatureUpdates)
    .build()
  )
}
