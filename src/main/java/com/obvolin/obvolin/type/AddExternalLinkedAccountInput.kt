/*
 * Request input for linking an external OAuth2 account; every field is required.
 */
package com.obvolin.obvolin.type

data class AddExternalLinkedAccountInput(
  val client: Oauth2Client,
  val id: String,
  val provider: Oauth2Provider,
  val token: String,
)
