/*
 * Builds one Apollo ObjectType descriptor named TeamAclType, shared through the companion.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

public class TeamAclType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TeamAclType").build()
  }
}
