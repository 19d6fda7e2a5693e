/*
 * Exposes an Apollo ObjectType named "FileUploadType", built with no extra configuration.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class FileUploadType {
  companion object {
    val type: ObjectType = ObjectType.Builder("FileUploadType").build()
  }
}
