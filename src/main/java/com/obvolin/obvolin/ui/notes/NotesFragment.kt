/*
 * Shows active notes in one list and deleted notes in an archive panel, both filled from one
 * observed list in NotesViewModel. The observer splits each emission by isDeleted, fills two
 * NotesAdapter instances, updates the placeholder and archive header, and closes the panel when
 * the archive empties. Whether the panel is open is stored in the activity-scoped MainViewModel.
 * The header click and the list observer write that flag, and a second observer animates the
 * panel. The binding is valid only between onCreateView and onDestroyView.
 */
package com.obvolin.obvolin.ui.notes

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.FragmentNotesBinding
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.notes.details.NoteDetailsActivity
import com.telsanix.swipe.ListSwipeHelper
import com.telsanix.swipe.ListSwipeItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotesFragment : Hilt_NotesFragment() {

    private var _binding: FragmentNotesBinding? = null

    /**
     * Throws once onDestroyView has cleared _binding, so read it only while the view exists.
     */
    private val binding get() = _binding!!

    private val notesViewModel: NotesViewModel by viewModels()

    /**
     * Shared with the hosting activity, so the archive-open flag outlives this fragment's view.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val notesAdapter = NotesAdapter().apply {
            onNoteClick = { openDetails(it) }
            // Deleting an active note only archives it; it moves to the archive list when the view
            // model next emits it with isDeleted set.
            onNoteDeleteClick = { notesViewModel.archiveNote(it) }
        }

        val archivedAdapter = NotesAdapter(
            "Notes are available in the archive for 30 days."
        ).apply {
            onNoteClick = { openDetails(it) }
            // Permanent deletion needs confirmation in a dialog; Cancel dismisses it and changes
            // nothing.
            onNoteDeleteClick = {
                AlertDialog.Builder(context)
                    .setTitle("Delete Note")
                    .setMessage(
                        "Are you sure you want to delete this note forever? " +
                                "All related information will be lost."
                    )
                    .setPositiveButton("Delete") { _, _ ->
                        notesViewModel.deleteNote(it)
                    }
                    .setNegativeButton("Cancel", null).show()
            }
        }

        // No onRightSwipe is passed here, so a right swipe on an active note only snaps the row
        // back.
        binding.notes.setUp(notesAdapter)
        // A right swipe in the archive passes the row's tag, as a string, to restoreNote.
        binding.archivedNotes.setUp(archivedAdapter) {
            notesViewModel.restoreNote(it)
        }

        binding.headerLayout.setOnClickListener {
            activityViewModel.isArchivedNotesOpen.value = true
        }

        notesViewModel.noteItems.observe(viewLifecycleOwner) { notes ->
            val isActiveLoading = notes.firstOrNull()?.isLoading() == true

            // Partition keeps the original order, so [A active, B deleted, C active] gives active
            // [A, C] and archived [B].
            val (activeNotes, archivedNotes) = notes.partition({
                !it.isDeleted
            })
            binding.headerLayout.isVisible = archivedNotes.isNotEmpty()
            binding.taskCount.text = archivedNotes.size.toString()

            // The placeholder depends only on active notes, so archived notes alone still show it.
            val isPlaceholderVisible = activeNotes.isEmpty()
            binding.placeholderText.isVisible = isPlaceholderVisible
            binding.placeholderImage.isVisible = isPlaceholderVisible

            notesAdapter.setItems(activeNotes)
            archivedAdapter.setItems(archivedNotes)

            // Close the archive panel once it has nothing left to show
            if (archivedNotes.isEmpty() && !isActiveLoading) {
                activityViewModel.isArchivedNotesOpen.value = false
            }
        }

        activityViewModel.isArchivedNotesOpen.observe(viewLifecycleOwner) { isOpen ->
            if (!isOpen) {
                // The panel is hidden only when the fade-out ends; the null-safe _binding avoids a
                // crash if the view is destroyed mid-animation.
                binding.archivedContent.animate()
                    .alpha(0f)
                    .translationY(500.toPx())
                    .withEndAction {
                        _binding?.archivedContent?.isGone = true
                    }

                // The header returns to its resting position as the panel slides away.
                binding.headerLayout.animate()
                    .translationY(0f)
            } else {
                // The panel must be visible before the animation starts, or the fade-in would not
                // be seen.
                binding.archivedContent.isVisible = true
                binding.archivedContent.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .withEndAction {

                    }

                // The header slides up by the same distance the panel travels.
                binding.headerLayout.animate()
                    .translationY((-500).toPx())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openDetails(note: NoteItem) {
        logD(note.toString())
        val intent = Intent(context, NoteDetailsActivity::class.java)
        // The details screen gets the note id under the "NoteId" key.
        intent.putExtra("NoteId", note.id)
        requireActivity().startActivity(intent)
    }

    /**
     * Attaches the swipe helper, then a vertical linear layout and the given adapter; it is called
     * once for each list.
     */
    private fun RecyclerView.setUp(
            adapter: NotesAdapter,
            onRightSwipe: ((String) -> Unit)? = null
    ) {
        ListSwipeHelper(
                requireContext().applicationContext,
                object : ListSwipeHelper.OnSwipeListener {
                    override fun onItemSwipeStarted(item: ListSwipeItem) {
                    }

                    override fun onItemSwiping(item: ListSwipeItem, swipedDistanceX: Float) {}

                    override fun onItemSwipeEnded(
                            item: ListSwipeItem,
                            swipedDirection: ListSwipeItem.SwipeDirection
                    ) {
                        if (swipedDirection == ListSwipeItem.SwipeDirection.RIGHT) {
                            // Snaps the row back before the callback, so a restored row is not
                            // left shifted sideways.
                            item.resetSwipe(true)
                            onRightSwipe?.invoke(item.tag.toString())
                        }
                    }
                },
        ).attachToRecyclerView(this)
        this.layoutManager = LinearLayoutManager(this.context)
        this.adapter = adapter
    }
}
