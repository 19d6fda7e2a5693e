/*
 * Declares that the schema's String scalar maps to Kotlin String values.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "String",
        className = "kotlin.String"
    )
  }
}
