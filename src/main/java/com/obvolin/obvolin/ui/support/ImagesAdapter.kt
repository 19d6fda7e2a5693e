/*
 * Shows local image URIs in a RecyclerView, one inflated item binding per row, and passes the
 * tapped URI to onImageClick. Callers replace the whole list through updateData.
 */
package com.obvolin.obvolin.ui.support

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemImageDeletableBinding
import com.obvolin.obvolin.extensions.setLocalImage

class ImagesAdapter(
    private val onImageClick: (Uri) -> Unit
) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {
    private var images = emptyList<Uri>()

    class ImageViewHolder(val binding: ItemImageDeletableBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateData(images: List<Uri>) {
        this.images = images
        // The list is replaced as a whole, so every visible row is rebound rather than animated
        // item by item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(
            ItemImageDeletableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val uri = images[position]
        holder.binding.image.setLocalImage(uri, false, 12)

        // The listener is set again on each bind, so a recycled holder reports its current URI,
        // not the one from an earlier position.
        holder.binding.root.setOnClickListener {
            onImageClick(uri)
        }
    }

    override fun getItemCount() = images.size
}
