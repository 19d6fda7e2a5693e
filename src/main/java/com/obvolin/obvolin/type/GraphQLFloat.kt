package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * Schema Float values are exposed to Kotlin as kotlin.Double.
     */
    val type: CustomScalarType = CustomScalarType(
        name = "Float",
        className = "kotlin.Double"
    )
  }
}
