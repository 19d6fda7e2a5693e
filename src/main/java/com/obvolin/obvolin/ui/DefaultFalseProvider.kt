/*
 * Singleton Boolean supplier whose invoke always returns false, shared through the static INSTANCE
 * field.
 */
package com.obvolin.obvolin.ui

class DefaultFalseProvider private constructor() : () -> Boolean by { false } {
    companion object {
        @JvmField val INSTANCE = DefaultFalseProvider()
    }
}
