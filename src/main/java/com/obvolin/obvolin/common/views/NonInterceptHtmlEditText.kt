/*
 * Extends AztecText so that HTML loaded from outside is dropped while the user is typing. Each
 * constructor logs every text change, stores its time in lastTimeChanged and turns off
 * setFocusOnVisible. fromHtml then skips loads that are not internal while the view has focus and
 * the last change is at most 1200 ms old.
 */
package com.obvolin.obvolin.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.obvolin.obvolin.ui.login.afterTextChanged
import org.wordpress.aztec.AztecText

class NonInterceptHtmlEditText: AztecText {

    var lastTimeChanged = 0L

    constructor(context: Context): super(context) {
        this.afterTextChanged {
            Log.d("ZZZZ", "Changed: $it")
            lastTimeChanged = System.currentTimeMillis()
        }
        setFocusOnVisible(false)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        this.afterTextChanged {
            Log.d("ZZZZ", "Changed: $it")
            lastTimeChanged = System.currentTimeMillis()
        }
        setFocusOnVisible(false)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        this.afterTextChanged {
            Log.d("ZZZZ", "Changed: $it")
            lastTimeChanged = System.currentTimeMillis()
        }
        setFocusOnVisible(false)
    }

    // Ignore external HTML updates while the user is actively typing
    override fun fromHtml(source: String, isInit: Boolean, internal: Boolean) {
        // Calls with internal set still go through, so the editor's own reloads are not blocked by
        // typing.
        if (!internal && hasFocus() && System.currentTimeMillis() - lastTimeChanged <= 1200) return
        super.fromHtml(source, isInit, internal)
    }
}
