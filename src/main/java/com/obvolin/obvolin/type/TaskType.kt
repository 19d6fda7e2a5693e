package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An object type for tasks
 */
public class TaskType {
  /**
   * Built once when the companion initializes and shared by every caller.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TaskType").build()
  }
}
