/*
 * Registers the GraphQL object type name WorkspaceFoldersSchemaSubscriptionType with Apollo, built
 * without any declared fields.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class WorkspaceFoldersSchemaSubscriptionType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("WorkspaceFoldersSchemaSubscriptionType").build()
    }
}
