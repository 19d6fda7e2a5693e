/*
 * Function object that returns the inverse of the externalUser flag it holds.
 */
package com.obvolin.obvolin.network.scheduled

internal class InternalUserFlag(private val externalUser: Boolean) : () -> Boolean  {
    override fun invoke(): Boolean {
        return !externalUser
    }
}
