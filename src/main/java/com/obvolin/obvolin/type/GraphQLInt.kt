/*
 * Declares that the schema's Int scalar maps to the Kotlin Int type.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "Int",
        className = "kotlin.Int"
    )
  }
}
