/*
 * Describes the markReadFeatureUpdate mutation's selection: one non-null Boolean root field that
 * takes a single argument named input.
 */
package com.obvolin.obvolin.Updates.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RemoveRedundantQualifierName")
public object MarkReadFeatureUpdateMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("markReadFeatureUpdate", GraphQLBoolean.type.notNull())
    .arguments(
      listOf(
        CompiledArgument.Builder("input", CompiledVariable("input"))
        .build()
      )
    )
    .build()
  )
}
