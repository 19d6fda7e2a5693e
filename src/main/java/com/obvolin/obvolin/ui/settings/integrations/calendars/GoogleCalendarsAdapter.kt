/*
 * Shows Google calendars as a single-choice list. setItems replaces the data and redraws the list.
 * Each bound row shows the calendar summary, grey "(primary)" and "(read only)" suffixes, and a
 * checkbox. Tapping a row moves the shared selectedPosition and redraws every row, which
 * selectedAccount then reads against the current list.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppConnection.GetGoogleCalendarsQuery.GoogleCalendar
import com.obvolin.obvolin.databinding.ItemTextCalendarIntegrationBinding

class GoogleCalendarsAdapter :
    RecyclerView.Adapter<GoogleCalendarsAdapter.AccountViewHolder>() {

    var accounts: List<GoogleCalendar> = emptyList()

    /**
     * Defaults to the first row and is not reset by setItems, so after a shorter list arrives
     * selectedAccount can be null.
     */
    var selectedPosition: Int = 0

    fun setItems(accounts: List<GoogleCalendar>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }

    /**
     * getOrNull yields null for an empty list or an index past the end instead of throwing.
     */
    val selectedAccount: GoogleCalendar?
        get() = accounts.getOrNull(selectedPosition)

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) = with(holder.binding) {
        val item = accounts[position]

        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.append(item.summary)

        // For summary "Work" with primary and readonly both true, the title becomes "Work
        // (primary) (read only)" with only the suffixes grey.
        if (item.primary) {
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(
                "(primary)",
                ForegroundColorSpan(Color.parseColor("#8C939F")),
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (item.readonly) {
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(
                "(read only)",
                ForegroundColorSpan(Color.parseColor("#8C939F")),
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        title.text = SpannableString.valueOf(spannableStringBuilder)

        checkbox.isChecked = position == selectedPosition

        // A full redraw is needed so the previously checked row rebinds and clears its checkbox.
        root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return accounts.count()
    }

    /**
     * One view type, so every row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = ItemTextCalendarIntegrationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AccountViewHolder(binding)
    }

    class AccountViewHolder(val binding: ItemTextCalendarIntegrationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
