package com.obvolin.obvolin.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * Answers the sign-in activity that [activity] started for a result, with the result intent the
 * provider's library hands back: Google Sign-In's status and account extras, or the Facebook
 * stand-in's access token.
 */
object SignInResults {
    /** The Google sign-in request [activity] started: it starts once the sign-out before it has finished. */
    fun googleRequest(activity: Activity): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivityForResult()?.requestCode.let { it == null || it == -1 }) {
            check(System.currentTimeMillis() < end) { "no sign-in started" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    fun google(activity: Activity, email: String, serverAuthCode: String) {
        val request = googleRequest(activity)
        val account = GoogleSignInAccount::class.java.getMethod("zab", String::class.java).invoke(null,
            JSONObject().put("id", email.hashCode().toString()).put("email", email).put("serverAuthCode", serverAuthCode)
                .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
                .put("grantedScopes", JSONArray()).put("obfuscatedIdentifier", email.hashCode().toString()).toString()
        ) as GoogleSignInAccount
        val data = Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data)
    }

    fun facebook(activity: Activity, token: String) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        check(request.action == LoginManager.ACTION_LOGIN) { "started $request" }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, token))
    }
}
