package com.obvolin.obvolin.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

/** A small PNG picture in the app's cache folder, as a picker hands it back (a file Uri). */
fun picture(context: Context, name: String): Uri {
    val file = File(context.cacheDir, name)
    ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file)
    return Uri.fromFile(file)
}

/** Answers the picker that [activity] started last for a result with [uri], as a picker does. */
fun pick(activity: Activity, uri: Uri) {
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
}
