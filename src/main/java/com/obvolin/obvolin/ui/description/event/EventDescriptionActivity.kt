/*
 * Shows an event's rich-text description in an Aztec editor and lets users with edit rights change
 * it and save it through EventDescriptionViewModel. onCreate sets up the editor and toolbar, fills
 * the text from the observed event, sets editability from the event's acl, and loads the event
 * named by the "EventId" extra. A picked image is inserted with a local src, a random id and an
 * overlay, then uploaded. Upload success or error events later find that image by its id, then
 * either swap its attributes or remove it. Focus and hasUnsavedChanges decide whether Save shows,
 * and saving a recurrence instance may first ask whether the change covers one event or all
 * following ones.
 */
package com.obvolin.obvolin.ui.description.event

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.glide.GlideBitmapSuccessListener
import com.obvolin.obvolin.databinding.ActivityTaskDescriptionBinding
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.length
import com.obvolin.obvolin.extensions.openUrl
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.attachments.media_picker.MediaPickerActivity
import com.obvolin.obvolin.ui.calendar.DayPickerViewModel
import com.obvolin.obvolin.ui.event.details.RecurrentException
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import io.ak1.pix.helpers.PixBus
import io.ak1.pix.helpers.PixEventCallback
import io.ak1.pix.models.Mode

import java.util.Random

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecExceptionHandler
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.glide.GlideImageLoader
import org.wordpress.aztec.plugins.CssUnderlinePlugin
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import org.xml.sax.Attributes

@AndroidEntryPoint
class EventDescriptionActivity : Hilt_EventDescriptionActivity() {

    /**
     * Assigned in onCreate; the later image and upload callbacks dereference it with !!, so they
     * rely on onCreate having run first.
     */
    var aztec: Aztec? = null
    lateinit var binding: ActivityTaskDescriptionBinding
    val viewModel: EventDescriptionViewModel by viewModels()
    /**
     * Used here only for its userSettings, which are combined with the event stream.
     */
    private val timeViewModel: DayPickerViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.updateWorkspaces()
        binding = ActivityTaskDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Picking a color applies it as a background span, hides the picker, and reopens the
        // keyboard 500 ms later.
        binding.aztecColorPicker.onColorSelected = { color ->
            binding.eventToolbar.setBackgroundSpanColor(color)
            binding.aztecColorPicker.visibility = View.GONE
            binding.aztecColorPicker.postDelayed({ binding.eventDescription.showKeyboard(true) }, 500L)
        }
        // Binds the visual editor to the toolbar; only the attach and color callbacks below do any
        // work, and the rest are no-ops.
        aztec = Aztec.with(
            binding.eventDescription,
            binding.eventToolbar,
            object : IAztecToolbarClickListener {
                override fun onToolbarCollapseButtonClicked() = Unit

                override fun onToolbarExpandButtonClicked() = Unit

                override fun onToolbarFormatButtonClicked(
                    format: ITextFormat,
                    isKeyboardShortcut: Boolean
                ) = Unit

                override fun onToolbarHeadingButtonClicked() = Unit

                override fun onToolbarHtmlButtonClicked() = Unit

                override fun onToolbarListButtonClicked() = Unit

                override fun onToolbarMediaButtonClicked(): Boolean {
                    return false
                }

                // The picker's result does not come back as an activity result; it arrives through
                // the PixBus collector set up later in onCreate.
                override fun onAttachButtonClicked() {
                    openDescriptionImagePicker()
                }

                // Toggles the picker. Hiding it reopens the keyboard after 500 ms. Showing it
                // preselects the current color, hides the keyboard, and reveals the picker only
                // after the same delay.
                override fun onToolbarColorButtonClicked(color: Int?) {
                    if (binding.aztecColorPicker.visibility == View.VISIBLE) {
                        binding.aztecColorPicker.visibility = View.GONE
                        binding.aztecColorPicker.postDelayed(
                            {
                                binding.eventDescription.showKeyboard(
                                    true
                                )
                            }, 500L)
                    } else {
                        binding.aztecColorPicker.selectColor(color)
                        binding.eventDescription.showKeyboard(false)
                        binding.aztecColorPicker.postDelayed(
                            {
                                binding.aztecColorPicker.visibility = View.VISIBLE
                            }, 500L)
                    }
                }
            }
        )
        aztec?.let {
            it.setOnImageTappedListener { attrs, naturalWidth, naturalHeight ->
                attrs.getValue("src")?.takeIf {
                    it.startsWith("http", ignoreCase = true)
                }?.let {
                    openUrl(it)
                }
            }
        }
        aztec?.setImageGetter(GlideImageLoader(this))
        aztec?.visualEditor?.enableCrashLogging(object :
            AztecExceptionHandler.ExceptionHandlerHelper {
            override fun shouldLog(ex: Throwable): Boolean {
                return true
            }
        })
        aztec?.visualEditor?.setCalypsoMode(false)
        aztec?.sourceEditor?.setCalypsoMode(false)
        aztec?.setLinkTapEnabled(true)
        aztec?.addPlugin(CssUnderlinePlugin())

        binding.imageBack.setOnClickListener {
            finish()
        }
        // Starts empty; the real description is filled in by the event observer below.
        binding.eventDescription.setText("")
        // Every text change marks the description as edited and recomputes the Save button's
        // visibility.
        binding.eventDescription.afterTextChanged {
            hasUnsavedChanges = true
            setUpMenuButtons()
        }
        // Runs again whenever either the event or the user settings emit a new value.
        viewModel.event.combineWith(timeViewModel.userSettings).observe(this) {
            val (event, userSettings) = it

            binding.descriptionMask.visibility = View.GONE
            binding.eventDescription.visibility = View.VISIBLE
            // Of the two callbacks, the first hides the formatting toolbar and its shadow and the
            // second shows them; both refresh the Save button.
            binding.eventDescription.doOnFocusAndClick({
                binding.eventToolbar.visibility = View.GONE
                binding.bottomShadow.visibility = View.GONE
                setUpMenuButtons()
            }, {
                binding.eventToolbar.visibility = View.VISIBLE
                binding.bottomShadow.visibility = View.VISIBLE
                setUpMenuButtons()
            })
            // A fresh copy of the event replaces the text only when the user has made no edits and
            // the editor is not focused, so a reload cannot wipe out in-progress typing.
            if (!hasUnsavedChanges && !binding.eventDescription.isFocused) {
                binding.eventDescription.setTextWithoutNotify(event.description)
            }
            // Without change_agenda the field cannot take focus or show a cursor. It stays
            // clickable so that a tap shows the owner-only toast.
            val isEditable = event.acl.change_agenda
            binding.eventDescription.apply {
                isFocusableInTouchMode = isEditable
                isFocusable = isEditable
                isCursorVisible = isEditable
                isClickable = true
                setOnClickListener {
                    if (!isEditable) {
                        Toast.makeText(
                            this@EventDescriptionActivity,
                            "Only owner can change event's description",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // Shared by the loading observer and the lifecycle observer; dismissing it on ON_DESTROY
        // keeps the dialog from outliving the activity.
        var progressDialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) progressDialog?.dismiss()
        })
        viewModel.loadingDialog.observe(this) { shouldShow ->
            if (shouldShow) {
                // Dismisses any dialog already open, so repeated true values never stack dialogs.
                progressDialog?.dismiss()
                progressDialog =
                    ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else {
                progressDialog?.dismiss()
            }
        }

        viewModel.eventDeleted.observe(this) {
            if (it) finish()
        }

        // Fails with an IllegalStateException if the EventId extra is missing.
        viewModel.loadEvent(intent.getStringExtra("EventId") ?: error("TaskId is required"))
        setUpMenuButtons()
        // Handles only SUCCESS results, and only the first picked Uri.
        PixBus.results(lifecycleScope) { pixEventCallback ->
            if (pixEventCallback.status == PixEventCallback.Status.SUCCESS) {
                val imagePath: Uri = pixEventCallback.data.first()
                // Integer division gives whole MiB. For example, 524,288,000 bytes / 1,048,576 =
                // 500, which passes. A file just under 501 MiB also truncates to 500 and passes.
                // Anything from 501 MiB up is rejected.
                val fileSize = imagePath.length(this) / (1024 * 1024)
                if (fileSize > 500) {
                    AlertDialog.Builder(
                        this,
                        R.style.DeleteDialogTheme
                    )
                        .setTitle("The file size is too large.")
                        .setMessage("You can upload files up to 500MB")
                        .setNegativeButton("Ok", null)
                        .show()
                    return@results
                }

                // Decodes the image at 300 dp square (converted to pixels) for display; a null
                // bitmap is ignored.
                Glide.with(this).asBitmap().load(imagePath)
                    .addListener(
                        GlideBitmapSuccessListener { bitmap ->
                            bitmap ?: return@GlideBitmapSuccessListener

                            // Posted to the root view so the editor changes run on the UI thread.
                            binding.root.post {
                                val localSrcUri = imagePath.toString()
                                // No predefined id is passed, so a random id is generated and the
                                // attributes are flagged uploading="true".
                                val (id, attrs) = generateAttributesForMedia(localSrcUri, false)
                                val drawable =
                                    BitmapDrawable(resources, bitmap)

                                aztec!!.visualEditor.insertImage(drawable, attrs)

                                // The id is the only link between this inserted image and the
                                // later upload success or error events.
                                val attrsPredicate = object : AztecText.AttributePredicate {
                                    override fun matches(attrs: Attributes): Boolean {
                                        return attrs.getValue("id") == id
                                    }
                                }

                                // semi-transparent overlay while the image is uploading
                                aztec!!.visualEditor.setOverlay(
                                    attrsPredicate, 0,
                                    ColorDrawable(0x40000000),
                                    Gravity.FILL
                                )
                                aztec!!.visualEditor.updateElementAttributes(
                                    attrsPredicate,
                                    attrs
                                )
                                // Moves the cursor after the new image, to the end of the text.
                                aztec!!.visualEditor.setSelection(
                                    aztec!!.visualEditor.text!!.length
                                )
                                aztec!!.visualEditor.refreshText()
                                // Uploads with the same id, so the result event can find this
                                // exact element.
                                viewModel.uploadDescriptionImage(imagePath, id)
                            }
                        }
                    )
                    .submit(300.toPx().toInt(), 300.toPx().toInt())
            }
        }

        // Starts two independent collectors, one for successful uploads and one for failed ones.
        lifecycleScope.launchWhenCreated {
            launch {
                // Rebuilds the attributes with the uploaded media as src and the original id.
                // Because the id is predefined, no uploading flag is set. The overlay is then
                // cleared and the description counts as edited.
                viewModel.observeDescriptionAttachmentUploadedEvents()
                    .collectLatest { (messageLocalId, firestoreMedia) ->
                        val attrsPredicate = object : AztecText.AttributePredicate {
                            override fun matches(attrs: Attributes): Boolean {
                                return attrs.getValue("id") == messageLocalId
                            }
                        }

                        val attrs = generateAttributesForMedia(
                            firestoreMedia,
                            false,
                            messageLocalId
                        ).second

                        aztec!!.visualEditor.updateElementAttributes(
                            attrsPredicate,
                            attrs
                        )
                        aztec!!.visualEditor.clearOverlays(attrsPredicate)
                        aztec!!.visualEditor.refreshText()
                        hasUnsavedChanges = true
                        setUpMenuButtons()
                    }
            }
            launch {
                // On failure the placeholder image and its overlay are removed, so no local src is
                // left behind to be saved.
                viewModel.observeDescriptionAttachmentUploadErrorEvents().collectLatest { messageLocalId ->
                    val attrsPredicate = object : AztecText.AttributePredicate {
                        override fun matches(attrs: Attributes): Boolean {
                            return attrs.getValue("id") == messageLocalId
                        }
                    }

                    aztec!!.visualEditor.clearOverlays(attrsPredicate)
                    aztec!!.visualEditor.removeMedia(attrsPredicate)

                    Toast.makeText(
                        this@EventDescriptionActivity,
                        "Image uploading failed", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private var hasUnsavedChanges: Boolean = false

    /**
     * Opens the picker in Picture mode with a plain startActivity.
     */
    private fun openDescriptionImagePicker() {
        val intent = Intent(this, MediaPickerActivity::class.java)
        intent.putExtra("MODE", Mode.Picture as Parcelable)
        startActivity(intent)
    }

    /**
     * Recomputed on every call. It reinstalls the Save click listener with the current ownership
     * and recalculates visibility.
     */
    fun setUpMenuButtons() {
        val event = viewModel.event.value
        val isBoardOwner = event?.acl?.change_agenda == true
        var isItemsVisible = isBoardOwner
        // Save shows only for an owner who is either focused in the editor or has unsaved changes.
        // For example, an owner who has not focused the editor or made edits does not see it.
        if (!isItemsVisible || (!binding.eventDescription.isFocused && !hasUnsavedChanges)) {
            isItemsVisible = false
        }
        binding.toolbarSave.setOnClickListener {
            if(!isBoardOwner){
                Toast.makeText(this, "Only owner can change event's description", Toast.LENGTH_SHORT).show()
            }
            else {
                // The HTML is read first only to check for pending local image sources.
                val description = binding.eventDescription.toFormattedHtml()
                val ongoingUploads = viewModel.ongoingUploads.value ?: 0
                if (ongoingUploads > 0) {
                    // there are images that haven't been uploaded,
                    // their local sources may still be present in the text
                    if (description.contains("content://") ||
                        description.contains("file://")
                    ) {
                        Toast.makeText(this, "Please wait, images are still uploading", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                }
                // The HTML is read again inside the callback because a recurrence dialog may be
                // shown before it runs.
                setUpRecurrentTaskEditTypeIfNeeded({
                    val descriptionCurrent = binding.eventDescription.toFormattedHtml()
                    // A true flag maps to RECURRENT_ONLY; false or null maps to SINGLE_ONLY. The
                    // activity finishes right after the update is requested.
                    viewModel.updateEventDescription(
                        if (viewModel.isAllFollowingTasksShouldBeChanged.value
                        == true
                        ) RecurrentException.RECURRENT_ONLY else
                            RecurrentException.SINGLE_ONLY
                    ) {
                        copy(
                            description = descriptionCurrent
                        )
                    }
                    finish()
                })
            }
        }

        binding.toolbarSave.apply {
            this.visibility = if (isItemsVisible) View.VISIBLE else View.GONE
            // Owners get a blue label and everyone else gets grey. Non-owners never see the
            // button, because visibility needs ownership.
            setTextColor(if (isBoardOwner) Color.parseColor("#0094FF") else Color.parseColor("#8C939F"))
        }
    }

    /**
     * Decides the recurrence scope before running actionOnSetUp. If the dialog is cancelled,
     * actionOnCancel runs instead; it defaults to a no-op, so a cancelled save does nothing.
     */
    private fun setUpRecurrentTaskEditTypeIfNeeded(
        actionOnSetUp: () -> Unit = {},
        actionOnCancel: () -> Unit = {}
    ) {
        val event = viewModel.event.value
        val recurrentParentIdForEditing = event?.appConnection
        // When the event has an appConnection, changes always apply to this event only and no
        // dialog is shown.
        if (recurrentParentIdForEditing != null) {
            viewModel.isAllFollowingTasksShouldBeChanged.value = false
            actionOnSetUp()
        } else if (viewModel.isAllFollowingTasksShouldBeChanged.value == null && event?.eventType == RecurrenceType.RecurrenceInstance) {
            AlertDialog.Builder(this)
                .setTitle("Save changes for")
                .setItems(
                    arrayOf(
                        "This event",
                        "All following events"
                    )
                ) { _, action ->
                    viewModel.isAllFollowingTasksShouldBeChanged.value = (action != 0)
                    actionOnSetUp()
                }
                .setOnCancelListener { actionOnCancel() }
                .show()
        } else {
            actionOnSetUp()
        }
    }


    /**
     * Builds the img attributes shared by inserted and uploaded images and returns the id used to
     * match them later.
     */
    fun generateAttributesForMedia(
        mediaPath: String,
        isVideo: Boolean,
        predefinedId: String? = null
    ): Pair<String, AztecAttributes> {
        // A new id is a random non-negative integer below Int.MAX_VALUE, written as a decimal
        // string.
        val id = predefinedId ?: Random().nextInt(Int.MAX_VALUE).toString()
        val attributes = AztecAttributes().apply {
            setValue("src", mediaPath)
            setValue("id", id)

            // Only newly inserted images get the uploading flag; passing an id marks an image
            // whose upload has finished.
            if (predefinedId == null) {
                setValue("uploading", "true")
            }

            if (isVideo) {
                setValue("video", "true")
            }
        }
        return Pair(id, attributes)
    }

}
