// Stand-in for the Aztec rich-text editor: joins the visual editor with its toolbar and settings.
package org.wordpress.aztec

import org.wordpress.aztec.plugins.IAztecPlugin
import org.wordpress.aztec.source.SourceViewEditText
import org.wordpress.aztec.toolbar.AztecToolbar
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener

class Aztec private constructor(
    val visualEditor: AztecText,
    val toolbar: AztecToolbar,
    toolbarClickListener: IAztecToolbarClickListener
) {
    /** The HTML source editor; none is set up by [with] with a visual editor only. */
    val sourceEditor: SourceViewEditText? = null

    init {
        toolbar.setEditor(visualEditor, toolbarClickListener)
    }

    fun setImageGetter(imageGetter: ImageGetter): Aztec = apply { visualEditor.imageGetter = imageGetter }

    fun setOnImageTappedListener(listener: AztecText.OnImageTappedListener): Aztec =
        apply { visualEditor.onImageTappedListener = listener }

    fun setLinkTapEnabled(enabled: Boolean): Aztec = apply { visualEditor.isLinkTapEnabled = enabled }

    fun addPlugin(plugin: IAztecPlugin): Aztec = apply { visualEditor.plugins.add(plugin) }

    companion object {
        @JvmStatic
        fun with(visualEditor: AztecText, toolbar: AztecToolbar, toolbarClickListener: IAztecToolbarClickListener) =
            Aztec(visualEditor, toolbar, toolbarClickListener)
    }
}
