/*
 * Declares that the schema's Boolean scalar maps to the Kotlin Boolean class.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "Boolean",
        className = "kotlin.Boolean"
    )
  }
}
