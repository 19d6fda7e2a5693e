/*
 * Input for requesting an attachment upload URL; only the attachment kind is required, and every
 * other field is left out unless set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateAttachmentUploadUrl(
      val attachmentKind: AttachmentKind,
      val contentType: Optional<String?> = Optional.Absent,
      val filename: Optional<String?> = Optional.Absent,
      val id: Optional<String?> = Optional.Absent,
      val refId: Optional<String?> = Optional.Absent,
      val refType: Optional<AttachmentReferenceType?> = Optional.Absent
    )
