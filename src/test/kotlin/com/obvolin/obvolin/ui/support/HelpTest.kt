/*
 * Robolectric tests that drive the help and legal screens and the rating prompt, checking the
 * results in the test server's store, in started intents and in the log. The support test goes
 * from the home screen's account sheet to SupportActivity, fills in a topic, a message and a
 * picked picture, then reads the stored request and its upload back under the store's lock. The
 * rating tests seed the start count and the rated flag in shared preferences before the home
 * screen opens, then count the Play review requests that were logged.
 */
package com.obvolin.obvolin.ui.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.information.InformationActivity
import com.obvolin.obvolin.ui.settings.openHome
import com.obvolin.obvolin.ui.settings.pick
import com.obvolin.obvolin.ui.settings.picture
import com.obvolin.obvolin.ui.settings.pickRow
import com.obvolin.obvolin.ui.settings.sheet
import com.obvolin.obvolin.ui.settings.tapInAccountSheet
import com.obvolin.obvolin.ui.signup.SignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HelpTest : AppTest() {
    @Test
    fun sendsASupportRequestWithAScreenshot() {
        val main = openHome("help@example.com")
        main.tapInAccountSheet(R.id.support)
        // The intent SupportActivity was started with is kept: it builds the activity below with
        // the same extras, and later it matches the result that is delivered back to main.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(SupportActivity::class.java.name, request.intent.component?.className)
        val support = Robolectric.buildActivity(SupportActivity::class.java, request.intent).setup().get()
        support.findViewById<View>(R.id.topic).performClick()
        // The topic comes from the bottom sheet tagged RemindPicker; the picked row's text is what
        // the server stores as the topic.
        support.sheet("RemindPicker").pickRow("Report a bug")
        support.findViewById<EditText>(R.id.message).setText("The board is empty")
        support.findViewById<View>(R.id.attachFile).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galery).performClick()
        pick(support, picture(support, "shot.png"))
        support.findViewById<View>(R.id.bottomButton).performClick()
        // The activity finishes once the request is sent, so its finishing marks the point at
        // which the store can be read.
        waitUntil { support.isFinishing }

        val sent = synchronized(server.store.lock) { server.store.all("SupportRequest").single() }
        assertEquals("Report a bug", sent["topic"])
        val lines = (sent["message"] as String).lines()
        assertEquals("The board is empty", lines.first())
        // The message's last line links to the upload; its id is the segment after /files/, so
        // .../files/abc/shot.png gives abc.
        val upload = synchronized(server.store.lock) { server.store.uploads[lines.last().substringAfter("/files/").substringBefore('/')] }
        assertEquals("image/png", upload!!.storedContentType)

        // Robolectric does not pass a result between activities built apart, so the support
        // activity's result is handed to main by hand; main then shows a dialog with an ok button.
        shadowOf(main).receiveResult(request.intent, shadowOf(support).resultCode, shadowOf(support).resultIntent)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).isShown)
    }

    @Test
    fun aSupportRequestNeedsATopicAndAMessage() {
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val send = support.findViewById<View>(R.id.bottomButton)
        support.findViewById<EditText>(R.id.message).setText("Hello")
        assertFalse(send.isEnabled)
        support.findViewById<View>(R.id.topic).performClick()
        support.sheet("RemindPicker").pickRow("How it works?")
        assertTrue(send.isEnabled)
        support.findViewById<EditText>(R.id.message).setText("   ")
        // A message of only spaces counts as empty, so the button is disabled again.
        assertFalse(send.isEnabled)
    }

    @Test
    fun privacyPolicyAndTermsOpenInTheBrowser() {
        val main = openHome()
        main.tapInAccountSheet(R.id.information)
        val info = next(main, InformationActivity::class.java).get()
        info.findViewById<View>(R.id.privacy).performClick()
        assertEquals("https://company.example/privacy-policy/", shadowOf(info).nextStartedActivity.dataString)
        info.findViewById<View>(R.id.terms).performClick()
        val terms = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://company.example/terms-of-service/", terms.dataString)
    }

    @Test
    fun signUpLinksToTermsAndPrivacy() {
        val intro = launch().get()
        intro.findViewById<View>(R.id.signUp).performClick()
        val signup = next(intro, SignupActivity::class.java).get()
        val box = signup.findViewById<CheckBox>(R.id.confirmationCheckbox)
        val links = (box.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals(listOf("https://vendor.example/terms-of-service/", "https://vendor.example/privacy-policy/"), links.map { it.url })
        // The span is clicked directly; a URLSpan click starts an ACTION_VIEW intent for its url.
        links.first().onClick(box)
        assertEquals("https://vendor.example/terms-of-service/", shadowOf(signup).nextStartedActivity.dataString)
    }

    /**
     * Review requests are counted from the PlayCore log lines that mention requestInAppReview.
     */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

    /**
     * commit writes synchronously, so the values are in place before the app reads them at start.
     */
    private fun startedBefore(times: Int, rated: Boolean = false) =
        app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).edit().putInt("START_COUNT", times).putBoolean("RATE_SHOWN", rated).commit()

    @Test
    fun theFourthStartAsksForARating() {
        startedBefore(3)
        openHome()
        waitUntil { reviewRequests() == 1 }
        // Play is not here to show the review, so the prompt stays due for the next start.
        assertFalse(app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getBoolean("RATE_SHOWN", false))
    }

    @Test
    fun earlierStartsAndARatedAppAskNothing() {
        startedBefore(2)
        openHome()
        // After a third start, the preferences are set to ten starts with the prompt already
        // shown, and the app is launched again; waiting for initialization gives the app time to
        // ask, and no request may appear for either start.
        startedBefore(10, rated = true)
        val again = next(launch().get(), com.obvolin.obvolin.ui.MainActivity::class.java).get()
        waitUntil { again.viewModel.initialized.value == true }
        assertEquals(0, reviewRequests())
    }
}
