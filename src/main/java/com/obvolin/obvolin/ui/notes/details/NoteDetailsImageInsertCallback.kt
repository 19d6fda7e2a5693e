/*
 * Takes the bitmap of a chosen image and, when it is not null, inserts it into the activity's
 * rich-text editor with an overlay. It moves the cursor to the end, hands the image to the view
 * model for upload, and saves the title and HTML description.
 */
package com.obvolin.obvolin.ui.notes.details

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity

internal class NoteDetailsImageInsertCallback(
    private val activity: NoteDetailsActivity,
    private val uri: Uri
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.let {
            activity.binding.apply {
                // Posting to the root view runs the editor work on the UI thread, whichever thread
                // invoked this callback.
                root.post {
                    val (id, attr) = activity.generateAttributesForMedia(uri.toString(), false)
                    activity.aztec!!.visualEditor.insertImage(
                        BitmapDrawable(
                            activity.resources,
                            bitmap
                        ), attr
                    )
                    val mediaName = id
                    // Matching on the generated id limits the overlay and attribute update to the
                    // image just inserted.
                    val elementPredicate = AttachmentIdPredicate(id)
                    activity.aztec!!.visualEditor.setOverlay(
                        elementPredicate,
                        0,
                        ColorDrawable(0x40000000),
                        Gravity.FILL
                    )
                    activity.aztec!!.visualEditor.updateElementAttributes(elementPredicate, attr)
                    activity.aztec!!.visualEditor.setSelection(activity.aztec!!.visualEditor.length())
                    activity.aztec!!.visualEditor.refreshText()
                    // The upload receives the same id that was written into the image element's
                    // attributes.
                    activity.viewModel.uploadDescriptionImage(uri, mediaName)
                    // Saved after insertion, so the stored description already contains the new
                    // image.
                    activity.viewModel.updateTitleAndDescription(
                        title.text.toString(),
                        eventDescription.toFormattedHtml()
                    )
                }
            }
        }
    }
}
