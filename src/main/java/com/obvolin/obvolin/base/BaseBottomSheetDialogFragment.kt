/*
 * Base class for bottom-sheet dialogs that own a view binding and tune their BottomSheetBehavior
 * through overridable hooks. onCreateView gets the binding from the subclass's inflateView and
 * keeps it until onDestroyView clears it, so binding and root are valid only between those calls.
 * After the view is created, a posted task finds the behavior on the parent view and applies
 * peekHeight and defaultState. It then forwards state and slide events to onStateChanged and
 * onSlide. onStart removes the dim behind the dialog when shouldDim returns false.
 */
package com.obvolin.obvolin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: T? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: T get() = _binding!!
    val root: View get() = binding.root

    /**
     * Assigned only inside the posted task. Reading it earlier, or when the parent has no
     * BottomSheetBehavior, throws UninitializedPropertyAccessException.
     */
    lateinit var behaviour: BottomSheetBehavior<View>

    override fun onStart() {
        super.onStart()
        if (!shouldDim()) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateView(inflater, container)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheet behavior is only attached once the view is laid out in its parent
        view.post {
            (view.parent as? View)?.run {
                // If the parent's CoordinatorLayout params carry no BottomSheetBehavior, the task
                // returns and none of the hooks are applied.
                behaviour = ((this.layoutParams as? CoordinatorLayout.LayoutParams?)?.behavior as? BottomSheetBehavior<View>) ?: return@post
                // toInt truncates, so a peek height of 120.9f becomes 120.
                peekHeight()?.let { behaviour.peekHeight = it.toInt() }
                behaviour.state = defaultState()
                behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        this@BaseBottomSheetDialogFragment.onStateChanged(bottomSheet, newState)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        this@BaseBottomSheetDialogFragment.onSlide(bottomSheet, slideOffset)
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun peekHeight(): Float? {
        return null
    }

    open fun defaultState() = BottomSheetBehavior.STATE_EXPANDED

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    open fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    open fun shouldDim(): Boolean = true
}
