package com.obvolin.obvolin.data

import android.content.Context
import com.obvolin.obvolin.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest : DataTest() {
    @Test
    fun loginStoresTheTokenThatTheQueryClientSends() {
        val email = "session@example.com"
        server.store.addUser(email, "secret1", "Sam", "Roe")
        intro = launch().get() as IntroActivity
        val login = intro.loginRepository

        val token = login.login(email, "secret1").await().data!!.login!!.token
        assertEquals(token, app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getString("Token", null))
        assertEquals(true, login.isLoggedIn())

        viewer.updateViewer()
        waitUntil { viewer.viewerSubject.value?.email == email }
        assertEquals("Sam Roe", viewer.getCurrentUser()!!.fullName)
    }
}
