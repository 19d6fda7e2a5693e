// Stand-in for the Aztec rich-text editor (the fork the app uses): what the toolbar reports.
package org.wordpress.aztec.toolbar

import org.wordpress.aztec.ITextFormat

interface IAztecToolbarClickListener {
    fun onToolbarCollapseButtonClicked()
    fun onToolbarExpandButtonClicked()
    fun onToolbarFormatButtonClicked(format: ITextFormat, isKeyboardShortcut: Boolean)
    fun onToolbarHeadingButtonClicked()
    fun onToolbarHtmlButtonClicked()
    fun onToolbarListButtonClicked()
    fun onToolbarMediaButtonClicked(): Boolean
    fun onToolbarColorButtonClicked(color: Int?)
    fun onAttachButtonClicked()
}
