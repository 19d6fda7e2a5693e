/*
 * Holds the GraphQL object type ScheduledEventRecurrenceRuleType, built once in the companion
 * object.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledEventRecurrenceRuleType {
  companion object {
    val type = ObjectType.Builder("ScheduledEventRecurrenceRuleType").build()
  }
}
