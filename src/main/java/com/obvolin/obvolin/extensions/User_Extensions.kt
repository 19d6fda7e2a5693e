/*
 * Converts a queried participant into UserF; a null full name becomes empty.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.fragment.UserF

fun ProjectParticipantsQuery.User.toUserF() = UserF(userId, fullName ?: "", email, avatar)
