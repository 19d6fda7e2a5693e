/*
 * Opens the system document picker limited to images and videos, then relays the single chosen Uri
 * back as the "uri" extra with RESULT_OK. A denied pick, a missing Uri or a failed result all
 * become RESULT_CANCELED, and the activity finishes once request code 1 returns.
 */
package com.obvolin.obvolin.ui.attachments.media_picker

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvolin.obvolin.databinding.ActivityMediaPickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskMediaPickerActivity : Hilt_TaskMediaPickerActivity() {
    private lateinit var binding : ActivityMediaPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.post { openMediaPicker() }
    }

    private fun openMediaPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The broad type lets EXTRA_MIME_TYPES narrow the choices to the image and video types
            // listed.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(intent, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code go only to super and do not finish the activity.
        if(requestCode == 1){
            if(resultCode == RESULT_OK) {
                val uri = data?.data
                if (uri != null) {
                    val resultData = Intent().apply {
                        putExtra("uri", uri)
                    }
                    setResult(RESULT_OK, resultData)
                } else
                    setResult(RESULT_CANCELED)
            } else {
                setResult(RESULT_CANCELED)
            }

            // Finishing here runs for every code-1 outcome, whatever result was set above.
            finish()
        }
    }
}
