// Stand-in for the Aztec rich-text editor: keeps underline as the CSS span
// <span style="text-decoration: underline;"> in the HTML while the editor works with <u>.
package org.wordpress.aztec.plugins

class CssUnderlinePlugin : IAztecPlugin {
    private val cssSpan = Regex(
        "<span\\s+style=\"\\s*text-decoration\\s*:\\s*underline\\s*;?\\s*\">(.*?)</span>",
        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
    )

    override fun beforeHtmlParsed(html: String): String = cssSpan.replace(html) { "<u>${it.groupValues[1]}</u>" }

    override fun afterHtmlWritten(html: String): String =
        html.replace("<u>", "<span style=\"text-decoration: underline;\">").replace("</u>", "</span>")
}
