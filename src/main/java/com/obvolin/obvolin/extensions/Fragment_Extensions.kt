/*
 * Links a shared view to a dialog's lifecycle: on resume the dialog tags the view with its class
 * name and fades it in, and on pause it fades it out, sets it to GONE and runs actionOnPause.
 */
package com.obvolin.obvolin.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

fun DialogFragment.showViewWhenDialogVisible(view: View, actionOnPause: () -> Unit = {}): DialogFragment {
  val dialogClass = javaClass.name
  this.lifecycle.addObserver(object : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun showDim() {
      view.tag = dialogClass
      view.visibility = View.VISIBLE
      view.animate().cancel()
      view.animate()
        .setListener(null)
        .alpha(1f)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun hideDim() {
      // Returns early when another dialog class has tagged the view since, so a dialog pausing
      // beneath a newer one leaves the newer one's view shown.
      if (dialogClass != view.tag) return
      view.animate().cancel()
      view.animate()
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animator: Animator) {
            view.visibility = View.GONE
          }
        })
        .alpha(0f)
      actionOnPause()
    }
  })
  return this
}
