/*
 * Registers the GraphQL object type name WorkspaceFolderType with Apollo, no fields.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class WorkspaceFolderType {
    companion object {
        val type: ObjectType = ObjectType.Builder("WorkspaceFolderType").build()
    }
}
