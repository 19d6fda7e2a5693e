/*
 * Single-field input holding the id of a chat message.
 */
package com.obvolin.obvolin.type

data class DeleteChatMessageInput(
  val id: String,
)
