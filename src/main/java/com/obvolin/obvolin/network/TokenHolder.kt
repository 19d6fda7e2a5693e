/*
 * Holds an in-memory token that is used before the stored preference.
 */
package com.obvolin.obvolin.network

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenHolder @Inject constructor() {
    @Volatile
    var token: String? = null
}
