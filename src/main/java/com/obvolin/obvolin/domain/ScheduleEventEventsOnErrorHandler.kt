package com.obvolin.obvolin.domain

/**
 * Error handler for the scheduled event deleted subscription; errors are ignored
 *
 * @suppress
 */
val ScheduleEventEventsOnErrorHandler = { error: Throwable -> }
