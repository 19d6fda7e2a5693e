/*
 * Holds only an Apollo ObjectType descriptor named ProjectAclType, built from its name alone.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Project ACL object
 */
class ProjectAclType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProjectAclType").build()
  }
}
