/*
 * Tests the profile hub and the user-details screen. openProfile goes home, opens the hub from the
 * account sheet and waits for the name to load. openDetails continues from the hub's "My profile"
 * row and waits for the first name. Edits and the deletion are checked in the server's store,
 * under its lock.
 */
package com.obvolin.obvolin.ui.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsActivity
import com.obvolin.obvolin.ui.settings.preferences.PreferencesSettingsActivity
import com.obvolin.obvolin.ui.settings.security.SecuritySettingsActivity
import com.obvolin.obvolin.ui.settings.user.UserDetailsSettingsActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    private fun openProfile(email: String? = null): ProfileSettingsActivity {
        val main = openHome(email)
        main.tapInAccountSheet(R.id.profileSettings)
        val profile = next(main, ProfileSettingsActivity::class.java).get()
        waitUntil { profile.findViewById<TextView>(R.id.name).text.isNotEmpty() }
        return profile
    }

    private fun openDetails(email: String? = null): UserDetailsSettingsActivity {
        val profile = openProfile(email)
        profile.findViewById<View>(R.id.myProfile).performClick()
        val details = next(profile, UserDetailsSettingsActivity::class.java).get()
        waitUntil { details.findViewById<EditText>(R.id.firstName).text.isNotEmpty() }
        return details
    }

    private fun user(email: String) = synchronized(server.store.lock) { server.store.userByEmail(email) }

    @Test
    fun profileHubShowsTheAccountAndOpensItsSettings() {
        val profile = openProfile("hub@example.com")
        val texts = visibleTexts(profile.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann Lee", "hub@example.com", "My profile", "Preferences", "Security", "Integrations")))
        // nextStartedActivity removes each intent from the shadow's queue, so each row's assertion
        // sees only the screen that row started. Started screens are only recorded, so the hub
        // stays usable for the next row.
        for ((row, screen) in listOf(R.id.myProfile to UserDetailsSettingsActivity::class.java,
            R.id.preferences to PreferencesSettingsActivity::class.java, R.id.security to SecuritySettingsActivity::class.java,
            R.id.integrations to IntegrationsActivity::class.java)) {
            profile.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(profile).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun editsTheProfileWithANewAvatar() {
        val details = openDetails("edit@example.com")
        details.findViewById<EditText>(R.id.firstName).setText("Anna")
        // The avatar opens a chooser dialog. Its galery row starts a picker, which pick answers
        // with a fresh 8×8 PNG file.
        details.findViewById<View>(R.id.avatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galery).performClick()
        pick(details, picture(details, "me.png"))
        val save = details.findViewById<View>(R.id.bottomButton)
        assertTrue(save.isEnabled)
        save.performClick()
        // Both the new first name and an avatar URL must reach the store. fullName is then rebuilt
        // from the first and last names: "Anna" + "Lee" → "Anna Lee".
        waitUntil { user("edit@example.com")!!["firstName"] == "Anna" && user("edit@example.com")!!["avatar"] != null }
        assertEquals("Anna Lee", user("edit@example.com")!!["fullName"])
        val avatar = user("edit@example.com")!!["avatar"] as String
        // The upload key is the path segment after "/files/", e.g. "x/files/abc/me.png" → "abc".
        // The stored upload must keep the PNG content type.
        val upload = synchronized(server.store.lock) { server.store.uploads[avatar.substringAfter("/files/").substringBefore('/')] }
        assertEquals("image/png", upload!!.storedContentType)
    }

    @Test
    fun blankNameShowsItsErrorAndCannotBeSaved() {
        val details = openDetails()
        // A single space counts as blank, so the error shows and save is disabled.
        details.findViewById<EditText>(R.id.lastName).setText(" ")
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.last_name_error).visibility)
        assertTrue(!details.findViewById<View>(R.id.bottomButton).isEnabled)
    }

    @Test
    fun deletesTheAccountAndReturnsToWelcome() {
        val details = openDetails("gone@example.com")
        val id = user("gone@example.com")!!["id"]
        details.findViewById<View>(R.id.deleteAccountButton).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The intro starts only after the server answers. The test peeks until the intent is
        // queued, then takes it.
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        assertEquals(IntroActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
        // Deletion marks the user inactive rather than removing the record: get(id) still finds
        // it, but userByEmail no longer does.
        assertEquals(false, synchronized(server.store.lock) { server.store.get(id)!!["active"] })
        assertEquals(null, user("gone@example.com"))
    }
}
