/*
 * Wraps two Activity actions: the Play in-app review flow, which reports through a callback, and
 * sharing plain text through the system app chooser.
 */
package com.obvolin.obvolin.extensions

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.showRateDialog(onRateDialogResult: (Boolean) -> Unit) {
    val manager = ReviewManagerFactory.create(this)
    val request: Task<ReviewInfo> = manager.requestReviewFlow()
    // The callback gets true once the launched review flow completes, whether or not a review was
    // left, and false only when requesting the flow fails.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener { _ ->
                onRateDialogResult(true)
            }
        } else {
            onRateDialogResult(false)
        }
    }

}

fun Activity.shareText(string: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, string)
    intent.type = "text/plain"
    startActivity(Intent.createChooser(intent, null))
}
