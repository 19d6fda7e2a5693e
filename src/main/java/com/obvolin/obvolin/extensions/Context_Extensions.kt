/*
 * Extension helpers that open a link, make the system bars transparent, read the navigation bar
 * height and size a grid from screen width. The Uri helpers ask the ContentResolver for a MIME
 * type, display name or byte size, and each falls back to a default ("text/plain", the last path
 * segment, or -1).
 */
package com.obvolin.obvolin.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Browser
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import java.util.Locale

fun Context.openUrl(url: String) {
  val pathIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
  pathIntent.putExtra(Browser.EXTRA_APPLICATION_ID, this.packageName)
  // A missing handler for the URL is only logged, so callers never see ActivityNotFoundException.
  try {
  startActivity(pathIntent)
  } catch (e: ActivityNotFoundException) {
    Log.w("URLSpan", "Actvity was not found for intent, $pathIntent")
  }
}

@Suppress("DEPRECATION")
fun Activity.transparentStatusAndNavigation(systemUiScrim: Int = Color.parseColor("#40000000")) {
  val window: Window = window
  val attrs: WindowManager.LayoutParams = window.attributes
  window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
      View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
      View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
  // Clears both translucent flags so the transparent bar colors set below are used; the layout
  // flags above let content draw behind the bars.
  attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv() and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.inv())
  window.statusBarColor = Color.TRANSPARENT
  window.navigationBarColor = Color.TRANSPARENT

  window.attributes = attrs
}

fun Context.bottomNavBarHeight(defaultHeight: Int): Int {
  val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
  // A resource id of 0 means the platform has no such dimension, so defaultHeight is returned.
  return if (resourceId > 0) {
    resources.getDimensionPixelSize(resourceId)
  } else {
    defaultHeight
  }
}

fun Context.getMimeType(uri: Uri): String {
  var mimeType: String? = null
  // For a file URI the extension is lower-cased first, e.g. photo.JPG gives jpg and so image/jpeg;
  // any other scheme or unknown type ends as text/plain.
  when (uri.scheme) {
    ContentResolver.SCHEME_CONTENT -> {
      mimeType = contentResolver.getType(uri)
    }
    ContentResolver.SCHEME_FILE -> {
      val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.US))
    }
  }
  return mimeType ?: "text/plain"
}

fun Context.calculateNoOfColumns(columnWidthDp: Float, paddingDp: Float): Int {
  val displayMetrics = resources.displayMetrics
  val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
  // Example: 1080 px at density 2.75 is about 392.7 dp; minus 16 dp padding, divided by 120 dp
  // columns, is 3.14, truncated to 3.
  return ((screenWidthDp - paddingDp) / columnWidthDp).toInt()
}

fun Context.getFileName(uri: Uri): String? {
  var result: String? = null
  if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
      if (cursor.moveToFirst()) {
        val idx =
          cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (idx >= 0) result = cursor.getString(idx)
      }
    }
  }
  // Without a display name, falls back to the text after the path's last slash, e.g. /docs/a.pdf
  // gives a.pdf.
  if (result == null) {
    result = uri.path
    val cut = result?.lastIndexOf('/') ?: -1
    if (cut != -1) {
      result = result?.substring(cut + 1)
    }
  }
  return result
}

fun Uri.length(context: Context): Long {
  val assetFileDescriptorFileSize = try {
    context.contentResolver
      .openAssetFileDescriptor(this, "r")
      .use { assetFileDescriptor -> assetFileDescriptor?.length }
  } catch (e: FileNotFoundException) {
    null
  }

  // A length of -1 means unknown, so the size column is tried next.
  if (assetFileDescriptorFileSize != null && assetFileDescriptorFileSize != -1L) {
    return assetFileDescriptorFileSize
  }


  if (this.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
    context.contentResolver.query(
      this,
      arrayOf(OpenableColumns.SIZE),
      null,
      null,
      null
    ).use { metadataCursor ->
      metadataCursor?.let {
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
        if (sizeIndex != -1) {
          it.moveToFirst()
          // Any exception while reading the size yields -1.
          return kotlin.runCatching { it.getLong(sizeIndex) }.getOrDefault(-1)
        }
      }
    }
  }

  return -1
}
