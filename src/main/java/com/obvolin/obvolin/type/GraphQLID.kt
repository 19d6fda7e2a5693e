/*
 * Declares that the schema's ID scalar is carried as a Kotlin String.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "ID",
        className = "kotlin.String"
    )
  }
}
