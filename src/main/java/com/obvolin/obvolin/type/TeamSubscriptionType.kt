/*
 * Holds one shared Apollo ObjectType descriptor whose GraphQL type name is TeamSubscriptionType.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

public class TeamSubscriptionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TeamSubscriptionType").build()
  }
}
