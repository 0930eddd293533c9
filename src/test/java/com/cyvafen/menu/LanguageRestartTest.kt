package com.cyvafen.menu

import com.cyvafen.menu.MenuScreens.awaitRestart
import com.cyvafen.menu.MenuScreens.clickShown
import com.cyvafen.menu.MenuScreens.openSettings
import org.junit.Assert.assertEquals
import org.junit.Test

/** Choosing another language in the settings: the screen spins until the app restarts in it. */
class LanguageRestartTest : MenuAppTest() {

    @Test
    fun `choosing another language stores it, sends it to the backend and restarts the app`() {
        clickShown(openSettings(app), "ES")

        awaitRestart(app)
        assertEquals("es", prefs.language)
        assertEquals("es", server.store().user(prefs.userId)!!.get("locale").asString)
    }
}
