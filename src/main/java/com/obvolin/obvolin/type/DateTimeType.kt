/*
 * Declares the GraphQL object type DateTimeType by its name alone.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class DateTimeType {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "DateTimeType"
    ).build()
  }
}
