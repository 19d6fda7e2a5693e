/*
 * Shows one attachment and lets the user delete it. The screen observes two LiveData flags:
 * loadingDialog is true while a delete request runs, and attachmentDeleted turns true in two
 * cases. One is when this model's own delete succeeds; the other is when EventRepository reports a
 * deletion of the same id. setAttachment must run before deleteAttachment, and onCleared disposes
 * every subscription held in the shared CompositeDisposable.
 */
package com.obvolin.obvolin.ui.attachments.file

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.extensions.getAttachmentFragment
import com.obvolin.obvolin.fragment.AttachmentF
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AttachmentFileViewModel @Inject
constructor(
        private val attachmentRepository: AttachmentRepository,
        private val apolloClient: ApolloClient
) : ViewModel() {
    private val disposable = CompositeDisposable()

    val loadingDialog = MutableLiveData(false)

    val attachmentDeleted = MutableLiveData(false)

    val attachment = MutableLiveData<AttachmentF>()

    init {
        // Close the attachment when it is deleted elsewhere
        disposable.add(
            EventRepository.ATTACHMENT_DELETED_SUBJECT
                .filter { it == attachment.value?.id }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("AttachmentVideoViewModel", "Attachment Deleted, close attachment")
                    attachmentDeleted.value = true
                }
        )
    }

    fun setAttachment(attachmentId: String){
        attachment.value = apolloClient.getAttachmentFragment(attachmentId)
    }

    fun deleteAttachment(){
        loadingDialog.value = true
        // This needs a non-null attachment from setAttachment; otherwise the !! throws before any
        // request is made, and loadingDialog is left true.
        disposable.add(
                attachmentRepository.deleteAttachment(attachment.value!!.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    loadingDialog.value = false
                                    attachmentDeleted.value = true
                                    Log.d("AttachmentVideoViewModel", "Attachment Deleted")
                                },
                                {
                                    // On failure only the loading state is reset, and
                                    // attachmentDeleted stays false, so the screen remains open.
                                    loadingDialog.value = false
                                    Log.d("AttachmentVideoViewModel", "Attachment Delete Error")
                                }
                        )
        )
    }

    override fun onCleared() {
        // This cancels both the deletion-event subscription and any delete request still running.
        disposable.clear()
    }
}
