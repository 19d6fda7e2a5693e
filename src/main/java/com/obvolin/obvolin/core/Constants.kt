/*
 * Web page addresses for the terms of service and privacy policy.
 */
package com.obvolin.obvolin.core

const val TERMS_URL = "https://company.example/terms-of-service/"
const val PRIVACY_URL = "https://company.example/privacy-policy/"
