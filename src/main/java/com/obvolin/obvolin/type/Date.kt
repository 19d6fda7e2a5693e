package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * GraphQL custom scalar "Date", mapped to kotlin.Any.
 */
class Date {
  companion object {
    /**
     * Mapping to kotlin.Any leaves values untyped, so readers must cast them.
     */
    val type: CustomScalarType = CustomScalarType(
      name = "Date",
      className = "kotlin.Any"
    )
  }
}
