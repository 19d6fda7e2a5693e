/*
 * Shows a searchable list of Country items on top of BasePickerDialog. All behaviour is driven by
 * the Configuration passed to the constructor, and every read of it is null-safe. Rows are
 * inflated in onCreate and filled in onBind, which shows the flag, the name and the code, and
 * highlights the row equal to selectedItem. getFilteredItems supplies the rows that match the
 * search text.
 */
package com.obvolin.obvolin.ui.settings.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.dialog.picker.BasePickerDialog
import com.obvolin.obvolin.databinding.ItemCountryBinding
import com.murgupluoglu.flagkit.FlagKit

class CountryChooserDialog : BasePickerDialog<Country> {

    /**
     * This stays null when the no-arg constructor is used; then phone codes are hidden, no row is
     * highlighted and search returns an empty list.
     */
    private var configuration: Configuration? = null

    data class Configuration(
        override val items: List<Country>,
        val selectedItem: Country?,
        override val onItemSelected: (Country) -> Unit,
        override val title: String?,
        override val showDim: Boolean = true,
        val showPhoneCode: Boolean
    ) : BasePickerDialog.BaseConfiguration<Country>() {
        /**
         * Fixed for this dialog, not settable by callers: no dividers, and search is always shown.
         */
        override val showDividers = false
        override val showSearch = true
    }

    class CountryViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    constructor() : super()

    constructor(configuration: Configuration) : super(configuration) {
        this.configuration = configuration
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CountryViewHolder(binding)
        // Set once per holder rather than per bind, because showPhoneCode is the same for every
        // row.
        holder.binding.phoneCode.visibility = if (configuration?.showPhoneCode == true) View.VISIBLE else View.GONE
        return holder
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Country) {
        super.onBind(holder, item)
        val binding = (holder as CountryViewHolder).binding
        binding.countryFlag.setImageResource(FlagKit.getResId(holder.itemView.context, item.country))
        binding.title.text = item.countryName
        binding.phoneCode.text = item.code
        // Passing 0 clears the background, so a recycled holder does not keep the highlight from
        // an earlier selected item.
        binding.root.setBackgroundResource(
            if (item == configuration?.selectedItem) R.drawable.bg_assignee_selected else 0
        )
    }

    /**
     * Matching ignores case. The code is only matched while phone codes are shown, so "44" can
     * match a country through its code only when showPhoneCode is true. An empty search string
     * matches every item.
     */
    override fun getFilteredItems(searchString: String): List<Country> {
        return configuration?.items?.filter {
            it.countryName.contains(searchString, true) ||
                    (it.code.contains(searchString, true) && configuration?.showPhoneCode == true) ||
                    it.country.contains(searchString, true)
        } ?: emptyList()
    }

}
