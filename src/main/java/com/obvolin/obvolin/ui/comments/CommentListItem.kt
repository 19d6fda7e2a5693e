/*
 * Models the rows of a comment list as a closed set of variants. DateMessage and SystemMessage
 * carry only an id and text, while the three message variants add an author, time, optional reply
 * and remote attachments. Because the interface is sealed, a `when` over it can cover every
 * variant.
 */
package com.obvolin.obvolin.ui.comments

import com.obvolin.obvolin.fragment.ChatMessageF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.ui.attachments.Attachment

sealed interface CommentListItem {
    val id: String
    val text: String
    /**
     * These getter defaults let DateMessage and SystemMessage skip overrides, so they report no
     * user and are neither clickable nor deletable.
     */
    val user: UserF? get() = null
    val clickable: Boolean get() = false
    val deletable: Boolean get() = false

    data class DateMessage(override val id: String, override val text: String): CommentListItem

    data class SystemMessage(override val id: String, override val text: String): CommentListItem

    data class TextMessage(
        override val id: String,
        override val text: String,
        override val user: UserF,
        val time: String,
        val reply: ChatMessageF.Reply? = null,
        val attachments: List<Attachment.RemoteAttachment>,
        override val deletable: Boolean
    ) : CommentListItem {
        /**
         * This is declared in the body, outside the primary constructor, so it is always true and
         * is left out of the generated equals, hashCode and copy.
         */
        override val clickable: Boolean = true
    }

    data class MyTextMessage(
        override val id: String,
        override val text: String,
        override val user: UserF,
        val time: String,
        val reply: ChatMessageF.Reply? = null,
        val attachments: List<Attachment.RemoteAttachment>,
        override val deletable: Boolean
    ) : CommentListItem {
        override val clickable: Boolean = true
    }

    data class TextMessageWithAvatar(
        override val id: String,
        override val text: String,
        override val user: UserF,
        val time: String,
        val reply: ChatMessageF.Reply? = null,
        val attachments: List<Attachment.RemoteAttachment>,
        override val deletable: Boolean
    ) : CommentListItem {
        override val clickable: Boolean = true
    }
}
