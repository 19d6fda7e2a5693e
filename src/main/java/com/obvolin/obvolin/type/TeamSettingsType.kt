package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An object type of a team settings
 */
public class TeamSettingsType {
  /**
   * Only a name is set here; no fields, interfaces or keys are added.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TeamSettingsType").build()
  }
}
