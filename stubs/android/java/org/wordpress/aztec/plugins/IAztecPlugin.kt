// Stand-in for the Aztec rich-text editor: a plugin rewrites the HTML going into and out of the editor.
package org.wordpress.aztec.plugins

interface IAztecPlugin {
    /** HTML as given to the editor, before it is parsed. */
    fun beforeHtmlParsed(html: String): String = html

    /** HTML as the editor writes it out. */
    fun afterHtmlWritten(html: String): String = html
}
