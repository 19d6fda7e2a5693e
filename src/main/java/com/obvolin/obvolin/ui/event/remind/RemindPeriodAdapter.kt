/*
 * Shows the reminder choices as a RecyclerView list followed by one extra Custom row. Each period
 * row highlights the entry equal to selectedPeriod with blue text and a visible check image, and
 * reports taps through onPeriodClick. The final row uses a chevron layout and calls
 * onCustomPeriodClick. getItemCount and getItemViewType reserve the last position for that Custom
 * row, so periods is indexed only for the rows before it.
 */
package com.obvolin.obvolin.ui.event.remind

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemTextChevronBinding
import com.obvolin.obvolin.databinding.ItemTextSelectableBinding

class RemindPeriodAdapter(
    private val periods: List<RemindPeriod>,
    private val selectedPeriod: RemindPeriod?,
    private val onPeriodClick: (RemindPeriod) -> Unit,
    private val onCustomPeriodClick: (Unit) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    val customType: Int = 1
    val periodType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == periodType) {
            RemindPeriodViewHolder(
                ItemTextSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            CustomPeriodViewHolder(
                ItemTextChevronBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RemindPeriodViewHolder) {
            val period = periods[position]
            // Objects match by identity, while Custom matches by amount and unit because it is a
            // data class.
            val isSelected = period == selectedPeriod
            with(holder.binding) {
                title.text = period.description
                title.setTextColor(
                    if (isSelected) Color.parseColor("#0094FF") else Color.BLACK
                )
                selectedImage.visibility = if (!isSelected) View.GONE else View.VISIBLE
                root.setOnClickListener { onPeriodClick(period) }
            }
        } else if (holder is CustomPeriodViewHolder) {
            // The Custom row turns blue only when the selection is not among the listed periods,
            // as with a null selection or an unlisted Custom value.
            val isSelected = periods.any { it == selectedPeriod }
            val color = if (isSelected) Color.BLACK else Color.parseColor("#0094FF")
            with(holder.binding) {
                title.text = "Custom"
                title.setTextColor(color)
                chevronImage.imageTintList = ColorStateList.valueOf(color)
                root.setOnClickListener { onCustomPeriodClick(Unit) }
            }
        }
    }

    override fun getItemCount(): Int = periods.size + 1

    /**
     * With three periods itemCount is 4, so position 3 gets customType and positions 0 to 2 get
     * periodType.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= itemCount - 1) customType else periodType

    class RemindPeriodViewHolder(val binding: ItemTextSelectableBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CustomPeriodViewHolder(val binding: ItemTextChevronBinding) :
        RecyclerView.ViewHolder(binding.root)
}
