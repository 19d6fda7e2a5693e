/*
 * Maps each follow type to the fixed English label shown in the picker. The exhaustive when fails
 * to compile until a new constant gets a label.
 */
@file:JvmName("NotificationFollowTypeKt")

package com.obvolin.obvolin.ui.task.details.menu.notifications

fun NotificationFollowType.title(): String {
    return when (this) {
        NotificationFollowType.ALL_UPDATES -> "Follow all updates"
        NotificationFollowType.ONLY_MESSAGES -> "Follow only messages"
        NotificationFollowType.NOT_FOLLOW -> "Don't follow"
    }
}
