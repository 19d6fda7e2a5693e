/*
 * Builds one shared Apollo ObjectType descriptor named TimeblockType.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

public class TimeblockType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TimeblockType").build()
  }
}
