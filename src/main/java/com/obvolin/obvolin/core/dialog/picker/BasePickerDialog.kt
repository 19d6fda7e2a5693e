/*
 * A bottom-sheet picker driven by the BaseConfiguration given to the constructor. onViewCreated
 * sets the title, the close button, the search visibility, optional dividers and a RecyclerView
 * adapter that reads rows from shownItems. Subclasses create row holders in onCreate and may
 * narrow the list by overriding getFilteredItems. Each search edit replaces shownItems and
 * refreshes the whole list. onBind wires each row's tap to report the item and dismiss the sheet.
 */
package com.obvolin.obvolin.core.dialog.picker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.R
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment
import com.obvolin.obvolin.databinding.BasePickerDialogBinding
import com.obvolin.obvolin.extensions.DividerItemDecoration
import com.obvolin.obvolin.ui.login.afterTextChanged

/**
 * Bottom sheet with a title, an optional search field and a list of items to pick from.
 * Subclasses make and bind the rows; a tap on a row reports the item and closes the sheet.
 */
abstract class BasePickerDialog<Item> : BaseBottomSheetDialogFragment<ViewBinding> {

    /**
     * Its values are read only in onViewCreated, shouldDim, getFilteredItems and onBind. Changes
     * made after the view is built do not re-run the setup.
     */
    abstract class BaseConfiguration<Item> {
        abstract val title: String?
        abstract val items: List<Item>
        /**
         * When null, tapping a row still dismisses the sheet but reports nothing.
         */
        abstract val onItemSelected: ((Item) -> Unit)?
        abstract val showDim: Boolean
        /**
         * Only toggles the search field's visibility. The text listener is attached either way.
         */
        abstract val showSearch: Boolean
        abstract val showDividers: Boolean
    }

    /**
     * Null when the framework recreates the dialog: the list is then empty.
     */
    private var baseConfiguration: BaseConfiguration<Item>? = null

    /**
     * The list the adapter reads by position. It is replaced as a whole on each search change and
     * never changed in place.
     */
    private var shownItems: List<Item> = emptyList()

    /**
     * Null until onViewCreated assigns it.
     */
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        private set

    /**
     * Used when the dialog is recreated without arguments. With no configuration the sheet dims,
     * hides the title and search, and shows no rows.
     */
    constructor() : super()

    constructor(configuration: BaseConfiguration<Item>) : super() {
        this.baseConfiguration = configuration
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        BasePickerDialogBinding.inflate(inflater, container, false)

    /**
     * Dims unless the configuration sets showDim to false; dims by default when there is no
     * configuration.
     */
    override fun shouldDim(): Boolean = baseConfiguration?.showDim ?: true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val configuration = baseConfiguration

        // The cast holds because inflateView returns a BasePickerDialogBinding.
        with(binding as BasePickerDialogBinding) {
            title.text = configuration?.title
            title.isVisible = configuration?.title != null
            // dismissAllowingStateLoss lets the close tap work even after the fragment's state has
            // been saved.
            close.setOnClickListener { dismissAllowingStateLoss() }
            search.isVisible = configuration?.showSearch == true

            recycler.layoutManager = LinearLayoutManager(context)
            // Uses the list_divider drawable when it resolves; if it does not, the decoration
            // keeps its own drawable.
            if (configuration?.showDividers == true) {
                val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                ContextCompat.getDrawable(root.context, R.drawable.list_divider)?.let {
                    divider.setDrawable(it)
                }
                recycler.addItemDecoration(divider)
            }

            // Starts from an empty search so the first list matches a cleared search field.
            shownItems = getFilteredItems("")
            // Rows are looked up in shownItems at bind time, so after notifyDataSetChanged the
            // adapter reflects the latest filter.
            val pickerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreate(parent, viewType)

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                    onBind(holder, shownItems[position])

                override fun getItemCount() = shownItems.size
            }
            adapter = pickerAdapter
            recycler.adapter = pickerAdapter

            // Each edit calls getFilteredItems with the whole current text, so filtering starts
            // again rather than narrowing the previous list. Deleting characters can bring rows
            // back.
            search.afterTextChanged {
                shownItems = getFilteredItems(it)
                updateItems()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateItems() {
        // A full refresh is used because the filtered list may change in any way; no per-row
        // difference is computed.
        adapter?.notifyDataSetChanged()
    }

    /**
     * The items shown for a search text; by default every item, whatever the text.
     */
    open fun getFilteredItems(searchString: String): List<Item> =
        baseConfiguration?.items ?: emptyList()

    /**
     * Receives the adapter's viewType unchanged. The adapter does not override getItemViewType, so
     * it is always 0.
     */
    abstract fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * A subclass that binds row content should call super to keep the tap handler. The listener is
     * set again on every bind, so a recycled row reports its current item.
     */
    open fun onBind(holder: RecyclerView.ViewHolder, item: Item) {
        holder.itemView.setOnClickListener {
            // Reads the configuration when tapped; with no configuration the tap only dismisses.
            baseConfiguration?.onItemSelected?.invoke(item)
            dismissAllowingStateLoss()
        }
    }
}
