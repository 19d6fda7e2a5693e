/*
 * Binds SubtaskItem rows to an editable title, a completion checkbox and a delete view, and
 * reports changes through callbacks instead of changing the items. Title text leaves through
 * onItemTextChanged as an (id, text) pair. Checkbox toggles and delete taps go to the two
 * OnItemClick callbacks. onTitleClicked receives a function that drops the title's focus and
 * keyboard. The list starts empty until items are set.
 */
package com.telsanix

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.media.R
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.type.SubtaskStatus
import kotlin.Pair
import ru.rambler.libs.swipe_layout.SwipeLayout

class SubtasksAdapter constructor(
    private val mLayoutId: Int,
    private val mGrabHandleId: Int,
    private val mDragOnLongPress: Boolean,
    private val onItemClicked: OnItemClick,
    private val onDeleteClicked: OnItemClick
) : DragItemAdapter<SubtaskItem, SubtasksAdapter.SubtasksViewHolder>() {

    /**
     * Receives (subtask id, current title), and only when the title isn't blank.
     */
    var onItemTextChanged: ((Pair<String, String>) -> Unit)? = null
    /**
     * Gets a closure that clears the title's focus and keyboard when called later; it is invoked
     * only for subtasks that canChange.
     */
    var onTitleClicked: ((() -> Unit) -> Unit)? = null

    init {
        setItemList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtasksViewHolder =
        SubtasksViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(mLayoutId, parent, false)
        )

    override fun onBindViewHolder(viewHolder: SubtasksViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val item = mItemList[position] as SubtaskItem
        viewHolder.apply {
            title.setText(item.text)
            title.doOnFocusAndClick(
                {
                    if (title.text.toString().isNotBlank()) onItemTextChanged?.invoke(
                        Pair(item.id, title.text.toString())
                    )
                },
                {
                    // Subtasks that can't change get a toast and lose focus and keyboard at once,
                    // so their title can't be edited.
                    if (item.canChange.not()) {
                        Toast.makeText(
                            title.context,
                            "Only owner can change subtask's title",
                            Toast.LENGTH_SHORT
                        ).show()
                        title.clearFocusWithKeyboard()
                    } else {
                        title.showKeyboard(true)
                        onTitleClicked?.invoke { title.clearFocusWithKeyboard() }
                    }
                }
            )
            // The listener is removed before isChecked is set, so checking a recycled holder in
            // code doesn't fire onItemClicked for the new item.
            status.setOnCheckedChangeListener(null)
            status.isChecked = item.subtask.status == SubtaskStatus.Completed
            // The checked state is ignored; only the item is passed on.
            status.setOnCheckedChangeListener { _, _ ->
                onItemClicked.onItemClicked(item)
            }
            itemRight.setOnClickListener {
                onDeleteClicked.onItemClicked(item)
            }
            // Empty text, as for a new subtask, requests focus at once and again 200 ms later,
            // this time with the keyboard.
            if (item.text.isEmpty()) {
                title.requestFocus()
                title.postDelayed({
                    title.requestFocus()
                    title.showKeyboard(true)
                }, 200)
            }
        }
    }

    /**
     * The stable id is the subtask id's hashCode as Long; !! throws on a null entry.
     */
    override fun getUniqueItemId(position: Int): Long = mItemList[position]!!.id.hashCode().toLong()

    inner class SubtasksViewHolder(itemView: View) : DragItemAdapter.ViewHolder(
        itemView,
        mGrabHandleId,
        mDragOnLongPress
    ) {
        var title: EditText
        var status: CheckBox
        var itemRight: View
        var itemLayout: SwipeLayout

        init {
            title = itemView.findViewById<EditText>(R.id.title).apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT)
                // Done clears focus, and returning false leaves the action unconsumed.
                setOnEditorActionListener { it, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        it.clearFocus()
                    }
                    false
                }
                // While the title is focused, long press stays with the EditText; otherwise it is
                // forwarded to itemLayout and reported as handled. itemLayout is assigned later in
                // init but read only at long-press time.
                setOnLongClickListener { view ->
                    if (view.isFocused) false
                    else itemLayout.performLongClick().let { true }
                }
            }
            status = itemView.findViewById(com.obvolin.obvolin.R.id.status)
            itemRight = itemView.findViewById(com.obvolin.obvolin.R.id.item_right)
            itemLayout = itemView.findViewById(com.obvolin.obvolin.R.id.item_layout)
        }

        // Subtask rows are always draggable, and long clicks return true.
        override fun canDrag(): Boolean = true

        override fun onItemClicked(view: View) {
        }

        override fun onItemLongClicked(view: View): Boolean {
            return true
        }
    }
}
