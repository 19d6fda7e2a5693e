/*
 * Shows one attachment full-screen. onCreate passes the "ID" extra to the view model, then reads
 * the view model's attachment value once to fill the toolbar, creator, relative creation time and
 * either an image preview or a file-info panel. Delete goes through a confirmation dialog and
 * download goes through the system DownloadManager. A progress dialog follows the view model's
 * loading flag, and the screen closes when deletion is reported.
 */
package com.obvolin.obvolin.ui.attachments.file

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.distinctUntilChanged

import com.obvolin.obvolin.core.glide.GlideSuccessListener
import com.obvolin.obvolin.databinding.ActivityAttachmentFileBinding
import com.obvolin.obvolin.extensions.getMimeTypeImage
import com.obvolin.obvolin.extensions.shareText
import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import org.joda.time.format.ISODateTimeFormat
import org.ocpsoft.prettytime.PrettyTime

@AndroidEntryPoint
class AttachmentFileActivity : Hilt_AttachmentFileActivity() {

    private lateinit var binding: ActivityAttachmentFileBinding
    private val viewModel: AttachmentFileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before any view is filled. A missing "ID" extra becomes an empty string rather
        // than null.
        viewModel.setAttachment(intent.getStringExtra("ID") ?: "")
        binding = ActivityAttachmentFileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }
        // An absent CAN_DELETE extra defaults to true, so callers must pass false to hide the
        // delete button.
        val canDelete = intent.getBooleanExtra("CAN_DELETE", true)
        binding.imageDelete.visibility = if (canDelete) View.VISIBLE else View.GONE
        binding.imageDelete.setOnClickListener {
            // Deletion starts only after the user confirms. Cancel has no listener, so it just
            // closes the dialog.
            AlertDialog.Builder(this)
                .setTitle("Delete Attachment")
                .setMessage("Are you sure you want to delete this attachment?")
                .setPositiveButton("Delete") { _, _ ->
                    viewModel.deleteAttachment()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        binding.imageShare.setOnClickListener {
            // If the attachment or its url is null, an empty string is shared.
            shareText(viewModel.attachment.value?.url ?: "")
        }

        binding.toolbarTitle.text = viewModel.attachment.value?.name

        binding.creator.text = viewModel.attachment.value?.creator?.fullName
        // createdAt is parsed as an ISO 8601 date-time and formatted by PrettyTime in US English,
        // then lowercased, e.g. "3 days ago". A null createdAt leaves the field empty.
        binding.createdAt.text =
            viewModel.attachment.value?.createdAt?.let { createdAt ->
                ISODateTimeFormat.dateTime().parseDateTime(createdAt as? String)
                    ?.toMutableDateTime()?.let {
                        PrettyTime(Locale.US).format(it.toDate()).lowercase()
                    }
            }

        binding.downloadFileButton.setOnClickListener {
            val request: DownloadManager.Request =
                DownloadManager.Request(Uri.parse(viewModel.attachment.value?.url))
            request.setTitle(viewModel.attachment.value?.name)
            request.setDescription("File is being downloaded...")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is saved in the public Downloads directory under the attachment's name.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                viewModel.attachment.value?.name
            );
            val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns at once, so the toast reports only that the download was queued, not
            // that it finished.
            downloadManager.enqueue(request)
            Toast.makeText(this, "File downloading started", Toast.LENGTH_SHORT).show()
        }

        // Both closures below share this reference. Dismissing at ON_DESTROY keeps an open dialog
        // from outliving the activity's window.
        var dialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog?.dismiss()
        })
        viewModel.loadingDialog.observe(this) {
            if (it) {
                // Dismissing any earlier dialog first means repeated true values never stack
                // several dialogs.
                dialog?.dismiss()
                dialog =
                    ProgressDialog.show(
                        this,
                        "",
                        "Loading. Please wait...",
                        true
                    )
            } else {
                dialog?.dismiss()
            }
        }

        // distinctUntilChanged keeps a repeated true from showing the toast and calling finish
        // twice.
        viewModel.attachmentDeleted.distinctUntilChanged().observe(this) {
            if (it) {
                Toast.makeText(this, "Attachment deleted", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // A content type such as "image/png" takes the Glide preview path. A null content type
        // counts as not an image.
        val isImage = viewModel.attachment.value?.contentType?.startsWith("image") ?: false
        if (isImage) {
            binding.loading.isVisible = true
            Glide.with(this@AttachmentFileActivity)
                .load(viewModel.attachment.value!!.url)
                .addListener(GlideSuccessListener {
                    // The spinner is hidden only from the success callback.
                    binding.loading.isVisible = false
                })
                .into(binding.imageView)
        } else {
            binding.fileInfoLayout.visibility = View.VISIBLE
            binding.name.text = viewModel.attachment.value?.name
            // The icon comes from the content type together with the file name. A null content
            // type gives resource id 0.
            val idImage =
                viewModel.attachment.value?.contentType?.getMimeTypeImage(viewModel.attachment.value?.name ?: "")
                    ?: 0
            binding.fileFormat.setImageResource(idImage)
        }

    }

    override fun onResume() {
        super.onResume()
        // The flags are reapplied on every resume rather than once in onCreate, so coming back to
        // the screen hides the bars again.
        hideSystemUi()
    }

    private fun hideSystemUi() {
        // The layout flags lay content out as if the bars were absent. IMMERSIVE_STICKY lets a
        // swipe show the bars briefly, after which they hide again.
        binding.imageView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }

}
