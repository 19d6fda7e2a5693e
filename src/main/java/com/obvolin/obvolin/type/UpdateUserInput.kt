/*
 * Holds the changes for a user profile update. It has no id field and every parameter has a
 * default, so UpdateUserInput() is valid and sends no fields at all.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Data-class copy lets a caller build on an existing input, changing one Optional field at a time.
 */
public data class UpdateUserInput(
  public val avatar: Optional<String?> = Optional.Absent,
  public val avatarPreviews: Optional<List<UserAvatarPreviewInput>?> = Optional.Absent,
  public val birthDate: Optional<Any?> = Optional.Absent,
  public val country: Optional<String?> = Optional.Absent,
  public val firstName: Optional<String?> = Optional.Absent,
  public val fullName: Optional<String?> = Optional.Absent,
  public val lastName: Optional<String?> = Optional.Absent,
  public val location: Optional<String?> = Optional.Absent,
  public val phone: Optional<String?> = Optional.Absent,
  public val settings: Optional<UserSettingsInput?> = Optional.Absent,
  public val skype: Optional<String?> = Optional.Absent,
)
