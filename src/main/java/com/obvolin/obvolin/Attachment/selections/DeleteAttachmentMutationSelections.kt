/*
 * Lists the single selection of the delete-attachment mutation: a non-null Boolean
 * "deleteAttachment" field.
 */
package com.obvolin.obvolin.Attachment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object DeleteAttachmentMutationSelections {
  /**
   * The "input" argument is not a literal value; CompiledVariable binds it to the operation
   * variable named "input", which is supplied when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteAttachment",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .build()
  )
}
