package com.obvolin.obvolin.ui.drawer

/**
 * View-type ids for drawer rows; each must stay distinct.
 */
private const val TYPE_HEADER_WORKSPACE = 0
private const val TYPE_SEARCH = 1
private const val TYPE_MY_WORK = 2
private const val TYPE_WORKSPACE = 3
private const val TYPE_ADD_WORKSPACE = 4
private const val TYPE_SHARED = 5
