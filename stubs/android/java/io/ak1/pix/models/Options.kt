// Stand-in for the Pix media picker (io.ak1.pix): the picker options the app sets.
package io.ak1.pix.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** What the picker offers: pictures, videos or both. */
enum class Mode : Parcelable {
    All, Picture, Video;

    /** MIME types the system picker is asked for. */
    val mimeTypes: Array<String>
        get() = when (this) {
            All -> arrayOf("image/*", "video/*")
            Picture -> arrayOf("image/*")
            Video -> arrayOf("video/*")
        }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mode> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Mode>(size)
        }
    }
}

enum class Ratio { RATIO_4_3, RATIO_16_9, RATIO_AUTO }

enum class Flash { Off, On, Auto }

class VideoOptions {
    var videoDurationLimitInSeconds = 10
}

class Options {
    var ratio = Ratio.RATIO_AUTO
    /** Most items the user may pick. */
    var count = 1
    var spanCount = 4
    var path = "Pix/Camera"
    var isFrontFacing = false
    var videoOptions = VideoOptions()
    var mode = Mode.All
    var flash = Flash.Auto
    var preSelectedUrls = ArrayList<Uri>()
}
