/*
 * Shows a comment thread for one referenced item, with a message input, a reply preview and
 * per-comment options. The host calls loadComments with an id and kind, which are kept so the
 * retry and send buttons reuse them. LiveData from the view model for error, loading, comments,
 * reply target and send status drives the views. Adapter callbacks request more pages, open a
 * reply-or-delete dialog, and launch a video or file activity for remote attachments.
 */
package com.obvolin.obvolin.ui.comments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.dialog.picker.SimpleChooserDialog
import com.obvolin.obvolin.databinding.FragmentGalleryBinding
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.attachments.file.AttachmentFileActivity
import com.obvolin.obvolin.ui.attachments.video.AttachmentVideoActivity
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.project.create.CreatingStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment() {

    private var _binding: FragmentGalleryBinding? = null

    /**
     * Set only by loadComments; until then the retry button returns without loading anything.
     */
    private var id: String? = null
    private var type: ChatMessageReferenceKind? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val viewModel by viewModels<CommentsViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter calls back into this fragment for paging, comment options and attachment
        // opening.
        val adapter = CommentsRecyclerAdapter(::onLoadMore, ::showCommentOptions, ::openAttachment)
        // Stable ids let RecyclerView keep item views across updateData calls, which relies on the
        // adapter's getItemId being unique per comment.
        adapter.setHasStableIds(true)
        binding.commentsList.adapter = adapter

        // distinctUntilChanged drops repeated values, so visibility is only touched when the flag
        // actually changes.
        val isErrorData = viewModel.isError.distinctUntilChanged()
        isErrorData.observe(viewLifecycleOwner) {
            binding.error.isVisible = it
        }

        val isLoadingData = viewModel.isLoading.distinctUntilChanged()
        isLoadingData.observe(viewLifecycleOwner) {
            binding.loading.isVisible = it
        }

        viewModel.comments.observe(viewLifecycleOwner) {
            adapter.updateData(it)
        }

        binding.retryButton.setOnClickListener {
            viewModel.loadComments(id ?: return@setOnClickListener, type ?: return@setOnClickListener)
        }

        binding.deleteReply.setOnClickListener {
            viewModel.deleteReply()
        }

        // A null reply target hides the reply bar; a non-null one shows its author's full name and
        // text.
        val replyCommentData = viewModel.replyComment.distinctUntilChanged()
        replyCommentData.observe(viewLifecycleOwner) {
            binding.replyLayout.isVisible = it != null
            binding.replyName.text = it?.user?.fullName
            binding.replyMessage.text = it?.text
        }

        binding.message.afterTextChanged {
            // Blank means empty after trimming, so "   " shows the disabled icon.
            binding.send.setImageResource(if (it.trim().isEmpty()) R.drawable.ic_send_disabled_34dp else R.drawable.ic_send_34dp)
        }

        binding.send.setOnClickListener {
            val message = binding.message.text.toString()
            // Same blank rule as the icon, so whitespace-only text is never sent.
            if (message.trim().isEmpty()) return@setOnClickListener
            viewModel.addNewMessage(id!!, type!!, message)
        }

        viewModel.creatingStatus.observe(viewLifecycleOwner) {
            when (it) {
                CreatingStatus.Progress -> {
                    binding.send.isInvisible = true
                    binding.sendProgress.isVisible = true
                }
                CreatingStatus.Completed -> {
                    // Clearing the text fires afterTextChanged, which switches the send icon back
                    // to disabled.
                    binding.message.text.clear()
                    binding.send.isInvisible = false
                    binding.sendProgress.isVisible = false

                    // After a successful send the list scrolls back to its first position.
                    binding.commentsList.smoothScrollToPosition(0)
                }
                is CreatingStatus.Error -> {
                    // Unlike Completed, the input is left as typed so the message can be sent
                    // again.
                    binding.send.isInvisible = false
                    binding.sendProgress.isVisible = false
                    Toast.makeText(context, "Network error occurred while creating a project", Toast.LENGTH_SHORT).show()

                }
                CreatingStatus.None -> {
                    binding.send.isInvisible = false
                    binding.sendProgress.isVisible = false
                }
            }
        }
    }

    /**
     * Public entry point for the host; storing id and type first keeps retry and send pointed at
     * the same reference as this load.
     */
    fun loadComments(id: String, type: ChatMessageReferenceKind) {
        this@CommentsFragment.id = id
        this@CommentsFragment.type = type
        viewModel.loadComments(id, type)
    }

    fun showInput(show: Boolean) {
        // Goes through binding, so it may only be called while the view exists.
        binding.bottomLayout.isVisible = show
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; the binding getter fails if used after this.
        _binding = null
    }

    private fun openAttachment(attachment: Attachment) {
        // Only remote attachments are opened; any other kind is ignored.
        if (attachment !is Attachment.RemoteAttachment) {
            return
        }
        // A content type such as "video/mp4" goes to the video screen with URL, name and id;
        // anything else goes to the file screen with only the id. Deletion is disabled in both.
        if (attachment.attachment.contentType.startsWith("video")) {
            val intent = Intent(context, AttachmentVideoActivity::class.java)
            intent.putExtra("URL", attachment.attachment.url)
            intent.putExtra("NAME", attachment.attachment.name)
            intent.putExtra("ID", attachment.attachment.id)
            intent.putExtra("CAN_DELETE", false)
            startActivity(intent)
        } else {
            val intent = Intent(context, AttachmentFileActivity::class.java)
            intent.putExtra("ID", attachment.attachment.id)
            intent.putExtra("CAN_DELETE", false)
            startActivity(intent)
        }
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun showCommentOptions(commentListItem: CommentListItem) {
        val replyItem = SimpleChooserDialog.Item("Reply to message")
        // listOfNotNull drops the null, so the dialog shows one item, or two when the comment is
        // deletable.
        val deleteItem = if (commentListItem.deletable) SimpleChooserDialog.Item("Delete message") else null

        SimpleChooserDialog(SimpleChooserDialog.Configuration(listOfNotNull(replyItem, deleteItem), onItemSelected = {
            if (it == replyItem) {
                viewModel.reply(commentListItem)
            } else if (it == deleteItem) {
                viewModel.deleteMessage(commentListItem.id)
            }
        }, title = "Options", showDim = true)).show(parentFragmentManager, "CommentOptions")
    }
}
