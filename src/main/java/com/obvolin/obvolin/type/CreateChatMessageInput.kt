/*
 * Input for posting a chat message to a referenced item; attachments and reply, when present,
 * cannot be null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateChatMessageInput(
      val attachments: Optional<List<String>> = Optional.Absent,
      val id: String,
      val message: String,
      val refId: String,
      val refType: ChatMessageReferenceKind,
      val reply: Optional<String> = Optional.Absent
    )
