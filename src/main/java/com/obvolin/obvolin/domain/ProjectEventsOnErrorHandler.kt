package com.obvolin.obvolin.domain

/**
 * Error handler for the project deleted subscription; errors are ignored
 *
 * @suppress
 */
val ProjectEventsOnErrorHandler = { error: Throwable -> }
