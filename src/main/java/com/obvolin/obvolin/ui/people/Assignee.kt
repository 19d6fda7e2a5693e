/*
 * Pairs an avatar drawable resource id with a display name.
 */
package com.obvolin.obvolin.ui.people

data class Assignee(val avatarRes: Int, val name: String)
