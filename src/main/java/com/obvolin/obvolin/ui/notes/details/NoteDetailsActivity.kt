/*
 * Shows one note for viewing, creating or editing, with a rich-text description edited through an
 * Aztec visual editor and its toolbar. onCreate wires the editor, buttons and observers, then
 * either loads the note whose id arrives in the "NoteId" extra or starts a draft. Each emission of
 * the note combined with user settings redraws the header, title and description, while text edits
 * and focus changes call setUpMenuButtons to choose between the save button and the menu. Images
 * picked through the media picker return via PixBus, are decoded by Glide and handed to an insert
 * callback, and leaving is refused while uploads are still pending.
 */
package com.obvolin.obvolin.ui.notes.details

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope

import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.glide.GlideBitmapSuccessListener
import com.obvolin.obvolin.databinding.ActivityNoteDetailsBinding
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.length
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.openUrl
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.attachments.media_picker.MediaPickerActivity
import com.obvolin.obvolin.ui.calendar.DayPickerViewModel
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.notes.details.menu.NoteDetailsMenuDialog
import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import io.ak1.pix.helpers.PixBus
import io.ak1.pix.helpers.PixEventCallback
import io.ak1.pix.models.Mode

import java.util.Random

import kotlinx.coroutines.launch

import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecExceptionHandler
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.glide.GlideImageLoader
import org.wordpress.aztec.plugins.CssUnderlinePlugin
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener

@AndroidEntryPoint
class NoteDetailsActivity : Hilt_NoteDetailsActivity() {
    lateinit var binding: ActivityNoteDetailsBinding

    val viewModel: NoteDetailsViewModel by viewModels()
    private val timeViewModel by viewModels<DayPickerViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Latest HTML of the description, refreshed after every description edit and again whenever
     * the ongoing upload count returns to zero.
     */
    private var localDescriptionHtml: String? = null

    /**
     * Built in onCreate and null before then; internal so other classes in the module can reach
     * the editor.
     */
    internal var aztec: Aztec? = null

    // Set before the description is replaced programmatically
    private var ignoreNextTextChange = false

    /**
     * Menu, restore and delete taps are ignored until noteData holds a value, because those
     * actions act on a loaded note.
     */
    private fun isLoaded(): Boolean {
        return viewModel.noteData.value != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.updateWorkspaces()
        binding = ActivityNoteDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A chosen colour is applied as a background span, the picker closes, and the keyboard
        // reopens 500 ms later.
        binding.aztecColorPicker.onColorSelected = {
            binding.eventToolbar.setBackgroundSpanColor(it)
            binding.aztecColorPicker.isVisible = false
            binding.aztecColorPicker.postDelayed({
                binding.eventDescription.showKeyboard(true)
            }, 500)
        }

        // Binds the description editor to the toolbar; most toolbar callbacks are left empty, so
        // only attach and colour taps run code here.
        aztec = Aztec.with(
            binding.eventDescription, binding.eventToolbar, object : IAztecToolbarClickListener {
                override fun onToolbarCollapseButtonClicked() {
                }

                override fun onToolbarExpandButtonClicked() {
                }

                override fun onToolbarFormatButtonClicked(
                    format: ITextFormat,
                    isKeyboardShortcut: Boolean
                ) {
                }

                override fun onToolbarHeadingButtonClicked() {
                }

                override fun onToolbarListButtonClicked() {
                }

                override fun onToolbarMediaButtonClicked(): Boolean {
                    return false
                }

                override fun onToolbarHtmlButtonClicked() {
                }

                override fun onAttachButtonClicked() {
                    openDescriptionImagePicker()
                }

                // Toggles the colour picker: when it is open it closes and the keyboard returns
                // after 500 ms; otherwise the current colour is preselected, the keyboard is
                // hidden, and the picker appears 500 ms later.
                override fun onToolbarColorButtonClicked(color: Int?) {
                    if (binding.aztecColorPicker.isVisible) {
                        binding.aztecColorPicker.isVisible = false
                        binding.aztecColorPicker.postDelayed({
                            binding.eventDescription.showKeyboard(true)
                        }, 500)
                    } else {
                        binding.aztecColorPicker.selectColor(color)
                        binding.eventDescription.showKeyboard(false)
                        binding.aztecColorPicker.postDelayed({
                            binding.aztecColorPicker.isVisible = true
                        }, 500)
                    }
                }
            }
        )
        aztec?.setOnImageTappedListener { attrs, naturalWidth, naturalHeight ->
            attrs.getValue("src")
                ?.takeIf { it.startsWith("http", true) }
                ?.let { openUrl(it) }
        }
        aztec?.setImageGetter(GlideImageLoader(this))
        // shouldLog returns true, so every exception the visual editor reports is logged.
        aztec?.visualEditor?.enableCrashLogging(object : AztecExceptionHandler.ExceptionHandlerHelper {
            override fun shouldLog(ex: Throwable): Boolean {
                return true
            }
        })
        // Calypso mode is turned off for both the visual and the source editor.
        aztec?.visualEditor?.setCalypsoMode(false)
        aztec?.sourceEditor?.setCalypsoMode(false)
        aztec?.setLinkTapEnabled(true)
        aztec?.addPlugin(CssUnderlinePlugin())

        binding.imageBack.setOnClickListener {
            val description = binding.eventDescription.toFormattedHtml()
            if (viewModel.ongoingUploads.value ?: 0 > 0 &&
                (description.contains("content://") || description.contains("file://"))
            ) {
                Toast.makeText(this, "Please wait, images are still uploading", Toast.LENGTH_SHORT)
                    .show()
            } else {
                finish()
            }
        }

        binding.imageMenu.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            openMenu()
        }

        binding.restoreButton.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            viewModel.restoreNote()
        }

        binding.deleteButton.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener

            // Asks for confirmation first; the negative button passes a null listener, so Cancel
            // only closes the dialog.
            AlertDialog.Builder(this)
                .setTitle("Delete Note")
                .setMessage("Are you sure you want to delete this note forever? All related information will be lost.")
                .setPositiveButton("Delete") { dialog, which ->
                    viewModel.deleteNote(false)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        // Text is cleared before the listener is attached, so this reset does not run the
        // listener.
        binding.title.setText("")
        binding.title.afterTextChanged {
            setUpMenuButtons()
        }

        binding.eventDescription.setText("")
        // Each description edit recomputes the toolbar buttons and stores a fresh HTML snapshot.
        binding.eventDescription.afterTextChanged {
            setUpMenuButtons()

            localDescriptionHtml = binding.eventDescription.toFormattedHtml()
        }

        // Runs whenever the note or the user settings change. An archived note shows the bottom
        // restore/delete bar and a "Deleted: <date>" header; otherwise the header reads "Last
        // change:", using updatedAt, or createdAt when updatedAt is empty, in the user's short
        // date pattern. Create mode leaves the header blank.
        viewModel.noteData.combineWith(timeViewModel.userSettings).observe(this) { (f, settings) ->

            binding.bottomLayout.isVisible = f.archivedAt != null

            binding.toolbarTitle.text = if (viewModel.createNoteMode.value == true) {
                ""
            } else {
                if (f.archivedAt != null) {
                    f.archivedAt.toString()
                        .stringToDate()
                        ?.toString(settings!!.shortDateFormatPattern())
                        ?.let { "Deleted: $it" } ?: ""
                } else {
                    (f.updatedAt.toString().nullIfEmpty() ?: f.createdAt.toString().nullIfEmpty())
                        .stringToDate()
                        ?.toString(settings!!.shortDateFormatPattern())
                        ?.let { "Last change: $it" } ?: ""
                }
            }

            // The avatar shows only when createNoteMode is exactly false, so a null mode hides it
            // as well.
            binding.avatar.isVisible = viewModel.createNoteMode.value == false
            binding.avatar.setAvatarImage(f.editor.userF)

            binding.title.setTextWithoutNotify(f.title)
            binding.title.doOnFocusAndClick({ setUpMenuButtons() }, { setUpMenuButtons() })
            // An archived note makes the title read-only, with no focus and no cursor; the mask
            // placeholder is hidden once data arrives.
            binding.title.isFocusableInTouchMode = f.archivedAt == null
            binding.title.isFocusable = f.archivedAt == null
            binding.title.isCursorVisible = f.archivedAt == null
            binding.title.visibility = View.VISIBLE
            binding.titleMask.visibility = View.GONE

            val prevText = binding.eventDescription.toFormattedHtml()
            // The description is rewritten only when the stored HTML differs from what the editor
            // holds, so an unchanged emission does not disturb typing.
            if (prevText != f.content) {
                val selectionStart = binding.eventDescription.selectionStart
                val selectionEnd = binding.eventDescription.selectionEnd
                ignoreNextTextChange = true
                binding.eventDescription.setTextWithoutNotify(f.content)
                val length = binding.eventDescription.text?.length ?: 0
                // The old selection is clamped to the new text length; for example, a cursor at
                // 120 in text that is now 80 characters long is placed at 80.
                binding.eventDescription.setSelection(
                    selectionStart.coerceAtMost(length),
                    selectionEnd.coerceAtMost(length)
                )
            }
            binding.eventDescription.visibility = View.VISIBLE
            binding.eventDescription.doOnFocusAndClick(
                { setUpMenuButtons() },
                { setUpMenuButtons() })
            binding.eventDescription.isFocusableInTouchMode = f.archivedAt == null
            binding.eventDescription.isFocusable = f.archivedAt == null
            binding.eventDescription.isCursorVisible = f.archivedAt == null
            binding.descriptionMask.visibility = View.GONE

            setUpMenuButtons()
        }
        // A local variable captured by both observers, so only one loading dialog exists at a time
        // and a second true value while it is showing does nothing.
        var loadingDialog: Dialog? = null
        viewModel.loadingDialog.observe(this) {
            if (it) {
                if (loadingDialog?.isShowing == true) return@observe
                loadingDialog = AlertDialog.Builder(this)
                    .setTitle(null)
                    .setMessage(null)
                    .setView(R.layout.loading_dialog_layout)
                    .setCancelable(false)
                    .create()
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
        // The dialog is dismissed on destroy so it does not outlive the activity's window.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        })
        viewModel.noteDeleted.observe(this) {
            if (it) finish()
        }

        // An empty id is treated like a missing one, so the screen starts a new draft instead of
        // loading a note.
        val noteId = intent.getStringExtra("NoteId")?.nullIfEmpty()
        logD(noteId.toString())
        if (noteId != null) viewModel.loadNote(noteId) else viewModel.createNoteDraft()

        setUpMenuButtons()

        // Coroutines run once the activity reaches CREATED: each noteData emission clears
        // ignoreNextTextChange, two description attachment observers run, and the HTML snapshot is
        // refreshed each time the upload count reaches 0.
        lifecycleScope.launchWhenCreated {
            launch {
                viewModel.noteData.asFlow().collect {
                    ignoreNextTextChange = false
                }
            }
            launch { DescriptionAttachmentUploadedObserver(this@NoteDetailsActivity).observe() }
            launch { DescriptionAttachmentUploadErrorObserver(this@NoteDetailsActivity).observe() }
            launch {
                viewModel.ongoingUploads.asFlow().collect { uploads ->
                    if (uploads == 0) {
                        localDescriptionHtml = binding.eventDescription.toFormattedHtml()
                    }
                }
            }
        }

        // Only the first result of a successful pick is used.
        PixBus.results(lifecycleScope) {
            if (it.status == PixEventCallback.Status.SUCCESS) {
                val uri = it.data.first()
                // Integer division by 1024 × 1024 is compared with 500: a length of 525,336,576
                // gives 501 and is rejected, while 524,812,287 gives 500 and is accepted.
                if (uri.length(this@NoteDetailsActivity) / (1024 * 1024) > 500L) {
                    AlertDialog.Builder(this@NoteDetailsActivity, R.style.DeleteDialogTheme)
                        .setTitle("The file size is too large.")
                        .setMessage("You can upload files up to 500MB")
                        .setNegativeButton("Ok", null)
                        .show()
                } else {
                    // Glide decodes the image as a bitmap with a 300 dp square target, and the
                    // success listener passes it with its uri to the insert callback.
                    Glide.with(this@NoteDetailsActivity).asBitmap().load(uri)
                        .addListener(GlideBitmapSuccessListener(NoteDetailsImageInsertCallback(this@NoteDetailsActivity, uri)))
                        .submit(300.toPx().toInt(), 300.toPx().toInt())
                }
            }
        }
    }

    /**
     * Opens the media picker limited to pictures by passing Mode.Picture as a Parcelable extra.
     */
    private fun openDescriptionImagePicker() {
        val intent = Intent(this, MediaPickerActivity::class.java)
        intent.putExtra("MODE", Mode.Picture as Parcelable)
        startActivity(intent)
    }

    /**
     * Save is enabled when the title is not blank, when the description is not blank, or when not
     * in create mode. For example, in create mode with both fields blank the label turns grey and
     * taps do nothing. The click listener is replaced on every call and captures enableSave as it
     * was computed at that moment.
     */
    internal fun setUpMenuButtons() {
        val enableSave =
            binding.title.text.isNullOrBlank().not()
                    || (binding.eventDescription.text.isNullOrBlank().not()
                    || viewModel.createNoteMode.value == false)
        binding.toolbarSave.setTextColor(Color.parseColor(if (enableSave) "#0094FF" else "#8C939F"))
        binding.toolbarSave.setOnClickListener {
            if (enableSave) {
                val isCreation = viewModel.createNoteMode.value == true
                if (isCreation) {
                    viewModel.createNote(
                        binding.title.text.toString(),
                        binding.eventDescription.toFormattedHtml()
                    )
                } else {
                    val title = binding.title.text.toString()
                    // The title is read before the update so the length warning can be checked; it
                    // shows only when the title has 155 or more characters and still has focus,
                    // and focus and the keyboard are cleared afterwards.
                    viewModel.updateTitleAndDescription(
                        binding.title.text.toString(),
                        binding.eventDescription.toFormattedHtml()
                    )
                    binding.lengthWarning.visibility =
                        if (title.length >= 155 && binding.title.isFocused)
                            View.VISIBLE else View.GONE
                    binding.title.clearFocus()
                    binding.eventDescription.clearFocus()
                    binding.title.showKeyboard(false)
                }
            }
        }

        // When editing an existing note, save appears only while a field has focus and the menu
        // shows otherwise; create mode always shows save and hides the menu.
        if (viewModel.createNoteMode.value == false) {
            val showSave = binding.title.isFocused || binding.eventDescription.isFocused
            binding.toolbarSave.isVisible = showSave
            binding.imageMenu.isVisible = !showSave
        } else {
            binding.toolbarSave.isVisible = true
            binding.imageMenu.isGone = true
        }

        val noteData = viewModel.noteData.value
        // An archived note hides both save and menu, overriding the choices above.
        if (noteData?.archivedAt != null) {
            binding.toolbarSave.isGone = true
            binding.imageMenu.isGone = true
        }
    }

    private fun openMenu() {
        NoteDetailsMenuDialog().show(supportFragmentManager, "NoteDetailsMenu")
    }

    /**
     * Returns an id with the image attributes. A supplied id is reused; otherwise a random value
     * from 0 to Integer.MAX_VALUE − 1 is used and the element is marked uploading="true". Videos
     * also get video="true".
     */
    internal fun generateAttributesForMedia(
        mediaPath: String,
        isVideo: Boolean,
        predefinedId: String? = null
    ): Pair<String, AztecAttributes> {
        val id = predefinedId ?: Random().nextInt(Integer.MAX_VALUE).toString()
        val attributes = AztecAttributes().apply {
            this.setValue("src", mediaPath)
            this.setValue("id", id)
            if (predefinedId == null) {
                this.setValue("uploading", "true")
            }
            if (isVideo) {
                this.setValue("video", "true")
            }
        }
        return Pair(id, attributes)
    }

    /**
     * System back depends on the view model's pending-upload check rather than the description
     * check used by the back arrow.
     */
    override fun onBackPressed() {
        if (viewModel.hasPendingUploads()) {
            Toast.makeText(this, "Please wait, images are still uploading", Toast.LENGTH_SHORT)
                .show()
        } else {
            super.onBackPressed()
        }
    }
}
