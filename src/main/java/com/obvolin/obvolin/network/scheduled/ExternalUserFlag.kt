/*
 * Function object that returns the externalUser flag it was constructed with.
 */
package com.obvolin.obvolin.network.scheduled

internal class ExternalUserFlag(private val externalUser: Boolean) : () -> Boolean  {
    override fun invoke(): Boolean {
        return externalUser
    }
}
