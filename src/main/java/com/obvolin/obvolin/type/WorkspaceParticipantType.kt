/*
 * Registers the GraphQL object type name WorkspaceParticipantType with Apollo, no fields declared.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class WorkspaceParticipantType {
    companion object {
        val type: ObjectType = ObjectType.Builder("WorkspaceParticipantType").build()
    }
}
