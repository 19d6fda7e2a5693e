/*
 * A dialog fragment hosts one runtime permission request and relays its outcome as a single
 * GRANTED or DENIED. The companion factory sets the callback and permission list and then shows
 * the fragment. onCreate reads those fields and starts the request at once, so they must be set
 * before show. onRequestPermissionsResult turns the grant array into a result, calls back through
 * the weak reference and dismisses the dialog.
 */
package com.obvolin.obvolin.core.permissions

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obvolin.obvolin.R
import java.lang.ref.WeakReference

class PermissionsDialogFragment : DialogFragment() {

    /**
     * The callback is also held strongly by this fragment until it is discarded. Neither
     * field is saved, so a recreated fragment has null permissions and reports GRANTED at once.
     */
    private var callback: WeakReference<PermissionsCallback>? = null
    private var callbackHolder: PermissionsCallback? = null
    private var permissions: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Untitled dialog style, so the shown dialog carries no title bar.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog)
        requestNecessaryPermissions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside the dialog while the request is pending does not dismiss it.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // One ungranted permission, or an interrupted request with no results, makes the whole request DENIED.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            // If the weak reference has been cleared, no result is delivered, but the dialog still
            // dismisses.
            callback?.get()?.onPermissionsResult(PermissionsResult.DENIED)
            dismiss()
            return
        }
        callback?.get()?.onPermissionsResult(PermissionsResult.GRANTED)
        dismiss()
    }

    /**
     * Runs during onCreate; the fragment's requestPermissions routes the system answer back to
     * onRequestPermissionsResult.
     */
    private fun requestNecessaryPermissions() {
        permissions?.let {
            requestPermissions(it, PERMISSION_REQUEST_CODE)
        } ?: run {
            callback?.get()?.onPermissionsResult(PermissionsResult.GRANTED)
            dismiss()
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1000

        fun requestPermissions(
            fragmentManager: FragmentManager,
            permissions: Array<String>,
            callback: PermissionsCallback
        ): PermissionsDialogFragment {
            val fragment = PermissionsDialogFragment().apply {
                this.callback = WeakReference(callback)
                this.callbackHolder = callback
                this.permissions = permissions
            }
            // show commits asynchronously, so onCreate and the request run later; the fields set
            // above are already in place by then.
            fragment.show(fragmentManager, null)
            return fragment
        }
    }
}
