/*
 * Shared no-op zero-argument callback that delegates invoke to an empty lambda.
 */
package com.obvolin.obvolin.ui

import kotlin.Unit

internal object EmptyAction : () -> Unit by {}
