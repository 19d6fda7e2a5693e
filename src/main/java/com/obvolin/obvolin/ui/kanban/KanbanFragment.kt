/*
 * Shows the selected space's task statuses as a pager of board columns kept in step with a tab
 * row, and handles dragging, opening and deleting cards. onViewCreated wires the KanbanView to
 * KanbanViewModel. Column data streams come from the view model, drag checks and drag results go
 * back to it, and clicks open task details or user actions. The workspace LiveData rebuilds tabs
 * and columns whenever the status list changes. The shown column index is shared through
 * MainViewModel.kanbanStatusPosition. Per-column emptiness, recorded from the streams, decides
 * whether the placeholder shows.
 */
package com.obvolin.obvolin.ui.kanban

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.FragmentKanbanBinding
import com.obvolin.obvolin.extensions.getUserSpaceStatuses
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.board.MyDragItem
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.google.android.material.tabs.TabLayout
import com.telsanix.BoardItem
import com.telsanix.TimeBlockItem
import com.telsanix.UserItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable

/**
 * The tasks tab: one kanban column per task status of the selected space, with a tab per status.
 * Cards are dragged between columns and rows, opened, and deleted from here.
 */
@AndroidEntryPoint
class KanbanFragment : Hilt_KanbanFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. updatePlaceholder reads it directly, so
     * stream emissions that arrive after the view is gone do nothing.
     */
    private var _binding: FragmentKanbanBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment.
     */
    private val viewModel: KanbanViewModel by viewModels()

    /**
     * Shared with the host activity, which is how the column index and data refresh reach other
     * screens.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    /**
     * The last status list applied to the board. Each new workspace is compared against it to skip
     * needless rebuilds.
     */
    private var statuses: List<TaskStatusF> = emptyList()

    /**
     * Whether the last list shown for a column was empty, by column.
     */
    private val emptyColumns = mutableMapOf<Int, Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentKanbanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val boardView = binding.boardView
        val dragHolder = binding.dragHolder

        // The drag image lives in the main layout, above the tabs and the columns.
        val dragItem = MyDragItem(requireContext(), R.layout.column_item)
        // The same MyDragItem is also passed to boardView.setCustomDragItem below, so the holder
        // draws the card the board is dragging.
        dragHolder.addView(dragItem.dragItemView)
        dragHolder.dragItem = dragItem

        boardView.setSnapToColumnsWhenScrolling(true)
        boardView.setSnapToColumnWhenDragging(true)
        boardView.setSnapDragItemToTouch(true)
        boardView.setSnapToColumnInLandscape(false)
        boardView.setColumnSnapPosition(KanbanView.ColumnSnapPosition.CENTER)
        boardView.setCustomDragItem(dragItem)

        boardView.setDayItemsProvider(object : KanbanView.DayItemsProvider {
            // Each column stream drops the pair's second element and records whether the list is
            // empty. Only the column on screen refreshes the placeholder. For example, an empty
            // update for column 2 while column 0 is shown just stores true for 2.
            override fun observeDayItems(position: Int): Observable<List<BoardItem>> =
                viewModel.observeTasks(position)
                    .map { (items, _) -> items }
                    .doOnNext { items ->
                        emptyColumns[position] = items.isEmpty()
                        if (position == boardView.currentPosition) updatePlaceholder(position)
                    }

            override fun updateData(position: Int) {
                // A refresh request from any column reloads everything through the shared activity
                // view model.
                activityViewModel.updateData()
            }

            override fun loadMore(position: Int) {
                // Every task of a status comes with the board, so there is nothing more to load.
            }
        })

        boardView.setBoardCallback(object : KanbanView.BoardCallback {
            override fun canDragItemAtPosition(column: Int, row: Int): Boolean =
                viewModel.canDragItem(column)

            override fun canDropItemAtPosition(dragColumn: Int, dragRow: Int, dropColumn: Int, dropRow: Int): Boolean =
                viewModel.canDropItem(dragColumn, dropColumn, dragRow, dropRow)
        })

        boardView.setBoardListener(object : KanbanView.BoardListenerAdapter() {
            override fun onItemDragStarted(column: Int, row: Int) {
                // From drag start, the holder forwards touches to the board and knows the dragged
                // item's id.
                dragHolder.shouldDispatchTouchToBoardView = true
                dragHolder.dragItemId = boardView.mItemId
                viewModel.startDragBoard(column, row)
            }

            override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
                viewModel.endDragBoard(fromColumn, toColumn, fromRow, toRow)
            }

            override fun onItemClicked(item: BoardItem) {
                openItemDetails(item)
            }

            override fun onDeleteClicked(item: TimeBlockItem) {
                viewModel.deleteTask(item)
            }
        })

        // Tabs and columns follow each other; the shown column is where a new task goes.
        boardView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stored in the activity view model, so the workspace observer can restore this
                // column after a rebuild.
                activityViewModel.kanbanStatusPosition.value = position
                val tab = binding.tabLayout.getTabAt(position)
                // This check and the position check in onTabSelected keep the pager and the tabs
                // from triggering each other endlessly.
                if (tab != null && !tab.isSelected) tab.select()
                updatePlaceholder(position)
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (boardView.currentPosition != tab.position) {
                    boardView.scrollToColumn(tab.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewModel.selectedWorkspace.observe(viewLifecycleOwner) { space ->
            val newStatuses = space.getUserSpaceStatuses()
            // Equal lists leave the tabs, columns and empty flags untouched.
            if (newStatuses == statuses) return@observe
            statuses = newStatuses
            // The flags are keyed by the old columns' indices, so they are dropped before the new
            // columns report.
            emptyColumns.clear()
            binding.tabLayout.removeAllTabs()
            // Tabs are added unselected; the tab to select is chosen once the columns exist.
            newStatuses.forEach { status ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(status.name), false)
            }
            boardView.setKanbanStatuses(newStatuses)
            // Keeps the column that was shown, as far as the new space has it.
            val position = (activityViewModel.kanbanStatusPosition.value ?: 0)
                .coerceAtMost(newStatuses.size - 1).coerceAtLeast(0)
            // Traced through the clamp above: a stored 4 with three statuses becomes 2. With no
            // statuses, -1 is raised to 0.
            boardView.scrollToColumn(position, false)
            binding.tabLayout.getTabAt(position)?.select()
            activityViewModel.kanbanStatusPosition.value = position
            updatePlaceholder(position)
        }
    }

    private fun updatePlaceholder(position: Int) {
        val binding = _binding ?: return
        // A column that has not reported yet has no entry and counts as not empty.
        val isEmpty = statuses.isEmpty() || emptyColumns[position] == true
        binding.placeholderImage.isVisible = isEmpty
        binding.placeholderText.isVisible = isEmpty
    }

    private fun openItemDetails(item: BoardItem) {
        // User cards are handed to the view model instead of opening a screen.
        if (item is UserItem) {
            viewModel.onUserClick(item)
            return
        }
        // Placeholder cards shown while loading open nothing.
        if (item !is TimeBlockItem || item.isLoading()) return
        // Once the fragment is detached there is no context to start the activity from.
        val context = context ?: return
        context.startActivity(Intent(context, TaskDetailsActivity::class.java).apply {
            putExtra("TaskId", item.taskId)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the binding is still set, because the board is reached through it.
        binding.boardView.disposeAll()
        _binding = null
        // Reset so the next view's workspace observer rebuilds instead of returning early on an
        // equal list.
        statuses = emptyList()
    }
}
