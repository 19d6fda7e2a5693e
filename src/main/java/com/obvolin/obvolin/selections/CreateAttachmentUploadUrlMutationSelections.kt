/*
 * Describes the compiled selections of a mutation that calls createAttachmentUploadUrl and reads
 * back only the non-null url string of its non-null result. The one argument, input, is not a
 * literal here; it refers to the operation variable of that name, which is supplied when the
 * operation runs.
 */
package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AttachmentUploadUrlType
import com.obvolin.obvolin.type.GraphQLString

object CreateAttachmentUploadUrlMutationSelections {
  /**
   * This nested list takes effect only because __root attaches it beneath
   * createAttachmentUploadUrl.
   */
  private val __createAttachmentUploadUrl: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      )
      .build()
      )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "createAttachmentUploadUrl",
        type = AttachmentUploadUrlType.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__createAttachmentUploadUrl)
      .build()
      )
}
