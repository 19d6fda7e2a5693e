/*
 * Input requesting a file upload for a subject; attributes may be absent, or present as an
 * explicit null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class RequestFileUploadInput(
  val attributes: Optional<List<FileAttributeInput>?> = Optional.Absent,
  val contentType: String,
  val subject: FileSubject,
)
