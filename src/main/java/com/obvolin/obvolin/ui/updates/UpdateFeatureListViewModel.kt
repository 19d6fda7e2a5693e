/*
 * Keeps one ExoPlayer that loops a single video chosen by URL, and marks feature updates as read
 * through the repository. setUrl loads and autoplays a video only when the URL changes, and
 * stopVideo pauses it. onCleared disposes any pending mark-read requests and releases the player,
 * so the player must not be used after that.
 */
package com.obvolin.obvolin.ui.updates

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player.REPEAT_MODE_ONE
import androidx.media3.exoplayer.ExoPlayer

import com.obvolin.obvolin.domain.ViewerRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UpdateFeatureListViewModel @Inject constructor(
    private val viewerRepository: ViewerRepository,
    private val context: Application
): ViewModel() {
    private val disposable = CompositeDisposable()
    private val url = MutableLiveData<String>()
    val player = ExoPlayer.Builder(context).build()

    fun setUrl(url: String) {
        // A repeated call with the same URL returns here and does not restart playback. This also
        // means it does not resume a video paused by stopVideo.
        if (this.url.value == url) return
        this.url.value = url
        val uri = Uri.parse(url)
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        // REPEAT_MODE_ONE loops the single item endlessly.
        player.repeatMode = REPEAT_MODE_ONE
        player.playWhenReady = true
    }

    fun stopVideo() {
        // Pauses only. The media item and position stay loaded.
        player.playWhenReady = false
    }

    fun markReadFeatureUpdate(id: String) {
        disposable.add(
           viewerRepository
               .markReadFeatureUpdate(id)
               .retry(3)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe({
                   Log.d("UpdateFeatureListViewModel", "Attachment $id marked as read")
               }, {
                   Log.d("UpdateFeatureListViewModel", "Attachment $id marking as read error")
               })
        )
    }

    override fun onCleared() {
        // Disposes requests still in flight so their callbacks do not run after the view model is
        // gone.
        disposable.clear()
        player.release()
    }
}
