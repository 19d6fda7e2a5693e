/*
 * Is an edit text that drops programmatic setText calls while the user is typing. Each constructor
 * registers a listener that stores the time of the latest text change in lastTimeChanged. setText
 * then skips the update while the view has focus and that change is at most 1200 ms old.
 */
package com.obvolin.obvolin.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obvolin.obvolin.ui.login.afterTextChanged

class NonInterceptEditText: AppCompatEditText {

    var lastTimeChanged = 0L

    constructor(context: Context): super(context) {
        this.afterTextChanged {
            lastTimeChanged = System.currentTimeMillis()
        }
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        this.afterTextChanged {
            lastTimeChanged = System.currentTimeMillis()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        this.afterTextChanged {
            lastTimeChanged = System.currentTimeMillis()
        }
    }

    // Ignore programmatic text updates while the user is actively typing
    override fun setText(text: CharSequence?, type: BufferType?) {
        // For example, a change at 10000 ms blocks setText until 11200 ms, while a view without
        // focus always accepts it.
        if (hasFocus() && System.currentTimeMillis() - lastTimeChanged <= 1200) return
        super.setText(text, type)
    }
}
