/*
 * Lifecycle states of ObservableTask, where COMPLETE, ERROR and CANCELED end its state stream.
 */
package com.obvolin.obvolin.core.uploads

enum class TaskStatus {
    WAITING,
    IN_PROGRESS,
    COMPLETE,
    ERROR,
    CANCELED
}
