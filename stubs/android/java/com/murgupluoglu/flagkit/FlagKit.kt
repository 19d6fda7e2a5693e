// Stand-in for FlagKit (com.murgupluoglu.flagkit), which no registry here serves: getResId, the one
// member the app calls. It looks up the drawable "flagkit_<iso code>" of the app and, where there is
// none, gives the placeholder flag "flagkit_placeholder" (stubs/android/res).
package com.murgupluoglu.flagkit

import android.content.Context

object FlagKit {
    @JvmStatic
    fun getResId(context: Context, countryCode: String): Int {
        val resources = context.resources
        val id = resources.getIdentifier("flagkit_" + countryCode.lowercase(), "drawable", context.packageName)
        return if (id != 0) id else resources.getIdentifier("flagkit_placeholder", "drawable", context.packageName)
    }
}
