/*
 * Shows a dialog that steps through the feature updates given to its constructor, one entry at a
 * time. onViewCreated dismisses the dialog when the list is null or empty, makes the close and
 * negative buttons dismiss it, and attaches the view model's player to the media view. The
 * positive button advances an index that its click listener shares. showUpdateFeature shows each
 * entry's HTML title and its image or video, then marks that entry read through the view model.
 */
package com.obvolin.obvolin.ui.updates

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvolin.obvolin.R
import com.obvolin.obvolin.Updates.GetFeatureUpdatesQuery
import com.obvolin.obvolin.databinding.FeatureUpdateListDialogBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class UpdateFeatureListDialog(
    private val featureUpdates: List<GetFeatureUpdatesQuery.GetFeatureUpdate>? = null
) : Hilt_UpdateFeatureListDialog() {

    private val binding by viewBinding(FeatureUpdateListDialogBinding::bind)
    private val viewModel: UpdateFeatureListViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog)
        if (featureUpdates == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.feature_update_list_dialog, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The transparent window background replaces the default dialog frame, so the inflated
        // layout sets the look.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (featureUpdates == null || featureUpdates.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.negativeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.mediaView.player = viewModel.player

        // The positive-button lambda captures this index, so it keeps its value across clicks.
        // With 3 entries: start at 0 (3 > 1, next shown); click to 1 (3 > 2, next shown); click to
        // 2 (3 > 3 is false). At 2 the positive button hides, so the index never passes the last
        // entry.
        var currentFeatureUpdate = 0

        showUpdateFeature(featureUpdates[currentFeatureUpdate], featureUpdates.size > 1)

        binding.positiveButton.setOnClickListener {
            currentFeatureUpdate++
            showUpdateFeature(
                featureUpdates[currentFeatureUpdate], featureUpdates.size > currentFeatureUpdate + 1
            )
        }

    }

    private fun showUpdateFeature(
        update: GetFeatureUpdatesQuery.GetFeatureUpdate,
        isNext: Boolean
    ) {
        // Stops the previous entry's video before new media is chosen.
        viewModel.stopVideo()
        binding.positiveButton.isVisible = isNext
        binding.negativeButton.isVisible = !isNext
        binding.description.text = Html.fromHtml(update.title)

        binding.mediaCard.isVisible = update.media != null
        update.media?.let { url ->
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.US))
            // Both media views are hidden first, so only the branch below that matches shows one.
            binding.mediaImage.isGone = true
            binding.mediaView.isGone = true


            when {
                mimeType?.startsWith("image") == true -> {
                    binding.mediaImage.isVisible = true
                    Glide.with(binding.mediaImage)
                        .load(url)
                        .fitCenter()
                        .into(binding.mediaImage)
                }
                mimeType?.startsWith("video") == true -> {
                    binding.mediaView.isVisible = true
                    viewModel.setUrl(url)
                }
                else -> binding.mediaCard.isGone = true
            }
        }

        // Runs every time an entry is shown, the first one included.
        viewModel.markReadFeatureUpdate(update.id)
    }
}
