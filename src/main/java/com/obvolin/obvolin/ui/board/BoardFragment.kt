/*
 * Shows a board of timeblocks with one page per day, a collapsible month calendar, and a
 * bottom-sheet waiting list of unscheduled items that can be searched, and connects them to the
 * fragment's BoardViewModel and the activity's shared MainViewModel. onCreateView looks up the
 * views and sets up the sheet, the filtered waiting list and the board listeners. It also passes
 * the shared views and drag flags to the LockFrameLayout holder, so one drag can move between the
 * list and the board. onActivityCreated then calls resetBoard, which gives each page its item
 * stream, scrolls to today, and keeps the board page, the calendar selection and
 * MainViewModel.dateShown in step. Page positions are whole days counted from getDayStart(0), and
 * clicks, swipes and deletes become view model calls or detail screens.
 */
package com.obvolin.obvolin.ui.board

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.obvolin.obvolin.R
import com.obvolin.obvolin.common.views.DayChangedBroadcastReceiver
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.telsanix.BoardItem
import com.telsanix.BoardView
import com.telsanix.DragItem
import com.telsanix.DragListView
import com.telsanix.ItemAdapter
import com.telsanix.OnItemClick
import com.telsanix.RescheduleTasksItem
import com.telsanix.TimeBlockItem
import com.telsanix.TimeblockWithTask
import com.telsanix.UserItem
import com.telsanix.swipe.ListSwipeHelper
import com.telsanix.swipe.ListSwipeItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syvono.collapsiblecalendarview.data.Day
import com.syvono.collapsiblecalendarview.view.ExpandIconView
import com.syvono.collapsiblecalendarview.widget.CollapsibleCalendar
import com.syvono.collapsiblecalendarview.widget.UICalendar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.Days
import org.joda.time.MutableDateTime

/**
 * Fragment for the board screen. Views declared lateinit are assigned in onCreateView and must not
 * be read before it runs.
 */
@AndroidEntryPoint
class BoardFragment : Hilt_BoardFragment() {
    companion object {
        private var sCreatedItems = 0
        fun newInstance() = BoardFragment()
    }

    /**
     * Scoped to this fragment. It holds the board, waiting list, search and calendar data.
     */
    private val viewModel by viewModels<BoardViewModel>()
    /**
     * Shared with the hosting activity. This fragment writes dim, isWaitingListShown and dateShown
     * to it and observes navigateToToday from it.
     */
    val activityViewModel by activityViewModels<MainViewModel>()
    /**
     * Created in onCreateView and used by the waiting list, the holder and the board (through
     * resetBoard).
     */
    private lateinit var dragItem: MyDragItem
    private var addTaskDisposable: Disposable? = null

    /**
     * While false, resetBoard gives the board the custom item and column drag views. When true it
     * passes null for both.
     */
    private var mGridLayout = false
    private lateinit var mBoardView: BoardView

    lateinit var collapsibleCalendar: CollapsibleCalendar
    lateinit var taskCount: TextView
    private lateinit var connectionErrorView: View

    /**
     * Refreshes the calendar's pages when the day rolls over. It only receives broadcasts between
     * onResume and onPause.
     */
    private val dayChangedBroadcastReceiver = object : DayChangedBroadcastReceiver() {
        override fun onDayChanged() {
            collapsibleCalendar.updateActivePages()
        }
    }

    /**
     * Converts dp to pixels using the system display metrics. For example, 16.toPx() at density
     * 2.0 gives 32f. Callers truncate the result with toInt().
     */
    fun Number.toPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(), Resources.getSystem().displayMetrics,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Registered against the activity, so onPause must unregister it from the same activity.
        // The exported flag is passed explicitly, as ContextCompat requires a flag.
        ContextCompat.registerReceiver(requireActivity(), dayChangedBroadcastReceiver,
            DayChangedBroadcastReceiver.intentFilter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. If the fragment is already detached, activity
        // is null and no unregister happens.
        activity?.unregisterReceiver(dayChangedBroadcastReceiver)
    }

    /**
     * Shared by waiting-list clicks and board clicks, and checked in this order. A reschedule item
     * sends its expired timeblocks to the view model. A user item goes to onUserClick. Anything
     * that isn't a TimeBlockItem, or is still loading, is ignored. Events open
     * EventDetailsActivity keyed by item.id, and tasks open TaskDetailsActivity keyed by taskId.
     */
    fun openItemDetails(item: BoardItem) {
        if (item is RescheduleTasksItem) {
            viewModel.rescheduleTimeblocks(item.expiredTimeblocks)
            return
        }

        if (item is UserItem) {
            viewModel.onUserClick(item)
            return
        }

        if (item !is TimeBlockItem || item.isLoading()) {
            return
        }

        // With no context (the fragment is detached), nothing is opened.
        val context = context ?: return
        val intent = if (item.isEvent) {
            Intent(context, EventDetailsActivity::class.java).apply {
                putExtra("EventId", item.id)
            }
        } else {
            Intent(context, TaskDetailsActivity::class.java).apply {
                putExtra("TaskId", item.taskId)
            }
        }
        context.startActivity(intent)
    }

    private lateinit var waitingListHeader: View
    private lateinit var waitingListSearchButton: View
    private lateinit var waitingListSearch: EditText
    private lateinit var emptyWaiitingListState: TextView
    private lateinit var dim: View
    private lateinit var waitingListTitle: TextView
    private lateinit var expandIconView: ExpandIconView
    private lateinit var bottomSheetView: ConstraintLayout

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var dragListView: DragListView
    /**
     * Holder that receives the sheet, calendar, list, board and drag item in onCreateView. The
     * drag listeners set its flags and item id so a drag can cross between the list and the board.
     */
    private lateinit var dragItemHolder: LockFrameLayout

    /**
     * Returns the waiting list to its normal state. It restores the WRAP_CONTENT height, hides the
     * keyboard only if search was open, shows the header widgets again and clears the query. The
     * search button stays visible only if the sheet is not collapsed.
     */
    private fun closeSearch() {
        val layoutParams = dragListView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dragListView.layoutParams = layoutParams
        if (waitingListSearch.visibility == View.VISIBLE) {
            waitingListSearch.clearFocus()
            waitingListSearch.showKeyboard(false)
        }
        waitingListSearchButton.alpha =
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) 0f else 1f
        taskCount.visibility = View.VISIBLE
        waitingListTitle.visibility = View.VISIBLE
        expandIconView.visibility = View.VISIBLE
        waitingListSearch.visibility = View.GONE
        waitingListSearch.setText("")
        // Clearing the view model value makes the combined list unfiltered again and lets
        // canDropItemAtPosition accept drops.
        viewModel.waitingListSearch.value = ""
        // Set only when a waiting-list drag starts while search is open, so it is forgotten once
        // search closes.
        dragItemHolder.lastWaitingListPosition = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.board_layout, container, false)
        dragListView = view.findViewById(R.id.drag_list_view)
        connectionErrorView = view.findViewById(R.id.connectionErrorMessage)
        // The connection error banner is shown whenever the subscription is not active.
        viewModel.isSubscriptionActive.observe(viewLifecycleOwner) {
            connectionErrorView.visibility = if (it) View.GONE else View.VISIBLE
        }

        waitingListTitle = view.findViewById(R.id.title)
        taskCount = view.findViewById(R.id.taskCount)
        // The task count text also acts as the empty signal: the text "0" means the shown list is
        // empty. The lateinit views used here are assigned further down in this method, before any
        // code sets this text.
        taskCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val empty = s?.toString() == "0"
                // The same empty view shows different copy. With search open and a count of "0" it
                // shows the not-found message, otherwise the hint about unscheduled tasks.
                val emptyText = if (waitingListSearch.visibility == View.VISIBLE) {
                    "Nothing has been found"
                } else {
                    "Put here tasks, that are not yet scheduled and come back to them later"
                }
                emptyWaiitingListState.visibility = if (empty) View.VISIBLE else View.GONE
                emptyWaiitingListState.text = emptyText
                waitingListSearchButton.visibility = View.VISIBLE
                // The button shows only when the sheet is not collapsed, the list is not empty and
                // search is closed. For example, an expanded sheet with a count of "5" and search
                // closed gives alpha 1. The same sheet with search open gives 0, because the
                // search field takes the button's place.
                waitingListSearchButton.alpha =
                    if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED && !empty) {
                        if (waitingListSearch.visibility == View.VISIBLE) 0f else 1f
                    } else 0f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        emptyWaiitingListState = view.findViewById(R.id.emptyText)
        waitingListSearchButton = view.findViewById(R.id.searchButton)
        waitingListSearch = view.findViewById(R.id.search)
        // Every edit pushes the query into the view model, where it feeds the combined filter
        // below.
        waitingListSearch.afterTextChanged {
            viewModel.waitingListSearch.value = it
        }
        // Toggles search. Taps are ignored only when the list is empty and there is no query, so
        // an open search with zero results can still be closed.
        waitingListSearchButton.setOnClickListener {
            if (taskCount.text.toString() == "0" && waitingListSearch.text.isEmpty()) {
                return@setOnClickListener
            }
            if (waitingListSearch.visibility == View.VISIBLE) {
                closeSearch()
            } else {
                waitingListSearchButton.alpha = 0f
                taskCount.visibility = View.INVISIBLE
                waitingListTitle.visibility = View.INVISIBLE
                expandIconView.visibility = View.INVISIBLE
                waitingListSearch.visibility = View.VISIBLE
                waitingListSearch.requestFocus()
                waitingListSearch.showKeyboard(true)

                val layoutParams = dragListView.layoutParams
                // While searching, the list gets a fixed height of 1500dp. closeSearch puts it
                // back to WRAP_CONTENT.
                layoutParams.height = 1500.toPx().toInt()
                dragListView.layoutParams = layoutParams
            }
        }
        waitingListHeader = view.findViewById(R.id.headerLayout)
        // Collapses only from STATE_EXPANDED. Any other state, such as half-expanded or settling,
        // goes to expanded.
        waitingListHeader.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dim = view.findViewById(R.id.dim)
        // Tapping the dim overlay collapses the sheet.
        dim.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        collapsibleCalendar = view.findViewById(R.id.collapsibleCalendarView)
        // The setting is compared as a Double: exactly 1.0 selects Monday, and any other value
        // selects Sunday.
        viewModel.userSettings.observe(viewLifecycleOwner) { settings ->
            collapsibleCalendar.setFirstDayOfWeek(
                if (settings.firstDayOfWeek == 1.0) UICalendar.MONDAY else UICalendar.SUNDAY)
        }

        dragItemHolder = view.findViewById(R.id.drag_holder)
        bottomSheetView = view.findViewById(R.id.bottomSheet)
        expandIconView = bottomSheetView.findViewById(R.id.expandIcon)
        // Starts at fraction 1 to match the collapsed sheet. onStateChanged animates it to 1 on
        // collapse and to 0 in every other state.
        expandIconView.setFraction(1f, false)

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    expandIconView.setFraction(1f, true)
                    waitingListSearch.clearFocus()
                    waitingListSearch.showKeyboard(false)
                    // While a waiting-list drag is running, search is not closed. This keeps the
                    // query and lastWaitingListPosition for the drag. A board drag closes search
                    // when it ends.
                    if (!viewModel.isDragging()) {
                        closeSearch()
                    }
                } else {
                    expandIconView.setFraction(0f, true)
                }
                // isWaitingListShown is true only in STATE_EXPANDED. Half-expanded, dragging and
                // settling states all report false.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    activityViewModel.isWaitingListShown.value = true
                } else {
                    activityViewModel.isWaitingListShown.value = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset is doubled so the overlay reaches full opacity at half the slide. For
                // example, an offset of 0.25 gives alpha 0.5, and 0.5 gives 1.0. The same value
                // goes to the activity so it can dim its own views.
                val newValue = slideOffset * 2f
                activityViewModel.dim.value = newValue
                dim.visibility = if (newValue != 0f) View.VISIBLE else View.GONE
                dim.alpha = newValue
                // With a count of "0" the search button stays hidden whatever the slide position.
                if (taskCount.text.toString() != "0") {
                    waitingListSearchButton.visibility = if (newValue != 0f) View.VISIBLE else View.GONE
                    waitingListSearchButton.alpha = newValue
                } else {
                    waitingListSearchButton.visibility = View.GONE
                }
            }
        })

        dragListView.setLayoutManager(LinearLayoutManager(context))
        // The first listener opens details. The second deletes the timeblock and expects the
        // clicked item to be a TimeBlockItem.
        val listAdapter = ItemAdapter(
            emptyList(),
            R.layout.column_item,
            R.id.item_layout,
            true,
            object : OnItemClick {
                override fun onItemClicked(item: BoardItem) {
                    openItemDetails(item)
                }
            },
            object : OnItemClick {
                override fun onItemClicked(item: BoardItem) {
                    viewModel.deleteTimeblock(item as TimeBlockItem)
                }
            },
        )

        // Waiting list filtered by the current search text
        val data = viewModel.waitingList.combineWith(viewModel.waitingListSearch) { list, search ->
            if (search.isNullOrEmpty()) {
                // A null or empty query passes the source list through unchanged, and that
                // includes a null list.
                list
            } else {
                // Matching is a case-insensitive substring test on the item text. Items that are
                // not TimeBlockItem, or have null text, are dropped. For example, "call" keeps
                // "Call mom" but drops a UserItem.
                list?.filter {
                    (it as? TimeBlockItem)?.text?.contains(search, ignoreCase = true) == true
                }
            }
        }
        data.observe(viewLifecycleOwner) { items ->
            listAdapter.setItemList(items)
            // The count is read from the adapter after filtering, so it shows the number of
            // filtered items and drives the empty-state watcher above.
            taskCount.text = listAdapter.itemCount.toString()
        }

        dragListView.setAdapter(listAdapter, false)
        dragListView.isVerticalScrollBarEnabled = true
        dragListView.setCanDragHorizontally(true)
        dragListView.setCanDragVertically(true)
        dragItem = MyDragItem(context, R.layout.column_item)
        // Posted so it runs after layout, when the holder's height is measured. The list can then
        // grow to at most the holder height minus 164dp.
        dragListView.post {
            val recyclerView = dragListView.recyclerView
            val constraintLayoutParams = (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMaxHeight = dragItemHolder.height - 164.toPx().toInt()
            }
            recyclerView.layoutParams = constraintLayoutParams
        }

        // The horizontal inset is 2.5% of the screen width, for example 27px on a screen 1080px
        // wide, or 0 without a context. It is stored on the holder and also used as the list's
        // side padding.
        dragItemHolder.waitingListXOffset =
            context?.let {
                (it.resources.displayMetrics.widthPixels * 0.025).toFloat()
            } ?: 0f
        dragListView.recyclerView.setPadding(dragItemHolder.waitingListXOffset.toInt(),
            0.toPx().toInt(), dragItemHolder.waitingListXOffset.toInt(), 16.toPx().toInt())
        // The holder must have all of these references before the first drag, because the drag
        // listeners below only set flags on it.
        dragItemHolder.dragItem = dragItem
        dragItemHolder.bottomSheetBehavior = bottomSheetBehavior
        dragItemHolder.bottomSheetView = bottomSheetView
        dragItemHolder.calendar = collapsibleCalendar
        dragItemHolder.dragListView = dragListView
        dragListView.setDragItemHolder(dragItemHolder)
        dragListView.setCustomDragItem(dragItem)
        dragListView.setDragListCallback(object : DragListView.DragListCallbackAdapter() {
            // While a search query is active, the waiting list refuses every drop position.
            override fun canDropItemAtPosition(dropPosition: Int): Boolean {
                return viewModel.waitingListSearch.value.isNullOrEmpty()
            }
        })

        dragListView.setDragListListener(object : DragListView.DragListListenerAdapter() {
            override fun onItemDragging(itemPosition: Int, x: Float, y: Float) {
                super.onItemDragging(itemPosition, x, y)
            }

            // Records which list item is moving and lets touches reach the waiting list. If search
            // is open, the position is also remembered; it is an index into the filtered list.
            override fun onItemDragStarted(position: Int) {
                dragItemHolder.canMoveToWaitingList = true
                dragItemHolder.shouldDispatchTouchToWaitingList = true
                dragItemHolder.dragItemId = listAdapter.getItemId(position)
                viewModel.startDragWaitingList(position)

                if (waitingListSearch.visibility == View.VISIBLE) {
                    dragItemHolder.lastWaitingListPosition = position
                }
            }

            // The count is read again from the adapter because the drag may have moved the item to
            // the board. The view model then receives the final position.
            override fun onItemDragEnded(fromPosition: Int, toPosition: Int, dragItem: DragItem) {
                dragItemHolder.canMoveToWaitingList = true
                taskCount.text = dragListView.adapter.getItemCount().toString()
                viewModel.endDragWaitingList(toPosition)
            }
        })

        dragListView.setSwipeListener(object : ListSwipeHelper.OnSwipeListener {
            override fun onItemSwipeStarted(item: ListSwipeItem) {}

            override fun onItemSwiping(item: ListSwipeItem, swipedDistanceX: Float) {}

            // A left swipe leaves the row swiped open. A swipe in any other direction resets the
            // row, and only a right swipe on a TimeBlockItem also updates the timeblock.
            override fun onItemSwipeEnded(item: ListSwipeItem, swipedDirection: ListSwipeItem.SwipeDirection) {
                if (swipedDirection != ListSwipeItem.SwipeDirection.LEFT) {
                    item.resetSwipe(true)
                    val timeblock = item.tag as? TimeBlockItem
                    if (timeblock != null && swipedDirection == ListSwipeItem.SwipeDirection.RIGHT) {
                        viewModel.updateTimeblock(timeblock)
                    }
                }
            }
        })

        // The board pages snap to a centred column while scrolling and dragging, except in
        // landscape.
        mBoardView = view.findViewById(R.id.board_view)
        dragItemHolder.boardView = mBoardView
        mBoardView.setSnapToColumnsWhenScrolling(true)
        mBoardView.setSnapToColumnWhenDragging(true)
        mBoardView.setSnapDragItemToTouch(true)
        mBoardView.setSnapToColumnInLandscape(false)
        mBoardView.setColumnSnapPosition(BoardView.ColumnSnapPosition.CENTER)
        mBoardView.setBoardListener(object : BoardView.BoardListener {
            override fun onItemClicked(item: BoardItem) {
                openItemDetails(item)
            }

            // The view model receives the column, row and item text ("Nope" when there is none)
            // and returns the dragged object. Only a TimeblockWithTask that is not a
            // ScheduledEventF and not Completed may be dropped into the waiting list. A completed
            // task, for example, gives false.
            override fun onItemDragStarted(view: View, column: Int, row: Int) {
                dragItemHolder.shouldDispatchTouchToBoardView = true
                dragItemHolder.dragItemId = mBoardView.mItemId
                val timeblock = (view.tag as? TimeBlockItem)?.text ?: "Nope"
                val dragItem = viewModel.startDragBoard(column, row, timeblock, requireContext())
                val notMoveToWaitingList = dragItem is ScheduledEventF
                    || dragItem !is TimeblockWithTask
                    || dragItem.timeblock.status == TimeblockStatus.Completed
                dragItemHolder.canMoveToWaitingList = !notMoveToWaitingList
            }

            // Negative rows are raised to 0 before the view model sees them. Search is closed
            // after every board drag.
            override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
                dragItemHolder.canMoveToWaitingList = true
                taskCount.text = dragListView.adapter.getItemCount().toString()
                viewModel.endDragBoard(fromColumn, toColumn, fromRow.coerceAtLeast(0), toRow.coerceAtLeast(0))
                closeSearch()
            }

            override fun onItemChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) {
            }

            override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) {
            }

            override fun onFocusedColumnChanged(oldColumn: Int, newColumn: Int) {
            }

            override fun onColumnDragStarted(position: Int) {
            }

            override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) {
            }

            override fun onColumnDragEnded(position: Int) {
            }

            // Only TimeBlockItem tags update a timeblock. Other or null items are ignored.
            override fun onSwipe(item: ListSwipeItem?) {
                val timeblock = item?.tag as? TimeBlockItem
                if (timeblock != null) {
                    viewModel.updateTimeblock(timeblock)
                }
            }

            // Delete choices depend on the item. A recurring timeblock asks whether to delete this
            // occurrence or all following ones. A non-organiser event that has more than one
            // participant gets a dialog or is left directly, as handled below. Every other case
            // deletes at once.
            override fun onDeleteClicked(item: BoardItem?) {
                if (item != null) {
                    if (item is TimeBlockItem && item.isRecurrent) {
                        val nameToDiscardOptions = if (item.isEvent) {
                            arrayOf("This event", "All following events")
                        } else {
                            arrayOf("This task", "All following tasks")
                        }
                        AlertDialog.Builder(context)
                            .setTitle("Save changes for")
                            .setItems(
                                nameToDiscardOptions
                            ) { _: DialogInterface?, which: Int ->
                                if (which == 0) {
                                    viewModel.deleteTimeblock(item)
                                } else {
                                    viewModel.deleteRecurringTimeblock(item)
                                }
                            }
                            .setNegativeButton("Cancel", null)
                            .show()
                    } else {
                        // Only an explicit false for both flags enters this branch. Anything else
                        // falls through to a plain delete.
                        if (item is TimeBlockItem && item.isOrganiser == false
                            && item.singleParticipant == false) {
                            if (item.isEvent == true) {
                                // For an event that is not the user's own, index 1 cancels the
                                // event and index 0 removes a participant.
                                if (item.isNotMyEvent) {
                                    val dialogOptions: Array<CharSequence> =
                                        arrayOf("Remove participant", "Cancel event")
                                    AlertDialog.Builder(context)
                                        .setTitle("Changes")
                                        .setItems(
                                            dialogOptions
                                        ) { _: DialogInterface?, which: Int ->
                                            if (which == 1) {
                                                viewModel.deleteTimeblock(item)
                                            } else {
                                                viewModel.deleteParticipant(item)
                                            }
                                        }
                                        .setNegativeButton("Cancel", null)
                                        .show()
                                    return
                                }
                                // For an event the user may delete, index 1 cancels it and index 0
                                // leaves it.
                                if (item.canDelete) {
                                    val dialogOptions: Array<CharSequence> =
                                        arrayOf("Leave event", "Cancel event")
                                    AlertDialog.Builder(context)
                                        .setTitle("Changes")
                                        .setItems(
                                            dialogOptions
                                        ) { _: DialogInterface?, which: Int ->
                                            if (which == 1) {
                                                viewModel.deleteTimeblock(item)
                                            } else {
                                                viewModel.leaveEvent(item)
                                            }
                                        }
                                        .setNegativeButton("Cancel", null)
                                        .show()
                                    return
                                }
                                // Without delete rights, the user leaves the event at once with no
                                // dialog.
                                viewModel.leaveEvent(item)
                                return
                            }
                        }
                        // Tasks, items the user organises and single-participant items all end
                        // here with a plain delete.
                        viewModel.deleteTimeblock(item as TimeBlockItem)
                    }
                }
            }
        })

        mBoardView.setBoardCallback(object : BoardView.BoardCallback {
            override fun canDropItemAtPosition(
                oldColumn: Int, oldRow: Int, newColumn: Int,
                newRow: Int,
            ): Boolean {
                // Row 0 never accepts a drop. Any other row is decided by the view model, which
                // takes the columns before the rows.
                if (newRow == 0) {
                    return false
                }
                return viewModel.canDropItem(oldColumn, newColumn, oldRow, newRow)
            }

            override fun canDragItemAtPosition(column: Int, dragPosition: Int): Boolean {
                // A column the view model reports as empty cannot start a drag.
                return !viewModel.isBoardColumnEmpty(column)
            }
        })
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the board view exists and viewLifecycleOwner can be used by
        // resetBoard's observers.
        resetBoard()
    }

    /**
     * Clears the board, installs the drag views and the per-page data source, opens today's page,
     * and links the pager, calendar and navigation events.
     */
    private fun resetBoard() {
        mBoardView.clearBoard()
        mBoardView.setCustomDragItem(if (mGridLayout) null else dragItem)
        mBoardView.setCustomColumnDragItem(if (mGridLayout) null else MyColumnDragItem(activity, R.layout.column_drag_layout))
        mBoardView.setDayItemsProvider(object : BoardView.DayItemsProvider {
            // Each page position is a day index, and the view model supplies that day's item
            // stream.
            override fun observeDayItems(position: Int): Observable<List<BoardItem>> {
                return viewModel.timeBlocks(position)
            }

            override fun updateData() {
                activityViewModel.updateData()
            }
        })

        // Hour and minute are set to zero, while seconds and milliseconds keep their current
        // values. Only the whole-day count derived from this value is used.
        val midnight = MutableDateTime().run {
            hourOfDay = 0
            minuteOfHour = 0
            toDateTime()
        }
        // Today's day index is both the first dateShown and the page the board opens on, with no
        // animation.
        val calculateDaysFromEpoch = calculateDaysFromEpoch(midnight)
        activityViewModel.dateShown.value = getDayStart(calculateDaysFromEpoch).toGregorianCalendar()
        mBoardView.scrollToColumn(calculateDaysFromEpoch, false)

        // Keeps the shown date and the calendar selection in sync with the board page
        mBoardView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page change updates dateShown and moves the calendar selection to the same
                // day.
                activityViewModel.dateShown.value = getDayStart(position).toGregorianCalendar()
                collapsibleCalendar.select(calculateDateFromDaysPeriod(position))
            }
        })

        collapsibleCalendar.setCalendarListener(object : CollapsibleCalendar.CalendarListener {
            override fun onItemClick(v: View, day: Day) {
                // Day months are zero-based while Joda's are one-based, so month 0 becomes
                // January.
                val midnight = DateTime(day.year, day.month + 1, day.day, 0, 0)
                mBoardView.scrollToColumn(calculateDaysFromEpoch(midnight), true)
            }

            override fun onClickListener() {}

            override fun onDaySelect() {}

            override fun onDataUpdate() {}

            override fun onMonthChange(fromDay: Day, toDay: Day) {
                // The view model loads events for the visible range, and they arrive through the
                // calendarEvents observer below.
                viewModel.updateCalendarEvents(fromDay, toDay)
            }

            override fun onWeekChange(position: Int) {}
            override fun onDayChanged() {}
        })
        viewModel.calendarEvents.observe(viewLifecycleOwner) { data ->
            collapsibleCalendar.setEvents(data)
        }
        activityViewModel.navigateToToday.observe(viewLifecycleOwner) {
            // The event is marked as handled, and the board then scrolls with animation to the
            // page for the current moment.
            it.getContentIfNotHandled()
            val midnight = DateTime.now()
            mBoardView.scrollToColumn(calculateDaysFromEpoch(midnight), true)
        }
    }

    /**
     * Turns a page index into a calendar Day, with the month made zero-based. For example, a day
     * start on 3 March gives month 2, day 3.
     */
    fun calculateDateFromDaysPeriod(days: Int): Day {
        return getDayStart(days).run {
            Day(
                get(DateTimeFieldType.year()),
                get(DateTimeFieldType.monthOfYear()) - 1,
                get(DateTimeFieldType.dayOfMonth())
            )
        }
    }

    private fun today(): Day {
        return DateTime().run {
            Day(
                get(DateTimeFieldType.year()),
                get(DateTimeFieldType.monthOfYear()) - 1,
                get(DateTimeFieldType.dayOfMonth())
            )
        }
    }

    /**
     * The page index is the number of whole days from getDayStart(0) to the date. Joda truncates
     * partial days, so 2 days and 23 hours gives 2.
     */
    private fun calculateDaysFromEpoch(date: DateTime) = Days.daysBetween(
        getDayStart(0),
        date
    ).days

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the board's subscriptions together with the view.
        mBoardView.disposeAll()
        addTaskDisposable?.dispose()
        // Resets the shared dim so the activity does not stay dimmed after the board's view is
        // gone.
        activityViewModel.dim.value = 0f
    }
}
