package com.obvolin.obvolin.ui.settings.preferences

/**
 * Reads Android system properties, such as "persist.sys.timezone". The platform class is hidden
 * from apps, so it is reached by reflection; an unset property reads as "", and null means the
 * properties could not be read.
 */
object SystemProperties {
    fun read(key: String): String? =
        try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as String?
        } catch (e: Exception) {
            null
        }
}
