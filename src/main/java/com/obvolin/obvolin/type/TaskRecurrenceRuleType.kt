/*
 * Holds only the GraphQL object type descriptor named TaskRecurrenceRuleType.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class TaskRecurrenceRuleType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TaskRecurrenceRuleType").build()
  }
}
