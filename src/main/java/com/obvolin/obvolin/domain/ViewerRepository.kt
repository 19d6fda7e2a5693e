package com.obvolin.obvolin.domain

/**
 * Stored preference keys. Renaming one orphans values already saved under it.
 */
const val MY_WORKSPACE_ID_KEY = "MY_WORKSPACE_ID_KEY"
const val USER_ID_KEY = "USER_ID"

private const val EXPANDED_WORKSPACES_KEY = "EXPANDED_WORKSPACES"
private const val USER_SPACE_KEY = "USER_SPACE"
