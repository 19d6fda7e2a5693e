/*
 * Holds one shared Apollo ObjectType descriptor whose GraphQL type name is TeamParticipantType.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

public class TeamParticipantType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TeamParticipantType").build()
  }
}
