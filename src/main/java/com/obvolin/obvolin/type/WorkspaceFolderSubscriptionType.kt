/*
 * Registers the GraphQL object type name WorkspaceFolderSubscriptionType with Apollo, no fields
 * declared.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class WorkspaceFolderSubscriptionType {
    companion object {
        val type: ObjectType = ObjectType.Builder("WorkspaceFolderSubscriptionType").build()
    }
}
