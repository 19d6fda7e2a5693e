/*
 * Holds the HTML agreement sentence that links to the terms of use and privacy policy pages.
 */
package com.obvolin.obvolin.ui.signup

private const val CONFIRMATION_TEXT =
    "I agree with <a href=\"https://vendor.example/terms-of-service/\">Terms of Use</a> and <a href=\"https://vendor.example/privacy-policy/\">Privacy Policy</a>"
