/*
 * Holds the ExoPlayer and deletion state for the video screen so they outlive the activity. setUrl
 * loads and starts playback once per URL. deleteAttachment calls the repository on an IO thread
 * and reports back through loadingDialog and attachmentDeleted. A separate subscription to the
 * shared attachment-deleted subject also marks the screen deleted when the event equals
 * attachmentId. onCleared disposes both subscriptions and releases the player.
 */
package com.obvolin.obvolin.ui.attachments.video

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.EventRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AttachmentVideoViewModel @Inject constructor(
    private val attachmentRepository: AttachmentRepository,
    private val context: Application,
) : ViewModel() {
    /**
     * Collects the subject subscription and every delete request so onCleared can stop them
     * together.
     */
    private val disposable = CompositeDisposable()

    private val url = MutableLiveData<String>()
    val loadingDialog = MutableLiveData(false)
    val attachmentDeleted = MutableLiveData(false)
    val attachmentId = MutableLiveData<String>()
    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    init {
        // The filter reads attachmentId.value as each event arrives, so it follows whatever ID the
        // activity sets later.
        var subscribe =
            EventRepository.ATTACHMENT_DELETED_SUBJECT.filter { it == attachmentId.value }
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    Log.d("AttachmentVideoViewModel", "Attachment Deleted, close attachment")
                    attachmentDeleted.value = true
                }
        disposable.add(subscribe)
    }

    fun setUrl(url: String) {
        // The same URL again, for example after rotation, keeps the current position instead of
        // reloading.
        if (this.url.value == url) return

        this.url.value = url

        val uri = Uri.parse(url)
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        player.playWhenReady = true
    }

    fun deleteAttachment(id: String) {
        // Set before the request so the dialog shows at once; both the success and the error
        // branch reset it.
        loadingDialog.value = true
        var subscribe = attachmentRepository.deleteAttachment(id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.value = false
                attachmentDeleted.value = true
                Log.d("AttachmentVideoViewModel", "Attachment Deleted")
            }, {
                // On error only the dialog closes; attachmentDeleted stays false, so the screen
                // remains open.
                loadingDialog.value = false
                Log.d("AttachmentVideoViewModel", "Attachment Delete Error")
            })

        disposable.add(subscribe)
    }

    override fun onCleared() {
        // Stops any pending delete and the subject subscription, then frees the player, which
        // cannot be used afterwards.
        disposable.clear()
        player.release()
    }

}
