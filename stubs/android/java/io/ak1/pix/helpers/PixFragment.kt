// Stand-in for the Pix media picker (io.ak1.pix): a fragment that lets the system document picker
// choose the media and hands the picked uris back.
package io.ak1.pix.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.ak1.pix.models.Options

/**
 * Unlike the Pix library, which shows its own camera and gallery screen, this stub opens the
 * system document picker, so only mode and count take effect and the other Options are ignored.
 */
class PixFragment(
    private val options: Options = Options(),
    private val resultCallback: ((PixEventCallback.Results) -> Unit)? = null
) : Fragment() {

    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uris = mutableListOf<Uri>()
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
            } else {
                data.data?.let { uris.add(it) }
            }
        }
        val results = if (uris.isEmpty()) {
            PixEventCallback.Results(status = PixEventCallback.Status.BACK_PRESSED)
        } else {
            PixEventCallback.Results(uris.take(options.count.coerceAtLeast(1)), PixEventCallback.Status.SUCCESS)
        }
        resultCallback?.invoke(results)
        PixBus.send(results)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val mimeTypes = options.mode.mimeTypes
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.count > 1)
        }
        picker.launch(intent)
    }
}

fun AppCompatActivity.addPixToActivity(
    containerId: Int,
    options: Options,
    resultCallback: ((PixEventCallback.Results) -> Unit)? = null
) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, PixFragment(options, resultCallback))
        .commitAllowingStateLoss()
}
