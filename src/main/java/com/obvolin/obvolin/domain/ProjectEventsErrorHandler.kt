package com.obvolin.obvolin.domain

/**
 * Error handler for the project created/updated subscriptions; errors are ignored
 *
 * @suppress
 */
val ProjectEventsErrorHandler = { error: Throwable -> }
