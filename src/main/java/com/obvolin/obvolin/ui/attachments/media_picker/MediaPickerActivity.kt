/*
 * Hosts the Pix media picker inside this activity's container view and returns what the user
 * picked to the caller. The media mode comes from the "MODE" extra, and on success the result
 * holds every chosen Uri under "uris" and the first one under "uri". A back press returns
 * RESULT_CANCELED, and both outcomes finish the activity.
 */
package com.obvolin.obvolin.ui.attachments.media_picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityMediaPickerBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ak1.pix.helpers.PixEventCallback
import io.ak1.pix.helpers.addPixToActivity
import io.ak1.pix.models.Flash
import io.ak1.pix.models.Mode
import io.ak1.pix.models.Options
import io.ak1.pix.models.Ratio
import io.ak1.pix.models.VideoOptions
import java.util.ArrayList

@AndroidEntryPoint
class MediaPickerActivity : Hilt_MediaPickerActivity() {
    private lateinit var binding: ActivityMediaPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Posting defers openMediaPicker to a later main-thread pass, after onCreate has returned
        // and the inflated layout is set as content.
        binding.root.post { openMediaPicker() }

    }

    private fun openMediaPicker(){
        // If the extra is missing or isn't a Mode, the safe cast yields null and the picker falls
        // back to Mode.All.
        val mode = intent.getParcelableExtra<Parcelable>("MODE") as? Mode ?: Mode.All
        val options = Options().apply {
            ratio = Ratio.RATIO_AUTO                                     //Image/video capture ratio
            count = 1                                                         //Number of images to restrict selection count
            spanCount = 4                                                     //Span count for gallery
            path = "Pix/Camera"                                               //Custom Path For media Storage
            isFrontFacing = false                                             //Front Facing camera on start
            videoOptions = VideoOptions().apply {
                // 100_000 seconds is about 27.8 hours, so in practice recording is not
                // time-limited.
                videoDurationLimitInSeconds = 100_000
            }                                                                 //Configure Video Mode
            this.mode = mode                                                  //Option to select only pictures or videos or both
            flash = Flash.Auto                                               //Option to select flash type
            preSelectedUrls = arrayListOf()                                   //Pre selected Image Urls
        }
        addPixToActivity(R.id.container, options) {
            // Any status other than SUCCESS or BACK_PRESSED is ignored, and the activity stays
            // open.
            when (it.status) {
                PixEventCallback.Status.SUCCESS -> {
                    // The data is copied into an ArrayList because putParcelableArrayListExtra
                    // accepts only that type.
                    val uris: ArrayList<Uri> = ArrayList(it.data)
                    val returnIntent = Intent()
                    returnIntent.putParcelableArrayListExtra("uris", uris)
                    // When the success list is empty, only "uris" is set, so a caller reading
                    // "uri" gets null.
                    if(uris.isNotEmpty())
                        returnIntent.putExtra("uri", uris.first())

                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
                PixEventCallback.Status.BACK_PRESSED -> {
                    // A cancelled result carries no intent, so callers must not expect "uris" or
                    // "uri".
                    setResult(RESULT_CANCELED)
                    finish()
                }
                else -> {}
            }
        }
    }
}
