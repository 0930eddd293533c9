/*
 * Checks the header-token extensions on the prefs. getToken wraps the stored access token as
 * "Token token=…", while the chat and calendar tokens become Bearer values. Each extension throws
 * IllegalStateException while its token is unset.
 */
package com.cyvafen.interactors

import android.content.Context
import com.cyvafen.interactors.extension.getCalendarToken
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenExtensionsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun backendTokenIsSentInTokenFormAndMissingTokenThrows() {
        val prefs = UserPrefsV2(context, UserPrefs(context, Gson()), Gson())
        // No access token has been stored yet, so getToken throws instead of returning an empty
        // header.
        assertThrows(IllegalStateException::class.java) { prefs.getToken() }

        prefs.setAccessToken("abc")
        assertEquals("Token token=abc", prefs.getToken())
    }

    @Test
    fun classroomTokensAreBearerTokensAndAnUnstoredOneThrows() {
        val prefs = ClassroomsPrefs(context)
        assertThrows(IllegalStateException::class.java) { prefs.getChatToken() }

        prefs.setChatAccessToken("chat-1")
        // Chat and calendar tokens are stored separately, and each is read back by its own
        // extension.
        prefs.setCalendarAccessToken("cal-1")
        assertEquals("Bearer chat-1", prefs.getChatToken())
        assertEquals("Bearer cal-1", prefs.getCalendarToken())
    }
}
