/*
 * Loads a workspace's tags from TagRepository and publishes them to the tags LiveData on the main
 * thread. Each subscription is held in a CompositeDisposable that is cleared when the ViewModel
 * ends. query is an observable string that starts empty.
 */
package com.obvolin.obvolin.ui.people.multi

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.domain.TagRepository
import com.obvolin.obvolin.fragment.TagF
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MultiAssigneeViewModel @Inject constructor(
    private val tagRepository: TagRepository
) :
    ViewModel() {

    private val disposable: CompositeDisposable = CompositeDisposable()

    val tags: MutableLiveData<List<TagF>> = MutableLiveData()
    val query: MutableLiveData<String> = MutableLiveData("")

    /**
     * Every call adds a new subscription, so overlapping calls can both emit; whichever result
     * arrives last stays in tags.
     */
    fun loadTags(workspaceId: String) {
        disposable.add(
            tagRepository
                .getTags(workspaceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Data<List<TagF>> ->
                        result.content?.let {
                            tags.value = it
                        }
                    },
                    { throwable: Throwable ->
                        Log.d(
                            "SelectTagsViewModel",
                            "Tags Loading Error: $throwable"
                        )
                    },
                    {
                        Log.d("SelectTagsViewModel", "Tags Loading Complete")
                    })
        )
    }

    override fun onCleared() {
        // Disposes every pending subscription so no result is delivered after the ViewModel is
        // gone.
        disposable.clear()
    }
}
