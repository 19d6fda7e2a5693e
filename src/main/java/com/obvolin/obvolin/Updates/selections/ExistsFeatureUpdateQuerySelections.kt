/*
 * Describes the existsFeatureUpdate query's selection: one root field typed as a non-null Boolean,
 * with no arguments and no sub-selections.
 */
package com.obvolin.obvolin.Updates.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RemoveRedundantQualifierName")
public object ExistsFeatureUpdateQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("existsFeatureUpdate", GraphQLBoolean.type.notNull())
    .build()
  )
}
