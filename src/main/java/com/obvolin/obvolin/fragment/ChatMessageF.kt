/*
 * Immutable Apollo fragment data for one chat message; nested wrappers reuse the UserF and
 * AttachmentF fragments.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.ChatMessageKind

data class ChatMessageF(
  val id: String,
  val creator: Creator?,
  val acl: Acl,
  val createdAt: Any,
  val kind: ChatMessageKind,
  val message: String,
  val plainMessage: String,
  val reply: Reply?,
  val task: Task?,
  val scheduledEvent: ScheduledEvent?,
  val attachments: List<Attachment>
) : Fragment.Data {
  data class Creator(
    val userF: UserF
  )

  data class Acl(
    val delete: Boolean,
    val edit: Boolean
  )

  /**
   * A reply holds only the quoted message's id, creator and plain text, not its full content.
   */
  data class Reply(
    val id: String,
    val creator: Creator1?,
    val plainMessage: String
  )

  data class Task(
    val id: String
  )

  data class ScheduledEvent(
    val id: String
  )

  data class Attachment(
    val attachmentF: AttachmentF
  )

  /**
   * Same shape as Creator but a separate type, used here only by Reply.creator.
   */
  data class Creator1(
    val userF: UserF
  )
}
