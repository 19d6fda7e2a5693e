/*
 * Binds the time blocks of a task being completed into rows that show the assignee avatar, the
 * formatted start date and the duration, and passes taps on each part to optional callbacks. The
 * owner replaces the whole list through setItems, which redraws every row. The four callback
 * fields may be set or changed at any time, because each click listener reads its field only when
 * tapped. The date pattern is read from the viewer's settings once, when the adapter is built.
 */
package com.obvolin.obvolin.ui.task.details.complete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.TaskCompleteTimeBlockItemBinding
import com.obvolin.obvolin.extensions.getHoursAndMinutes
import com.obvolin.obvolin.extensions.startAtDateUtc
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setEstimatedTime
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.fragment.TimeblockF

import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class CompleteTimeblockAdapter(
    settings: ViewerQuery.Settings
) : RecyclerView.Adapter<CompleteTimeblockAdapter.ViewHolder>() {

    private var timeblocks: List<TimeblockF> = emptyList()

    var onDateClick: ((TimeblockF) -> Unit)? = null
    var onTimeClick: ((TimeblockF) -> Unit)? = null
    var onAssigneeClick: ((TimeblockF) -> Unit)? = null
    var onDeleteClick: ((TimeblockF) -> Unit)? = null

    /**
     * Built once from the settings passed in, so later changes to the settings do not reach an
     * existing adapter. Locale.US keeps month and day names in English whatever the device locale
     * is.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormat.forPattern(settings.shortDateFormatPattern())
            .withLocale(Locale.US)

    fun setItems(timeblocks: List<TimeblockF>) {
        this.timeblocks = timeblocks
        // A full refresh is needed, not only for new rows: whether the delete icon shows depends
        // on the total count, so every existing row must be rebound too.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        TaskCompleteTimeBlockItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = timeblocks[position]

        binding.responsibleIcon.setAvatarImage(item.assignee?.userF)
        // Holders are recycled, so a block without startAt must blank the title explicitly or it
        // would keep the previous row's date. Its background also switches to the error drawable
        // below.
        item.startAt?.also {
            binding.title.text = dateFormatter.print(item.startAtDateUtc())
        } ?: run {
            binding.title.text = ""
        }
        binding.title.setBackgroundResource(
            if (item.startAt != null) R.drawable.bg_timeblock_complete else R.drawable.bg_timeblock_complete_error
        )

        // Only an exact 0.0 shows an empty value. Any other duration is split by
        // getHoursAndMinutes and then displayed.
        if (item.duration == 0.0) {
            binding.timeValue.text = ""
        } else {
            binding.timeValue.setEstimatedTime(item.duration.getHoursAndMinutes())
        }

        // The sole remaining block cannot be deleted from its row. With two items both rows show
        // the icon; after setItems with one item, it is hidden.
        binding.deleteIcon.visibility = if (itemCount <= 1) View.GONE else View.VISIBLE
        // Each listener captures the item bound here, and rebinding the holder replaces it.
        binding.title.setOnClickListener {
            onDateClick?.invoke(item)
        }
        binding.timeValue.setOnClickListener {
            onTimeClick?.invoke(item)
        }
        binding.responsibleIcon.setOnClickListener {
            onAssigneeClick?.invoke(item)
        }
        binding.deleteIcon.setOnClickListener {
            onDeleteClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = timeblocks.size

    class ViewHolder(
        val binding: TaskCompleteTimeBlockItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
