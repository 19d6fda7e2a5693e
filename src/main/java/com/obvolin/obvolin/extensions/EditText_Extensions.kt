/*
 * Runs action on a click and on gaining focus, so it fires whichever event a tap delivers; losing
 * focus runs the optional callback.
 */
package com.obvolin.obvolin.extensions

import android.view.View
import android.widget.EditText

fun EditText.doOnFocusAndClick(actionOnFocusCleared: (() -> Unit)? = null, action: () -> Unit) {
    setOnClickListener {
        action()
    }

    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            action()
        } else {
            actionOnFocusCleared?.invoke()
        }
    }
}

fun View.clearFocusWithKeyboard() {
    clearFocus()
    showKeyboard(false)
}
