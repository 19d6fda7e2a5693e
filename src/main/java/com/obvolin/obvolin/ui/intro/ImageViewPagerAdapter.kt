/*
 * Feeds the intro pager with image slides: each page inflates the slide_intro layout, and Glide
 * loads one drawable from a fixed list into its imageView. The list holds a single resource, so
 * the pager shows one page.
 */
package com.obvolin.obvolin.ui.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.bumptech.glide.Glide

class ImageViewPagerAdapter : RecyclerView.Adapter<ImageViewPagerAdapter.ViewHolder>() {

    private val imagesList = arrayListOf<Int>().apply {
        add(R.drawable.intro_preview)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.slide_intro,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = imagesList.size

    /**
     * Looks up the image view on every bind instead of caching it in ViewHolder; position indexes
     * imagesList directly, so it must stay below getItemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageView = holder.view.findViewById<AppCompatImageView>(R.id.imageView)
        Glide
            .with(holder.view.context)
            .load(imagesList[position])
            .into(imageView)

    }
}
