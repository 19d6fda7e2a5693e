/*
 * Shared error callback that accepts any Throwable and does nothing with it.
 */
package com.obvolin.obvolin.ui

import kotlin.Unit

internal object IgnoreError : (Throwable) -> Unit by {}
