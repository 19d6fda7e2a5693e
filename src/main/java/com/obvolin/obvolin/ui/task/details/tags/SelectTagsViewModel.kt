/*
 * Loads a workspace's tags from the repository and publishes them, with an error flag, as
 * LiveData. loadTags observes results on the main thread and adds each subscription to one
 * CompositeDisposable, which is cleared with the ViewModel.
 */
package com.obvolin.obvolin.ui.task.details.tags

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.TagRepository
import com.obvolin.obvolin.fragment.TagF
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SelectTagsViewModel @Inject constructor(private val tagRepository: TagRepository) : ViewModel() {
    private val disposable = CompositeDisposable()
    val tags = MutableLiveData<List<TagF>>()
    val query = MutableLiveData("")
    val isError = MutableLiveData(false)

    fun loadTags(workspaceId: String) {
        disposable.add(tagRepository.getTags(workspaceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A result with null content leaves the previous list in place instead of clearing
                // it.
                it.content?.let { listToDisplay ->
                    tags.value = listToDisplay
                }
                isError.value = it.isError
            }, {
                Log.d("SelectTagsViewModel", "Tags Loading Error: $it")
                isError.value = true
            }, {
                Log.d("SelectTagsViewModel", "Tags Loading Complete")
            })
        )
    }

    override fun onCleared() {
        // Cancels pending tag loads so no callback writes LiveData after the ViewModel is gone.
        disposable.clear()
    }


}
