/*
 * Turns comment text into styled text with tappable web links, and defines the view type numbers
 * the adapter switches on. buildSpannable makes two passes. First, markdown links [text](url) are
 * replaced by their text, with a span that opens the url. Then bare links in the rebuilt text get
 * a span where none exists yet. webLinkHref decides which markdown targets count as web links.
 */
@file:JvmName("CommentsRecyclerAdapterKt")

package com.obvolin.obvolin.ui.comments

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.regex.Pattern
import kotlin.text.startsWith

/**
 * Returned by getItemViewType and matched in onCreateViewHolder, so each value must stay unique.
 */
internal const val DATE_TYPE = 1
internal const val SYSTEM_MESSAGE_TYPE = 2
internal const val TEXT_MESSAGE_TYPE = 3
internal const val MY_TEXT_MESSAGE_TYPE = 4
internal const val TEXT_MESSAGE_WITH_AVATAR_TYPE = 5

fun buildSpannable(input: String): SpannableStringBuilder {
    val markdownLinkRegex = Pattern.compile("\\[(.+?)]\\((.+?)\\)")
    val autoLinkRegex = Pattern.compile("(?<=^|\\s)((?:https?:\\/\\/)?(?:www\\.)?[a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9](?:\\.[a-zA-Z]{2,})+[-a-zA-Z0-9()@:%_\\+.~#?&//=]*)")

    val matcher = markdownLinkRegex.matcher(input)
    val spannable = SpannableStringBuilder()
    var lastEnd = 0

    // Replace markdown links [text](url) with clickable text
    while (matcher.find()) {
        spannable.append(input.substring(lastEnd, matcher.start()))

        val linkText = matcher.group(1)!!
        val url = matcher.group(2)!!
        val start = spannable.length
        spannable.append(linkText)
        val end = spannable.length

        val linkHref = webLinkHref(url)
        // A target with another scheme keeps its text but gets no span; lastEnd still moves past
        // the match, or else the next append would copy the markdown source again.
        if (linkHref == null) {
            lastEnd = matcher.end()
            continue
        }

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkHref)))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ds.linkColor
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        lastEnd = matcher.end()
    }

    spannable.append(input.substring(lastEnd))

    // Make bare URLs clickable where no link span exists yet
    val finalText = spannable.toString()
    val autoMatcher = autoLinkRegex.matcher(finalText)

    while (autoMatcher.find()) {
        val url = autoMatcher.group(1)!!
        val start = autoMatcher.start(1)
        val end = autoMatcher.end(1)

        // A span already overlapping the match, such as one from a markdown link, blocks a second
        // one.
        val existingSpans = spannable.getSpans(start, end, ClickableSpan::class.java)
        if (existingSpans.isEmpty()) {
            val href = if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) url else "https://$url"

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return spannable
}

private fun webLinkHref(url: String): String? {
    val trimmed = url.trim()
    val scheme = Uri.parse(trimmed).scheme
    return when {
        scheme == null -> "https://$trimmed"
        scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true) -> trimmed
        else -> null
    }
}
