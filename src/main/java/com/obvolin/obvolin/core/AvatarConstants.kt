/*
 * Integer codes for avatar shapes and the color models RandomColors accepts.
 */
package com.obvolin.obvolin.core

class AvatarConstants {
    companion object {
        val RECTANGLE = 0
        val CIRCLE = 1
        val COLOR900 = 900
        val COLOR400 = 400
        val COLOR700 = 700
    }
}
