/*
 * Names the four states a verification step moves through, including failure.
 */
package com.obvolin.obvolin.ui.signup

enum class VerificationStatus {
    NONE,
    PROGRESS,
    COMPLETED,
    ERROR
}
