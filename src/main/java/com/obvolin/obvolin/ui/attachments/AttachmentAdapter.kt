/*
 * Shows attachments in a RecyclerView, each row with a file name, a format icon and, when one is
 * available, an image preview loaded with Glide. The owner registers click callbacks and pushes
 * the whole list through setItems, which rebinds every row. Binding branches on the Attachment
 * subtype: local entries reflect download progress and errors, while remote entries prefer a
 * preview from local download info and otherwise fall back to the server's preview. Each holder
 * remembers the preview it loaded, so rebinding the same source skips Glide, and recycling a
 * holder clears that memory.
 */
package com.obvolin.obvolin.ui.attachments

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.glide.GlideSuccessListener
import com.obvolin.obvolin.databinding.ItemAttachmentBinding
import com.obvolin.obvolin.extensions.getExtensionImage
import com.obvolin.obvolin.extensions.getMimeTypeImage
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadState
import com.norvino.smartsky.data.downloads.isDownloading
import java.util.Locale

/**
 * Lint is silenced here because setItems deliberately replaces the whole list and redraws every
 * row.
 */
@SuppressLint("NotifyDataSetChanged")
class AttachmentAdapter : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    private var onItemClick: ((Attachment) -> Unit)? = null
    private var onCancelClick: ((DownloadInfo) -> Unit)? = null
    private var onRetryClick: ((DownloadInfo) -> Unit)? = null
    /**
     * Replaced wholesale by setItems and never mutated in place, so positions always index the
     * list most recently given.
     */
    private var items: List<Attachment> = emptyList()

    fun setOnClick(onClick: (Attachment) -> Unit) {
        onItemClick = onClick
    }

    fun setOnCancelClick(onClick: (DownloadInfo) -> Unit) {
        onCancelClick = onClick
    }

    fun setOnRetryClick(onClick: (DownloadInfo) -> Unit) {
        onRetryClick = onClick
    }

    fun setItems(items: List<Attachment>) {
        this.items = items
        notifyDataSetChanged()
    }

    class AttachmentViewHolder(val binding: ItemAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Preview currently loaded into this holder, so the same image is not reloaded
        var shownPreview: String? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = items[position]
        // The lambda captures the Attachment bound at this moment, so a click reports that item
        // until the row is bound again.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(attachment) }
        if (attachment is Attachment.LocalAttachment) {
            val (downloadInfo, downloadState) = attachment
            bindLocalAttachment(holder, downloadInfo, downloadState)
        } else if (attachment is Attachment.RemoteAttachment) {
            val (file, localInfo) = attachment
            bindRemoteAttachment(holder, file, localInfo)
        }
    }

    private fun bindLocalAttachment(
        holder: AttachmentViewHolder,
        downloadInfo: DownloadInfo,
        downloadState: DownloadState
    ) {
        val binding = holder.binding

        // targetList must not be empty, because first() throws on an empty list; only this first
        // target names the row.
        val first = downloadInfo.targetList.first()
        binding.name.text = first.fileName
        binding.errorName.text = first.fileName
        binding.fileFormat.setImageResource(
            first.fileName.substringAfterLast(".").lowercase(Locale.US).getExtensionImage()
                ?: R.drawable.ic_file_format_unknown
        )

        val preview = downloadInfo.imageUri(binding.root.context)

        // shown stays null when there is no preview URI or the download is in the Error state;
        // otherwise it holds the non-null result of the let block, meaning a load was requested or
        // skipped as already shown.
        val shown = when (preview) {
            null -> null
            else -> {
                val previewUrl = when (downloadState) {
                    DownloadState.Error -> null
                    else -> preview
                }
                previewUrl?.let {
                    showLocalImagePreview(holder, it)
                }
            }
        }

        // Fades out any image left from an earlier bind and forgets it, so a later preview for
        // this holder is not mistaken for one already shown.
        if (shown == null) {
            binding.previewImage.alpha = 0f
            holder.shownPreview = null
        }

        binding.loading.apply {
            isVisible = downloadState.isDownloading()
        }
        // Tapping the progress indicator and tapping delete both go through the same cancel
        // callback.
        binding.loading.setOnClickListener { onCancelClick?.invoke(downloadInfo) }
        binding.delete.setOnClickListener { onCancelClick?.invoke(downloadInfo) }
        binding.retry.setOnClickListener { onRetryClick?.invoke(downloadInfo)}

        binding.errorLayout.isVisible = downloadState == DownloadState.Error
        // Without a preview, the progress indicator is shrunk to 70% and lifted by 24 converted
        // through toPx, so it fits where the image would have been.
        binding.loading.scaleX = if (preview == null) .7f else 1f
        binding.loading.scaleY = if (preview == null) .7f else 1f
        binding.loading.translationY = if (preview == null) (-24).toPx() else 0f
        binding.fileFormat.isInvisible = downloadState.isDownloading()
        binding.videoDurationLayout.alpha = 0f
    }

    private fun bindRemoteAttachment(
        holder: AttachmentViewHolder,
        file: AttachmentF,
        downloadInfo: DownloadInfo?
    ) {
        val binding = holder.binding

        binding.name.text = file.name
        binding.fileFormat.setImageResource(file.contentType.getMimeTypeImage(file.name))
        binding.loading.isVisible = false
        binding.errorLayout.isVisible = false
        // Non-video files hide the duration badge right away; for videos it is revealed only after
        // the preview loads successfully.
        if (!file.contentType.startsWith("video")) binding.videoDurationLayout.alpha = 0f

        val localPreviewUri: Uri? = downloadInfo?.imageUri(binding.root.context)

        // A preview from locally downloaded data takes priority over the server preview.
        if (localPreviewUri != null) {
            showLocalImagePreview(holder, localPreviewUri)
        } else {
            // The last entry in the previews list is the one shown.
            val itemPreview = file.previews.lastOrNull()
            if (itemPreview != null) {
                showRemoteImagePreview(holder, file, itemPreview)
            } else {
                binding.previewImage.alpha = 0f
                binding.videoDurationLayout.alpha = 0f
            }
        }
    }

    private fun showRemoteImagePreview(
        holder: AttachmentViewHolder,
        file: AttachmentF,
        itemPreview: AttachmentF.Preview
    ) {
        val binding = holder.binding
        // Returning early avoids restarting Glide when this holder already shows the same URL;
        // onViewRecycled clears shownPreview so a reused holder loads again.
        if (holder.shownPreview == itemPreview.url) return
        holder.shownPreview = itemPreview.url
        Glide.with(binding.previewImage)
            .setDefaultRequestOptions(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .load(itemPreview.url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(8.toPx().toInt())
                )
            )
            .addListener(GlideSuccessListener {
                binding.previewImage.animate().alpha(1f)
                if (file.contentType.startsWith("video")) {
                    binding.videoDurationLayout.animate().alpha(1f)
                    // A missing duration is shown as zero, and toInt truncates, so 65.9 seconds
                    // becomes 65, which is 1 minute and 5 seconds.
                    binding.videoDurationText.text =
                        formatSeconds((file.meta.durationSec ?: 0.0).toInt())
                }
            })
            .into(binding.previewImage)
    }

    private fun showLocalImagePreview(holder: AttachmentViewHolder, url: Uri) {
        val binding = holder.binding
        // Compares the URI by its string form, the same key that showRemoteImagePreview stores for
        // URLs.
        if (holder.shownPreview == url.toString()) return
        holder.shownPreview = url.toString()
        Glide.with(binding.previewImage)
            .load(url)
            .fitCenter()
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(8.toPx().toInt())
                )
            )
            .addListener(GlideSuccessListener {
                binding.previewImage.animate().alpha(1f)
            })
            .into(binding.previewImage)
    }

    override fun onViewRecycled(holder: AttachmentViewHolder) {
        super.onViewRecycled(holder)
        // Resource id 0 clears the drawable, so a reused row never briefly shows the previous
        // item's image.
        holder.binding.previewImage.setImageResource(0)
        holder.binding.previewImage.alpha = 0f
        holder.shownPreview = null
    }

    override fun getItemId(position: Int): Long {
        // The string id is folded into a Long via hashCode, so two items with equal ids get equal
        // item ids.
        return items[position].id.hashCode().toLong()
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, 125 gives minutes 2 and seconds 5, and each part then goes through
     * showSecondDigit(true) before being joined with a colon.
     */
    fun formatSeconds(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "${minutes.toString().showSecondDigit(true)}:${seconds.toString().showSecondDigit(true)}"
    }
}
