/*
 * Holds one shared Apollo ObjectType descriptor whose GraphQL type name is TaskStatusType.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An object type
 */
public class TaskStatusType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TaskStatusType").build()
  }
}
