/*
 * Registers the GraphQL object type name WorkspaceFolderChildType with Apollo, no fields declared.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class WorkspaceFolderChildType {
    companion object {
        val type: ObjectType = ObjectType.Builder("WorkspaceFolderChildType").build()
    }
}
