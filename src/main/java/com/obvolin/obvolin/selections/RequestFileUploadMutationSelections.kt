/*
 * Describes the compiled selections of a mutation that calls requestFileUpload with the operation
 * variable input. From the non-null result it reads only the non-null url string. The private list
 * is the nested selection set, and __root wraps it in the top-level field, so renaming either side
 * breaks the link.
 */
package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.FileUploadType
import com.obvolin.obvolin.type.GraphQLString

object RequestFileUploadMutationSelections {
  private val __requestFileUpload: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      )
      .build()
      )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "requestFileUpload",
        type = FileUploadType.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__requestFileUpload)
      .build()
      )
}
