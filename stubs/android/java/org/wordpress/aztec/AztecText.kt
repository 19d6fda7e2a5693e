// Stand-in for the Aztec rich-text editor (the fork the app uses): an EditText that takes HTML in
// and gives HTML out (through androidx HtmlCompat), keeps the attributes of each <img>, draws
// overlays on images, reports taps on images and links, and applies the toolbar's formats.
package org.wordpress.aztec

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import org.wordpress.aztec.plugins.IAztecPlugin
import org.xml.sax.Attributes
import kotlin.math.abs

/** Loads the picture behind an image's src; onLoaded gets null when it can't. */
interface ImageGetter {
    fun loadImage(source: String, maxWidth: Int, onLoaded: (Drawable?) -> Unit)
}

open class AztecText : AppCompatEditText {

    fun interface AttributePredicate {
        fun matches(attrs: Attributes): Boolean
    }

    fun interface OnImageTappedListener {
        fun onImageTapped(attrs: AztecAttributes, naturalWidth: Int, naturalHeight: Int)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    internal val plugins = mutableListOf<IAztecPlugin>()
    internal var imageGetter: ImageGetter? = null
    internal var onImageTappedListener: OnImageTappedListener? = null
    internal var isLinkTapEnabled = false
    private var focusOnVisible = true
    private var isInCalypsoMode = true
    private var exceptionHandler: AztecExceptionHandler? = null
    private var downX = 0f
    private var downY = 0f

    /** The editor always holds an Editable, so callers get a non-null one. */
    override fun getText(): Editable = super.getText() ?: SpannableStringBuilder()

    fun setFocusOnVisible(focus: Boolean) {
        focusOnVisible = focus
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (focusOnVisible && changedView === this && visibility == View.VISIBLE) requestFocus()
    }

    /**
     * Only stores the flag, and nothing in this stub reads it, so HTML is read and written the
     * same way in either mode, unlike Aztec, where calypso mode changes how paragraphs and line
     * breaks are parsed and written.
     */
    fun setCalypsoMode(isCompatibleMode: Boolean) {
        isInCalypsoMode = isCompatibleMode
    }

    fun enableCrashLogging(helper: AztecExceptionHandler.ExceptionHandlerHelper) {
        exceptionHandler?.teardown()
        exceptionHandler = AztecExceptionHandler(helper, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exceptionHandler?.teardown()
        exceptionHandler = null
    }

    // ---- HTML in ----

    open fun fromHtml(source: String, isInit: Boolean, internal: Boolean) {
        // isInit and internal are ignored, and the HTML goes through androidx HtmlCompat rather
        // than Aztec's own parser, so markup HtmlCompat does not know is dropped and the spans can
        // differ from what Aztec builds.
        val spanned = try {
            parse(source, true)
        } catch (e: Exception) {
            exceptionHandler?.logIfNeeded(e)
            return
        }
        setText(spanned)
    }

    /**
     * shouldSkipTidying is ignored in this stub, and the call behaves as the three-argument
     * fromHtml with isInit true.
     */
    fun fromHtml(source: String, shouldSkipTidying: Boolean) {
        fromHtml(source, true, false)
    }

    /** The text the editor shows for this HTML. */
    fun parseHtml(html: String): String = parse(html, false).toString()

    private fun parse(html: String, loadImages: Boolean): SpannableStringBuilder {
        var source = html
        plugins.forEach { source = it.beforeHtmlParsed(source) }
        val media = ArrayList<AztecAttributes>()
        source = IMG_TAG.replace(source) { tag ->
            val attrs = AztecAttributes()
            ATTRIBUTE.findAll(tag.groupValues[1]).forEach { a ->
                val value = a.groups[2]?.value ?: a.groups[3]?.value ?: a.groups[4]?.value ?: ""
                attrs.setValue(a.groupValues[1], unescape(value))
            }
            media.add(attrs)
            "<img src=\"$MEDIA_MARKER${media.size - 1}\">"
        }
        val text = SpannableStringBuilder(
            HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_COMPACT, { ColorDrawable(Color.TRANSPARENT) }, null)
        )
        text.getSpans(0, text.length, ImageSpan::class.java).forEach { image ->
            val attrs = image.source?.removePrefix(MEDIA_MARKER)?.toIntOrNull()?.let { media.getOrNull(it) }
                ?: AztecAttributes()
            val start = text.getSpanStart(image)
            val end = text.getSpanEnd(image)
            text.removeSpan(image)
            val span = AztecMediaSpan(this, ColorDrawable(PLACEHOLDER_COLOR), attrs)
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (loadImages) loadImage(span)
        }
        while (text.isNotEmpty() && text[text.length - 1] == '\n') text.delete(text.length - 1, text.length)
        return text
    }

    private fun loadImage(span: AztecMediaSpan) {
        val src = span.attributes.getValue("src") ?: return
        imageGetter?.loadImage(src, maxImageWidth()) { drawable ->
            if (drawable != null && editableText.getSpanStart(span) >= 0) {
                span.drawable = drawable
                refreshText()
            }
        }
    }

    // ---- HTML out ----

    fun toFormattedHtml(): String {
        val text = SpannableStringBuilder(editableText)
        val media = ArrayList<AztecAttributes>()
        text.getSpans(0, text.length, AztecMediaSpan::class.java).sortedBy { text.getSpanStart(it) }.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(ImageSpan(span.drawable, MEDIA_MARKER + media.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            media.add(span.attributes)
        }
        // The markup is HtmlCompat's output, with each line in its own paragraph and the dir
        // attribute stripped, not Aztec's own serializer and source formatting, so tags and
        // spacing can differ from what Aztec writes.
        var html = HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            .replace(" dir=\"ltr\"", "")
        html = MEDIA_IMG.replace(html) { img ->
            val attrs = media[img.groupValues[1].toInt()]
            "<img" + (0 until attrs.length).joinToString("") { " ${attrs.getQName(it)}=\"${escape(attrs.getValue(it))}\"" } + ">"
        }
        plugins.forEach { html = it.afterHtmlWritten(html) }
        return html.trim()
    }

    // ---- media ----

    private fun mediaSpans(predicate: AttributePredicate): List<AztecMediaSpan> =
        editableText.getSpans(0, editableText.length, AztecMediaSpan::class.java).filter { predicate.matches(it.attributes) }

    fun insertImage(drawable: Drawable?, attributes: Attributes) {
        val span = AztecMediaSpan(this, drawable ?: ColorDrawable(PLACEHOLDER_COLOR), AztecAttributes(attributes))
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(start)
        val image = SpannableStringBuilder(OBJECT_CHAR)
        image.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editableText.replace(start, end, image)
        setSelection(start + 1)
    }

    fun updateElementAttributes(predicate: AttributePredicate, attrs: AztecAttributes) {
        mediaSpans(predicate).forEach { it.attributes = AztecAttributes(attrs) }
    }

    fun setOverlay(predicate: AttributePredicate, index: Int, overlay: Drawable?, gravity: Int) {
        mediaSpans(predicate).forEach { it.setOverlay(index, overlay, gravity) }
        invalidate()
    }

    fun clearOverlays(predicate: AttributePredicate) {
        mediaSpans(predicate).forEach { it.clearOverlays() }
        invalidate()
    }

    fun removeMedia(predicate: AttributePredicate) {
        val text = editableText
        mediaSpans(predicate).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            if (start >= 0) text.delete(start, end)
        }
    }

    /** Lays the text out again, so images that changed size or picture are redrawn. */
    fun refreshText() {
        val text = editableText
        text.getSpans(0, text.length, AztecMediaSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(span, start, end, flags)
        }
        requestLayout()
        invalidate()
    }

    internal fun maxImageWidth(): Int {
        val available = width - totalPaddingLeft - totalPaddingRight
        return if (available > 0) available else resources.displayMetrics.widthPixels
    }

    // ---- taps ----

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(event.x - downX) < slop && abs(event.y - downY) < slop && handleTap(event.x, event.y)) return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun handleTap(x: Float, y: Float): Boolean {
        val layout = layout ?: return false
        val text = editableText
        val line = layout.getLineForVertical((y - totalPaddingTop + scrollY).toInt())
        val tapX = x - totalPaddingLeft + scrollX
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        onImageTappedListener?.let { listener ->
            text.getSpans(lineStart, lineEnd, AztecMediaSpan::class.java).forEach { span ->
                val start = text.getSpanStart(span)
                val left = layout.getPrimaryHorizontal(start)
                if (start >= lineStart && tapX >= left && tapX <= left + span.bounds().width()) {
                    listener.onImageTapped(span.attributes, span.drawable.intrinsicWidth, span.drawable.intrinsicHeight)
                    return true
                }
            }
        }
        if (isLinkTapEnabled) {
            val offset = layout.getOffsetForHorizontal(line, tapX)
            text.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let {
                it.onClick(this)
                return true
            }
        }
        return false
    }

    // ---- formats (from the toolbar) ----

    fun toggleFormat(format: ITextFormat) {
        // Only these five formats do anything and any other ITextFormat is ignored, whereas Aztec
        // also handles headings, quotes, ordered lists and its other formats.
        when (format) {
            AztecTextFormat.FORMAT_BOLD -> toggleCharacterStyle(
                { it is StyleSpan && it.style == android.graphics.Typeface.BOLD }) { StyleSpan(android.graphics.Typeface.BOLD) }
            AztecTextFormat.FORMAT_ITALIC -> toggleCharacterStyle(
                { it is StyleSpan && it.style == android.graphics.Typeface.ITALIC }) { StyleSpan(android.graphics.Typeface.ITALIC) }
            AztecTextFormat.FORMAT_UNDERLINE -> toggleCharacterStyle({ it is UnderlineSpan }) { UnderlineSpan() }
            AztecTextFormat.FORMAT_STRIKETHROUGH -> toggleCharacterStyle({ it is StrikethroughSpan }) { StrikethroughSpan() }
            AztecTextFormat.FORMAT_UNORDERED_LIST -> toggleBulletList()
        }
    }

    private fun toggleCharacterStyle(matches: (CharacterStyle) -> Boolean, create: () -> CharacterStyle) {
        val text = editableText
        val start = selectionStart
        val end = selectionEnd
        if (start < 0 || start == end) return
        val existing = text.getSpans(start, end, CharacterStyle::class.java).filter(matches)
        val covered = existing.any { text.getSpanStart(it) <= start && text.getSpanEnd(it) >= end }
        removeWithin(text, existing, start, end) { create() }
        if (!covered) text.setSpan(create(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /** Takes the spans off start..end and keeps the parts of them outside it. */
    private fun <T : Any> removeWithin(text: Editable, spans: List<T>, start: Int, end: Int, copy: (T) -> Any) {
        spans.forEach { span ->
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            text.removeSpan(span)
            if (spanStart < start) text.setSpan(copy(span), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (spanEnd > end) text.setSpan(copy(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    private fun toggleBulletList() {
        val text = editableText
        val from = text.lastIndexOf('\n', (selectionStart - 1).coerceAtLeast(0)).let { if (selectionStart <= 0 || it < 0) 0 else it + 1 }
        val to = text.indexOf('\n', selectionEnd.coerceAtLeast(0)).let { if (it < 0) text.length else it }
        val bullets = text.getSpans(from, to, BulletSpan::class.java)
        if (bullets.isNotEmpty()) {
            bullets.forEach { text.removeSpan(it) }
            return
        }
        var lineStart = from
        while (lineStart <= to) {
            val lineEnd = text.indexOf('\n', lineStart).let { if (it < 0 || it > to) to else it }
            val spanEnd = if (lineEnd < text.length) lineEnd + 1 else lineEnd
            text.setSpan(BulletSpan(), lineStart, spanEnd, Spanned.SPAN_PARAGRAPH)
            lineStart = lineEnd + 1
        }
    }

    /** Colours the selected text; null gives it back the default colour. */
    fun applyTextColor(color: Int?) {
        val text = editableText
        val start = selectionStart
        val end = selectionEnd
        if (start < 0 || start == end) return
        removeWithin(text, text.getSpans(start, end, ForegroundColorSpan::class.java).toList(), start, end) {
            ForegroundColorSpan(it.foregroundColor)
        }
        if (color != null) text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /** The colour of the text at the cursor, null for the default one. */
    fun textColorAtSelection(): Int? {
        val start = selectionStart.coerceAtLeast(0)
        return editableText.getSpans(start, start, ForegroundColorSpan::class.java).lastOrNull()?.foregroundColor
    }

    private companion object {
        const val MEDIA_MARKER = "aztec-media:"
        const val OBJECT_CHAR = "\uFFFC"
        val PLACEHOLDER_COLOR = Color.parseColor("#E8EBEF")
        val IMG_TAG = Regex("<img\\b([^>]*?)/?>", RegexOption.IGNORE_CASE)
        val ATTRIBUTE = Regex("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))")
        val MEDIA_IMG = Regex("<img src=\"aztec-media:(\\d+)\">")

        fun escape(value: String) = value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

        fun unescape(value: String) = value.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
            .replace("&gt;", ">").replace("&amp;", "&")
    }
}

/** An image in the editor with the attributes of its <img> element and the overlays drawn on it. */
internal class AztecMediaSpan(
    private val editor: AztecText,
    var drawable: Drawable,
    var attributes: AztecAttributes
) : ReplacementSpan() {

    private val overlays = sortedMapOf<Int, Pair<Drawable, Int>>()

    fun setOverlay(index: Int, overlay: Drawable?, gravity: Int) {
        if (overlay == null) overlays.remove(index) else overlays[index] = overlay to gravity
    }

    fun clearOverlays() = overlays.clear()

    /** The picture's size, scaled down to the editor's width. */
    fun bounds(): Rect {
        val maxWidth = editor.maxImageWidth()
        var width = drawable.intrinsicWidth
        var height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            width = maxWidth
            height = maxWidth / 2
        } else if (width > maxWidth) {
            height = height * maxWidth / width
            width = maxWidth
        }
        return Rect(0, 0, width, height)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = bounds()
        if (fm != null) {
            fm.ascent = -bounds.height()
            fm.descent = 0
            fm.top = fm.ascent
            fm.bottom = 0
        }
        return bounds.width()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val bounds = bounds()
        canvas.save()
        canvas.translate(x, (bottom - bounds.height()).toFloat())
        drawable.bounds = bounds
        drawable.draw(canvas)
        overlays.values.forEach { (overlay, gravity) ->
            val area = Rect()
            val width = overlay.intrinsicWidth.takeIf { it > 0 } ?: bounds.width()
            val height = overlay.intrinsicHeight.takeIf { it > 0 } ?: bounds.height()
            Gravity.apply(gravity, width, height, bounds, area)
            overlay.bounds = area
            overlay.draw(canvas)
        }
        canvas.restore()
    }
}
