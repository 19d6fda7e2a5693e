/*
 * Describes the createChatMessage mutation's one selected field, a non-null boolean, and binds its
 * input and transaction arguments to the operation variables of the same names.
 */
package com.obvolin.obvolin.Comments.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object CreateChatMessageMutationSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "createChatMessage",
                    type = GraphQLBoolean.type.notNull()
            )
                    .arguments(listOf(
                            CompiledArgument.Builder("input", CompiledVariable("input")).build(),
                            CompiledArgument.Builder("transaction", CompiledVariable("transaction")).build()
                    ))
                    .build()
    )
}
