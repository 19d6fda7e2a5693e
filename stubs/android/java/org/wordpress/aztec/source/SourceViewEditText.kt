// Stand-in for the Aztec rich-text editor: the plain HTML source editor.
package org.wordpress.aztec.source

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SourceViewEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** In calypso mode paragraphs are shown as blank lines instead of <p> tags. */
    var isInCalypsoMode = true
        private set

    fun setCalypsoMode(isCompatibleMode: Boolean) {
        isInCalypsoMode = isCompatibleMode
    }
}
