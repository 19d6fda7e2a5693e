package com.obvolin.obvolin.domain

/**
 * Error handler for the scheduled event created/updated subscriptions; errors are ignored
 *
 * @suppress
 */
val ScheduleEventEventsErrorHandler = { error: Throwable -> }
