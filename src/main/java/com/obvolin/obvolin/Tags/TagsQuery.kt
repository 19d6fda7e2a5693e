/*
 * Describes a GraphQL query that fetches the tags of one workspace, for the Apollo Kotlin runtime
 * to run. The runtime sends the document or its id, and serializeVariables writes workspaceId
 * through the variables adapter. The reply is parsed by the adapter from adapter() into Data, a
 * list of Tag wrappers that each hold a TagF fragment. rootField ties the generated selections to
 * the Query root type.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.TagsQuery_ResponseAdapter
import com.obvolin.obvolin.Tags.adapter.TagsQuery_VariablesAdapter
import com.obvolin.obvolin.Tags.selections.TagsQuerySelections
import com.obvolin.obvolin.fragment.TagF
import org.intellij.lang.annotations.Language

data class TagsQuery(
  val workspaceId: String,
) : Query<TagsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes workspaceId as the $workspaceId variable, which the document declares as ID!, so it is
   * always sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = TagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<TagsQuery.Data> = TagsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
                "data",
      type = com.obvolin.obvolin.type.Query.type
    )
    .selections(TagsQuerySelections.__root)
    .build()

  data class Data(
    val tags: List<Tag>,
  ) : Query.Data

  /**
   * Each element holds only fragment data: id, name and workspace id are read through tagF,
   * matching the ...TagF spread in the document.
   */
  data class Tag(
    val tagF: TagF,
  )

  companion object {
    const val OPERATION_ID: String =
        "9f28fca788f23443c547989f4ee5c7b0860899d8ecaf9998256d75993fa0b2d6"

    /**
     * The document must stay in step with the selections and the response adapter, since they
     * expect exactly these fields.
     */
    @get:Language("GraphQL")
    val OPERATION_DOCUMENT: String
      get() = "query Tags(${'$'}workspaceId: ID!) { tags(workspaceId: ${'$'}workspaceId) { ...TagF } }  fragment TagF on TagType { id name workspace { id } }"

    const val OPERATION_NAME: String = "Tags"
  }
}
