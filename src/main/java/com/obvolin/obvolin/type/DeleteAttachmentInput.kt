/*
 * Single-field input holding an attachment's id under attachmentId.
 */
package com.obvolin.obvolin.type

data class DeleteAttachmentInput(
  val attachmentId: String,
)
