/*
 * Draws a square bitmap of the requested size. It fills a circle or the whole square with the
 * colour from the shared randomColors, then centres the name's first character on it, upper-cased
 * and in bold white. The bitmap is wrapped as a BitmapDrawable against the context's resources.
 */
package com.obvolin.obvolin.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable

/**
 * Placeholder avatar: the first letter of a name, white, on a coloured square or circle.
 */
object AvatarGenerator {

    /**
     * Built once for the object and used by every call, so all avatars take their colours from the
     * same source.
     */
    private val randomColors = RandomColors(AvatarConstants.COLOR700)

    fun avatarImage(context: Context, size: Int, shape: Int, name: String): BitmapDrawable {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = randomColors.getColor() }
        // Any shape value other than AvatarConstants.CIRCLE gives a filled square.
        if (shape == AvatarConstants.CIRCLE) {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, background)
        } else {
            canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), background)
        }

        // Leading spaces are trimmed first, so " anna" gives "A". An empty or all-blank name gives
        // an empty letter, and only the background is drawn.
        val letter = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: ""
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFFFFFF.toInt()
            // The letter is half as tall as the bitmap, so a size of 96 gives 48-pixel text.
            textSize = size / 2f
            typeface = Typeface.DEFAULT_BOLD
        }
        val bounds = Rect()
        textPaint.getTextBounds(letter, 0, letter.length, bounds)
        // x is half the width left over beside the letter. The baseline is half the glyph's height
        // below the centre. For size 100 and a glyph 30 wide and 36 tall, x = 35 and y = 68.
        canvas.drawText(
            letter,
            (size - textPaint.measureText(letter)) / 2f,
            size / 2f + bounds.height() / 2f,
            textPaint
        )

        return BitmapDrawable(context.resources, bitmap)
    }
}
