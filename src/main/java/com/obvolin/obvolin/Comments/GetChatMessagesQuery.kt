/*
 * Defines a GraphQL query that sends a required GetChatMessagesInput and reads back a list of chat
 * messages plus a timestamp. Each message arrives as the ChatMessageF fragment wrapped in
 * ChatMessage, and GetChatMessages pairs the list with the timestamp under Data. Apollo gets the
 * text and its fixed identifier from document() and id(). The variables adapter writes input, and
 * the response adapter returned by adapter() builds Data.
 */
package com.obvolin.obvolin.Comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.adapter.GetChatMessagesQuery_ResponseAdapter
import com.obvolin.obvolin.Comments.adapter.GetChatMessagesQuery_VariablesAdapter
import com.obvolin.obvolin.Comments.selections.GetChatMessagesQuerySelections
import com.obvolin.obvolin.fragment.ChatMessageF
import com.obvolin.obvolin.type.GetChatMessagesInput

data class GetChatMessagesQuery(
  public val input: GetChatMessagesInput,
) : Query<GetChatMessagesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetChatMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = GetChatMessagesQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ).
      selections(GetChatMessagesQuerySelections.__root).
      build()

  public data class Data(
    public val getChatMessages: GetChatMessages,
  ) : Query.Data

  public data class GetChatMessages(
    public val chatMessages: List<ChatMessage?>,
    public val timestamp: Any?,
  )

  public data class ChatMessage(
    public val chatMessageF: ChatMessageF,
  )

  public companion object {
    public const val OPERATION_ID: String = "591b4bcd7a8309e4b815ea6a1a8d4e38dbe448fcd766c6c8f033b7ed01b52942"

    public val OPERATION_DOCUMENT: String
      get() = "query GetChatMessages(\$input: GetChatMessagesInput!) { getChatMessages(input: \$input) { chatMessages { ...ChatMessageF } timestamp } }  fragment UserF on UserType { id fullName email avatar }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment ChatMessageF on ChatMessageType { id creator { ...UserF } acl { delete edit } createdAt kind message plainMessage reply { id creator { ...UserF } plainMessage } task { id } scheduledEvent { id } attachments { ...AttachmentF } }"

    public const val OPERATION_NAME: String = "GetChatMessages"
  }
}
