/*
 * Shows one video attachment full screen, reading the ID, URL, NAME and CAN_DELETE extras from the
 * launching intent and handing playback to the view model's shared player. The toolbar fades and
 * slides in step with the player controller's visibility. Delete asks for confirmation and then
 * calls the view model, whose loadingDialog and attachmentDeleted LiveData drive a progress dialog
 * and the closing of the screen. Observers are registered before the player is attached and the
 * URL and ID are passed in, at the end of onCreate.
 */
package com.obvolin.obvolin.ui.attachments.video

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.distinctUntilChanged
import androidx.media3.ui.PlayerView
import com.obvolin.obvolin.databinding.ActivityAttachmentVideoBinding
import com.obvolin.obvolin.extensions.shareText
import com.obvolin.obvolin.extensions.toPx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AttachmentVideoActivity : Hilt_AttachmentVideoActivity() {
    private lateinit var binding: ActivityAttachmentVideoBinding

    /**
     * Scoped to the activity by viewModels(), so the player and URL outlive configuration changes.
     */
    private val viewModel: AttachmentVideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAttachmentVideoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.mediaView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener {
                if (it == View.VISIBLE) {
                    // Only animate in from GONE or a partly faded toolbar, so repeated VISIBLE
                    // callbacks don't restart a finished animation.
                    if (binding.toolbar.visibility == View.GONE || binding.toolbar.alpha < 1f) {
                        binding.toolbar.animate().cancel()
                        binding.toolbar.visibility = View.VISIBLE
                        binding.toolbar.animate().alpha(1f).translationY(0f).setDuration(100)
                            .withEndAction(
                                Runnable {

                                }
                            )
                    }
                } else {
                    // Hiding fades out and slides up by 60 converted to pixels, and only sets GONE
                    // once the animation ends; if the controller reappears mid-fade, alpha is
                    // still below 1, so the check above animates it back in.
                    binding.toolbar.animate().alpha(0f).translationY((-60).toPx()).setDuration(100)
                        .withEndAction(
                            Runnable {
                                binding.toolbar.visibility = View.GONE
                            }
                        )
                }
            }
        )

        binding.imageBack.setOnClickListener {
            finish()
        }

        // A missing CAN_DELETE extra defaults to true, so the delete icon shows unless the caller
        // passes false.
        binding.imageDelete.visibility =
            if (intent.getBooleanExtra("CAN_DELETE", true)) View.VISIBLE else View.GONE

        binding.imageDelete.setOnClickListener {

            // Deletion runs only after the user confirms, and a missing ID extra is sent as an
            // empty string.
            AlertDialog.Builder(this)
                .setTitle("Delete Attachment")
                .setMessage("Are you sure you want to delete this attachment?")
                .setPositiveButton("Delete") { dialog, which ->
                    viewModel.deleteAttachment(intent.getStringExtra("ID") ?: "")
                }
                .setNegativeButton("Cancel", null).show()

        }

        binding.imageShare.setOnClickListener {
            // Shares the URL as text, not the video file itself; a missing URL is shared as an
            // empty string.
            shareText(intent.getStringExtra("URL") ?: "")
        }

        binding.toolbarTitle.text = intent.getStringExtra("NAME")

        // A local var captured by both lambdas below, so the ON_DESTROY observer can dismiss
        // whichever dialog the loading observer last showed.
        var progress: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progress?.dismiss()
        })
        viewModel.loadingDialog.observe(this) {
            if (it) {
                // Dismissing first keeps at most one progress dialog open if true arrives twice.
                progress?.dismiss()
                progress = ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else {
                progress?.dismiss()
            }
        }

        // The view model can set true both from its own delete and from the deleted-subject event,
        // so distinctUntilChanged keeps the toast and finish to one run per change.
        viewModel.attachmentDeleted.distinctUntilChanged().observe(this) {
            if (it) {
                Toast.makeText(this, "Attachment deleted", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        binding.mediaView.player = viewModel.player
        // setUrl returns early for a URL it already holds, so a recreated activity does not
        // restart playback.
        viewModel.setUrl(intent.getStringExtra("URL") ?: "")
        // Set last, so the view model's deleted-subject filter matches this attachment from here
        // on.
        viewModel.attachmentId.value = intent.getStringExtra("ID") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since the system bars can come back while the activity is in
        // the background.
        hideSystemUi()
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Hides the status and navigation bars. Sticky immersive lets a swipe show them briefly,
        // and the layout flags keep the content laid out as if the bars were hidden.
        binding.mediaView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

}
