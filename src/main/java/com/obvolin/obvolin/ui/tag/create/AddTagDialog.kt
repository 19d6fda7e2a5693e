/*
 * Shows a dialog where the user types a tag name and submits it for creation. Each edit is pushed
 * into the injected state's name stream. A subscription to that stream toggles the send icon and
 * writes the value back into the field whenever the two differ. Sending asks the view model to
 * create the tag, and its creating status drives the progress indicator, an error toast or
 * dismissal. If a configuration was passed in, completion reopens the tag selection dialog with it
 * before closing.
 */
package com.obvolin.obvolin.ui.tag.create

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.AddTagDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.ui.task.details.tags.SelectTagsDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class AddTagDialog(private val configuration: SelectTagsDialog.Configuration? = null) : Hilt_AddTagDialog() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): AddTagDialogBinding {
        return AddTagDialogBinding.inflate(inflater, container, false)
    }

    @Inject
    lateinit var state: AddTagState

    @Inject
    lateinit var viewerRepository: ViewerRepository

    private val viewModel: AddProjectViewModel by viewModels()

    private var disposable = CompositeDisposable()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.projectName.disableNewLine()
        // Appends the 55-character cap to the field's existing filters rather than replacing them,
        // so any filter already set stays active.
        binding.projectName.filters = binding.projectName.filters + InputFilter.LengthFilter(55)
        binding.projectName.doAfterTextChanged { s ->
            state.name.onNext(s?.toString() ?: "")
        }
        binding.projectName.requestFocus()

        disposable.add(state.name.distinctUntilChanged().subscribe { s ->
            binding.send.setImageResource(
                if (s.trim().isEmpty()) {
                    R.drawable.ic_send_disabled_34dp
                } else {
                    R.drawable.ic_send_34dp
                }
            )
            // Without this guard, setText would fire doAfterTextChanged, which emits the same text
            // back into the stream and resets the caret on every keystroke.
            if (binding.projectName.text.toString() != s) {
                binding.projectName.setText(s)
                // After a value written from the stream, moves the caret to the end of the new
                // text.
                binding.projectName.setSelection(binding.projectName.text.length)
            }
        })

        binding.send.setOnClickListener {
            // A null, empty or whitespace-only name does nothing, matching the disabled icon
            // chosen above.
            if (state.name.value?.trim().isNullOrEmpty()) {
                return@setOnClickListener
            } else {
                viewModel.createTag()
            }
        }
        viewModel.creatingStatus.observe(viewLifecycleOwner) { status ->
            if (status === CreatingStatus.Progress) {
                binding.send.visibility = View.INVISIBLE
                binding.sendProgress.visibility = View.VISIBLE
            } else if (status === CreatingStatus.Completed) {
                if (configuration != null) {
                    // Opened on the parent's manager before dismissing, so it survives this dialog
                    // closing.
                    SelectTagsDialog(configuration).show(parentFragmentManager, "SelectTags")
                }
                dismissAllowingStateLoss()
            } else if (status is CreatingStatus.Error) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
                Toast.makeText(context, "Network error occurred while creating a project", Toast.LENGTH_SHORT).show()
            } else if (status == CreatingStatus.None) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the stream subscription, and the composite can still take new ones if the
        // view is created again.
        disposable.clear()
    }
}
