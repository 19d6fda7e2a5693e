// Stand-in for the Aztec rich-text editor: the formats the toolbar applies.
package org.wordpress.aztec

interface ITextFormat

enum class AztecTextFormat : ITextFormat {
    FORMAT_BOLD, FORMAT_ITALIC, FORMAT_UNDERLINE, FORMAT_STRIKETHROUGH, FORMAT_UNORDERED_LIST
}
