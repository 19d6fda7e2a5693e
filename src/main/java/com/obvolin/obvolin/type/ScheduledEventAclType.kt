/*
 * Holds only a GraphQL object type descriptor named ScheduledEventAclType, with no fields of its
 * own.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledEventAclType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScheduledEventAclType").build()
  }
}
