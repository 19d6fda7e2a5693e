/*
 * The three follow choices; their declaration order is the order of the picker rows.
 */
package com.obvolin.obvolin.ui.task.details.menu.notifications

enum class NotificationFollowType {
    ALL_UPDATES, ONLY_MESSAGES, NOT_FOLLOW,
}
