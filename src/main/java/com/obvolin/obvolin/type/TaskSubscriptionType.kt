/*
 * Holds one shared Apollo ObjectType descriptor whose GraphQL type name is TaskSubscriptionType.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

public class TaskSubscriptionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TaskSubscriptionType").build()
  }
}
