/*
 * Holds an optional OAuth2 login status for the view, null by default.
 */
package com.obvolin.obvolin.ui.login

import com.obvolin.obvolin.type.Oauth2LoginStatus

data class LoggedInUserView(
        val loginStatus: Oauth2LoginStatus? = null
)
