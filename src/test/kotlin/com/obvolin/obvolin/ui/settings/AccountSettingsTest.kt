/*
 * Robolectric tests for account settings reached from the account sheet: changing the password,
 * its validation rules, preferences, and accepting a changed device timezone. The helpers read
 * users and settings from the server's store under its lock, so each test can check what was
 * saved. The security screen helpers fill and submit the three password fields and read an error
 * only while it is shown.
 */
package com.obvolin.obvolin.ui.settings

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.settings.preferences.PreferencesSettingsActivity
import com.obvolin.obvolin.ui.settings.preferences.TimeZoneChooserDialog
import com.obvolin.obvolin.ui.settings.security.SecuritySettingsActivity
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : AppTest() {
    private fun openProfile(email: String): ProfileSettingsActivity {
        val main = openHome(email)
        main.tapInAccountSheet(R.id.profileSettings)
        return next(main, ProfileSettingsActivity::class.java).get()
    }

    /**
     * The user must exist in the store; `!!` fails the test otherwise.
     */
    private fun user(email: String) = synchronized(server.store.lock) { server.store.userByEmail(email)!! }

    @Suppress("UNCHECKED_CAST")
    private fun settings(email: String) = synchronized(server.store.lock) { HashMap(user(email)["settings"] as Map<String, Any?>) }

    private fun SecuritySettingsActivity.change(old: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.currentPassword).setText(old)
        findViewById<EditText>(R.id.newPassword).setText(new)
        findViewById<EditText>(R.id.newPasswordConfirm).setText(confirm)
        findViewById<View>(R.id.bottomButton).performClick()
    }

    /**
     * Uses isShown, so a message inside a hidden parent counts as not shown.
     */
    private fun SecuritySettingsActivity.shown(id: Int) = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Test
    fun changesThePassword() {
        val profile = openProfile("pass@example.com")
        profile.findViewById<View>(R.id.security).performClick()
        val security = next(profile, SecuritySettingsActivity::class.java).get()
        // The account starts with "secret1"; after success the store holds "secret22".
        security.change("secret1", "secret22", "secret22")
        waitUntil { security.findViewById<View>(R.id.successMessage).isShown }
        assertEquals("secret22", user("pass@example.com")["password"])
    }

    @Test
    fun passwordRulesAndAWrongCurrentPassword() {
        val profile = openProfile("rules@example.com")
        profile.findViewById<View>(R.id.security).performClick()
        val security = next(profile, SecuritySettingsActivity::class.java).get()
        // The four rules are tried in turn: the same password, a mismatched confirmation, a
        // three-letter password and a wrong current password. Only the last reaches the server,
        // and the stored password stays "secret1".
        security.change("secret1", "secret1", "secret1")
        assertEquals("New password matches the old password", security.shown(R.id.newPasswordError))
        security.change("secret1", "secret22", "secret23")
        assertEquals("Passwords do not match", security.shown(R.id.newPasswordConfirmError))
        security.change("secret1", "abc", "abc")
        assertEquals("Password should be more than 6 symbols", security.shown(R.id.newPasswordError))
        security.change("wrong-one", "secret22", "secret22")
        waitUntil { security.shown(R.id.errorMessage) != null }
        assertEquals("Current password is wrong", security.shown(R.id.errorMessage))
        assertEquals("secret1", user("rules@example.com")["password"])
    }

    @Test
    fun setsPreferences() {
        val profile = openProfile("prefs@example.com")
        profile.findViewById<View>(R.id.preferences).performClick()
        val prefs = next(profile, PreferencesSettingsActivity::class.java).get()
        // A chosen option is marked by white text, so colour stands in for checked state.
        fun checked(id: Int) = prefs.findViewById<TextView>(id).currentTextColor == Color.WHITE
        // The first date format is preselected before any change.
        waitUntil { checked(R.id.dateFormat1) }
        prefs.findViewById<View>(R.id.dateFormat2).performClick()
        waitUntil { checked(R.id.dateFormat2) }
        prefs.findViewById<View>(R.id.timeFormat1).performClick()
        waitUntil { checked(R.id.timeFormat1) }
        prefs.findViewById<View>(R.id.weekStartSunday).performClick()
        waitUntil { checked(R.id.weekStartSunday) }
        // The title is built with the dialog's own item class, so it matches the row text exactly.
        val tokyo = TimeZoneChooserDialog.ObvolinTimeZoneItem("Asia/Tokyo").title
        prefs.findViewById<View>(R.id.timezone).performClick()
        prefs.sheet("TimezonePicker").pickRow(tokyo, search = "Tokyo")
        waitUntil { settings("prefs@example.com")["timezone"] == "Asia/Tokyo" }
        prefs.findViewById<View>(R.id.taskColorsLayout).performClick()
        prefs.findViewById<View>(R.id.taskColor3).performClick()
        val ws = server.store.privateWorkspaceId("prefs@example.com")
        // The default task colour is saved in the user's private workspace settings, not the user
        // settings; the third colour saves as "sea".
        waitUntil { synchronized(server.store.lock) { (server.store.get(ws)!!["settings"] as Map<*, *>)["defaultTaskColor"] } == "sea" }
        val saved = settings("prefs@example.com")
        // The date, time and week choices arrive as "MMM d, yyyy", "H" and 0.0 for Sunday.
        assertEquals(listOf("MMM d, yyyy", "H", 0.0), listOf(saved["dateFormat"], saved["timeFormat"], saved["firstDayOfWeek"]))
        assertEquals(tokyo, prefs.findViewById<TextView>(R.id.timezone).text.toString())
    }

    @Test
    fun acceptsTheDeviceTimezoneWhenItChanged() {
        // The device default is set to Tokyo to trigger the change prompt and restored in finally,
        // so the JVM default does not leak into other tests.
        val device = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val main = openHome("travel@example.com")
            waitUntil { main.supportFragmentManager.findFragmentByTag("TimeZoneChange") != null }
            val dialog = main.sheet("TimeZoneChange")
            dialog.dialog!!.findViewById<View>(R.id.positiveButton).performClick()
            waitUntil { settings("travel@example.com")["timezone"] == "Asia/Tokyo" }
            waitUntil { main.viewModel.timeZoneData.value?.id == "Asia/Tokyo" }
            // Accepting saves the timezone on the server and in the view model, and the sheet is
            // then removed.
            assertTrue(!dialog.isAdded)
        } finally {
            TimeZone.setDefault(device)
        }
    }
}
