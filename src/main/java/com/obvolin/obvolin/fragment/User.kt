/*
 * Holds a user's profile and avatar previews, each preview with a url and resolution; id, email
 * and active are required, while avatar and name parts may be null.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class User(
  val id: String,
  val email: String,
  val avatar: String?,
  val active: Boolean,
  val fullName: String?,
  val lastName: String?,
  val firstName: String?,
  val avatarPreviews: List<AvatarPreview>,
  val __typename: String
) : Fragment.Data {
  data class AvatarPreview(
    val url: String,
    val resolution: String,
    val __typename: String
  )
}
