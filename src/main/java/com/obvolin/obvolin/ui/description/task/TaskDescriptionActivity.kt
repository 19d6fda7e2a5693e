/*
 * Shows a task's rich-text description in an Aztec editor and saves it back as formatted HTML
 * through the view model, loading the task from the required "TaskId" extra. Each task emission
 * sets edit permission, focusability and the initial text. Text edits set hasUnsavedChanges and
 * re-run setUpMenuButtons, which decides whether the save button shows. A picked image is inserted
 * at once under a generated id with a dark overlay, then uploaded. The upload success and error
 * flows find that image by its id to swap in the final src or remove it. For a recurrence
 * instance, saving may first ask whether to change this task or all following ones.
 */
package com.obvolin.obvolin.ui.description.task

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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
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

@AndroidEntryPoint
class TaskDescriptionActivity : Hilt_TaskDescriptionActivity() {

    private val viewModel: TaskDescriptionViewModel by viewModels()

    private val timeViewModel: DayPickerViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var binding: ActivityTaskDescriptionBinding

    /**
     * Built once in onCreate; the later PixBus and upload callbacks dereference it with !!, so
     * they rely on onCreate having run first.
     */
    private var aztec: Aztec? = null

    /**
     * Set on any text change or finished upload and never cleared here. Once true, later task
     * emissions stop overwriting the editor text, and the save button stays visible for users with
     * edit permission.
     */
    private var hasUnsavedChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.updateWorkspaces()

        binding = ActivityTaskDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A picked color becomes the toolbar's background span color. The picker closes and the
        // keyboard returns 500 ms later, so the two are not on screen at the same time.
        binding.aztecColorPicker.onColorSelected = {
            binding.eventToolbar.backgroundSpanColor = it
            binding.aztecColorPicker.isVisible = false
            binding.aztecColorPicker.postDelayed({
                binding.eventDescription.showKeyboard(true)
            }, 500)
        }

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

                override fun onToolbarHtmlButtonClicked() {
                }

                override fun onToolbarMediaButtonClicked(): Boolean {
                    return false
                }

                // Toggles the picker. When open, it closes and the keyboard returns after 500 ms.
                // When closed, it preselects the current color, hides the keyboard, and shows the
                // picker only after 500 ms.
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

                // Only launches the picker; the chosen media comes back through the PixBus
                // subscription further down.
                override fun onAttachButtonClicked() {
                    openDescriptionImagePicker()
                }

            }
        )

        aztec?.setOnImageTappedListener { attrs, _, _ ->
            attrs.getValue("src")
                .takeIf { it?.startsWith("http", true) == true }
                ?.let {
                    openUrl(it)
                }
        }
        aztec?.setImageGetter(GlideImageLoader(this))
        aztec?.visualEditor?.enableCrashLogging(object : AztecExceptionHandler.ExceptionHandlerHelper {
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
        // Cleared before the afterTextChanged listener is attached, so this reset does not count
        // as an unsaved change.
        binding.eventDescription.setText("")

        binding.eventDescription.afterTextChanged {
            hasUnsavedChanges = true
            setUpMenuButtons()
        }

        // Re-runs on every emission of either source; the settings half of the pair is ignored and
        // only re-triggers the block.
        viewModel.task.combineWith(timeViewModel.userSettings).observe(this) { (description, _) ->
            binding.descriptionMask.isGone = true
            binding.eventDescription.isVisible = true
            // The first callback hides the formatting toolbar and shadow, the second shows them;
            // both recompute the save button.
            binding.eventDescription.doOnFocusAndClick(
                {
                    binding.eventToolbar.visibility = View.GONE
                    binding.bottomShadow.visibility = View.GONE
                    setUpMenuButtons()
                },
                {
                    binding.eventToolbar.visibility = View.VISIBLE
                    binding.bottomShadow.visibility = View.VISIBLE
                    setUpMenuButtons()
                }
            )
            // Server text replaces the editor content only while the user has not edited and the
            // field is unfocused, so a refresh cannot discard typing in progress.
            if (!hasUnsavedChanges && !binding.eventDescription.isFocused) {
                binding.eventDescription.setTextWithoutNotify(description.description)
            }
            // Without change_description the field cannot take focus or show a cursor. It stays
            // clickable, so a tap shows the owner-only toast instead.
            val changeDescription = description.acl.change_description
            binding.eventDescription.isFocusableInTouchMode = changeDescription
            binding.eventDescription.isFocusable = changeDescription
            binding.eventDescription.isCursorVisible = changeDescription
            binding.eventDescription.isClickable = true
            binding.eventDescription.setOnClickListener {
                if (!changeDescription) {
                    Toast.makeText(
                        this,
                        "Only owner can change task's description",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
        // Held in a local captured by the observer. Each true creates a new dialog, while false
        // dismisses only the most recently created one.
        var dialog: ProgressDialog? = null
        viewModel.loadingDialog.observe(this) {
            if (it) {
                dialog = ProgressDialog.show(
                    this, "",
                    "Loading. Please wait...", true
                )
            } else {
                dialog?.dismiss()
            }
        }
        viewModel.noteDeleted.observe(this) {
            if (it) finish()
        }
        // A missing extra throws IllegalStateException and ends the activity's start.
        val taskId = intent.getStringExtra("TaskId") ?: error("TaskId is required")
        viewModel.loadTask(taskId)

        setUpMenuButtons()

        PixBus.results(lifecycleScope) { r ->
            if (r.status == PixEventCallback.Status.SUCCESS) {

                // Files larger than 500 MB are rejected
                if (r.data.first().length(this) / 1048576 > 500) {
                    // Only the first picked item is measured and used; when it is over the limit,
                    // the dialog shows and nothing is inserted or uploaded.
                    AlertDialog.Builder(
                        this,
                        R.style.DeleteDialogTheme
                    ).apply {
                        setTitle("The file size is too large.")
                        setMessage("You can upload files up to 500MB")
                        setNegativeButton("Ok", null)
                        show()
                    }
                    return@results
                }
                val uri: Uri = r.data.first()
                // Glide decodes the bitmap into a square target of this size.
                val size = 300.toPx().toInt()

                Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .addListener(
                        GlideBitmapSuccessListener { bitmap ->
                            if (bitmap == null) {
                                return@GlideBitmapSuccessListener
                            }
                            // Editor changes are posted to the root view so they run on the UI
                            // thread.
                            binding.root.post {
                                // No predefined id is passed, so a fresh random id is generated
                                // and the image is tagged uploading="true". The same id links the
                                // overlay, the upload call and the later success or error events.
                                val (attachmentId, attributes) = generateAttributesForMedia(
                                    uri.toString(),
                                    false
                                )

                                aztec!!.visualEditor.insertImage(
                                    BitmapDrawable(resources, bitmap),
                                    attributes
                                )

                                val predicate = AztecText.AttributePredicate { attrs ->
                                    attrs.getValue("id") == attachmentId
                                }
                                // A translucent black overlay marks the image as pending until the
                                // success or error flow clears it by id.
                                aztec!!.visualEditor
                                    .setOverlay(
                                        predicate,
                                        0,
                                        ColorDrawable(0x40000000),
                                        Gravity.FILL
                                    )
                                aztec!!.visualEditor.updateElementAttributes(predicate, attributes)
                                // The cursor moves to the end of the text so typing continues
                                // after the inserted image.
                                aztec!!.visualEditor.setSelection(aztec!!.visualEditor.text!!.length)
                                aztec!!.visualEditor.refreshText()
                                viewModel.uploadDescriptionImage(uri, attachmentId)
                            }
                        }
                    )
                    .submit(size, size)
            }
        }
        lifecycleScope.launchWhenCreated {
            launch {
                // Each event pairs the attachment id with its uploaded source. Passing the id as
                // predefinedId rebuilds the attributes without "uploading", so the element keeps
                // its id but gets the new src.
                viewModel.observeDescriptionAttachmentUploadedEvents().collectLatest {
                    val predicate = AztecText.AttributePredicate { attrs ->
                        attrs.getValue("id") == it.first
                    }
                    val (_, attributes) = generateAttributesForMedia(
                        it.second,
                        false,
                        it.first
                    )
                    aztec!!.visualEditor.updateElementAttributes(predicate, attributes)
                    aztec!!.visualEditor.clearOverlays(predicate)
                    aztec!!.visualEditor.refreshText()
                    // A completed upload changes the HTML, so it counts as an unsaved edit and
                    // makes the save button appear.
                    hasUnsavedChanges = true
                    setUpMenuButtons()
                }
            }
            launch {
                // The event carries only the attachment id; the matching image is removed from the
                // text entirely.
                viewModel.observeDescriptionAttachmentUploadErrorEvents().collectLatest {
                    val predicate = AztecText.AttributePredicate { attrs ->
                        attrs.getValue("id") == it
                    }
                    aztec!!.visualEditor.clearOverlays(predicate)
                    aztec!!.visualEditor.removeMedia(predicate)
                    Toast.makeText(
                        this@TaskDescriptionActivity,
                        "Image uploading failed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Started without requesting a result; picked media returns through PixBus in onCreate.
     */
    private fun openDescriptionImagePicker() {
        val mIntent = Intent(this, MediaPickerActivity::class.java)
        mIntent.putExtra("MODE", Mode.Picture as Parcelable)
        startActivity(mIntent)
    }

    /**
     * Called on every text change, focus change and upload success. It re-registers the save click
     * listener each time, capturing the permission value read at that moment.
     */
    private fun setUpMenuButtons() {

        val isUserHasEditPermission = viewModel.task.value?.acl?.change_description ?: false
        val isDescriptionFocused = binding.eventDescription.isFocused

        // Save shows only with edit permission plus focus or unsaved edits. For example,
        // permission true, unfocused and no edits gives a hidden button.
        val isSaveVisible = (isUserHasEditPermission && (isDescriptionFocused || hasUnsavedChanges))
        binding.toolbarSave.apply {
            setOnClickListener {
                if (!isUserHasEditPermission) {
                    Toast.makeText(
                        this@TaskDescriptionActivity,
                        "Only owner can change task's description",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }
                val textToSave = binding.eventDescription.toFormattedHtml()
                if ((viewModel.ongoingUploads.value ?: 0) > 0 && (
                        textToSave.contains("content://") || textToSave.contains("file://")
                        )
                ) {
                    Toast.makeText(
                        this@TaskDescriptionActivity,
                        "Please wait, images are still uploading",
                        Toast.LENGTH_SHORT
                    ).show()

                    return@setOnClickListener
                }
                // The trailing lambda is actionOnSetUp, and the HTML is read again inside it.
                // Cancelling the dialog runs the default no-op, so the activity stays open.
                setUpRecurrentTaskEditTypeIfNeeded {
                    viewModel.updateDescription(binding.eventDescription.toFormattedHtml())
                    finish()
                }
            }
            isGone = !isSaveVisible
            setTextColor(
                if (isUserHasEditPermission)
                    Color.parseColor("#0094FF")
                else
                    Color.parseColor("#8C939F")
            )
        }
    }

    /**
     * Asks at most once per view model: only while isAllFollowingTasksShouldBeChanged is null and
     * taskF is a RecurrenceInstance. "This task" (index 0) stores false and "All following tasks"
     * stores true before running actionOnSetUp. In every other case actionOnSetUp runs
     * immediately.
     */
    private fun setUpRecurrentTaskEditTypeIfNeeded(
        actionOnCancel: () -> Unit = {},
        actionOnSetUp: () -> Unit = {}
    ) {
        val notAskedYet = viewModel.isAllFollowingTasksShouldBeChanged.value == null
        if (notAskedYet && viewModel.taskF.value?.type == RecurrenceType.RecurrenceInstance) {
            AlertDialog.Builder(this)
                .setTitle("Save changes for")
                .setItems(arrayOf("This task", "All following tasks")) { _, which ->
                    viewModel.isAllFollowingTasksShouldBeChanged.value = when (which) {
                        0 -> {
                            false
                        }
                        else -> true
                    }
                    actionOnSetUp()
                }
                .setOnCancelListener {
                    actionOnCancel()
                }
                .show()
        } else {
            actionOnSetUp()
        }
    }

    /**
     * Returns the id together with the attributes. The id is predefinedId when given, otherwise a
     * random non-negative int below Integer.MAX_VALUE turned into a string, for example "184467".
     * Only newly generated ids get uploading="true", and isVideo adds video="true".
     */
    private fun generateAttributesForMedia(
        mediaPath: String,
        isVideo: Boolean,
        predefinedId: String? = null
    ): Pair<String, AztecAttributes> {
        val id = predefinedId ?: Random().nextInt(Integer.MAX_VALUE).toString()
        val attrs = AztecAttributes()
        attrs.setValue("src", mediaPath)
        attrs.setValue("id", id)
        if (predefinedId == null) {
            attrs.setValue("uploading", "true")
        }
        if (isVideo) {
            attrs.setValue("video", "true")
        }
        return Pair(id, attrs)
    }
}
