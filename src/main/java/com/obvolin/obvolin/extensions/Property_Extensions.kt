package com.obvolin.obvolin.extensions

import android.view.View
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.model.UserSpace

/**
 * Property forms of the getX() extension functions, for callers that read them as properties.
 */
val UserSpace?.userSpaceTitle: String? get() = this?.getUserSpaceTitle()
val UserSpace.eventColor: String? get() = getEventColor()
val UserSpace.taskColorTypes get() = getTaskColorTypes()
val UserSpace.allColorTypes get() = getAllColorTypes()
val TaskF.userSpaceId get() = getUserSpaceId()
val ViewerQuery.Viewer.privateWorkspaces get() = getPrivateWorkspaces()
fun View.getKeyboardIsVisible() = keyboardIsVisible
