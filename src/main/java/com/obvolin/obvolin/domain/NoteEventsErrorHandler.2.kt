package com.obvolin.obvolin.domain

/**
 * Error handler for the note event subscriptions; errors are ignored
 *
 * @suppress
 */
val NoteEventsErrorHandler = { error: Throwable -> }
