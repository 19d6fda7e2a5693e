/*
 * Holds only an Apollo ObjectType descriptor named ProjectParticipantType, built from its name
 * alone.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Project participant object
 */
class ProjectParticipantType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProjectParticipantType").build()
  }
}
