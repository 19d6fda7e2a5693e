/*
 * Two-value enum for sign-up screens: DATA and CODE.
 */
package com.obvolin.obvolin.ui.signup

enum class Screen {
    DATA,
    CODE
}
