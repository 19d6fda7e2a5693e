package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An object type of a team
 */
public class TeamType {
  /**
   * Created once when the companion first loads and reused afterwards.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TeamType").build()
  }
}
