/*
 * Pins the sanitizers' results. Float input loses unit text and any separator after the first, and
 * a comma becomes the API's dot. Int input keeps digits only.
 */
package com.cyvafen

import com.cyvafen.RegexUtils.normalizeToApiFloat
import com.cyvafen.RegexUtils.sanitizeToFloatString
import com.cyvafen.RegexUtils.sanitizeToIntString
import org.junit.Assert.assertEquals
import org.junit.Test

class RegexUtilsTest {
    @Test
    fun floatInputKeepsDigitsAndOneSeparatorForTheApi() {
        assertEquals("3.5", "3,5 kg".sanitizeToFloatString().normalizeToApiFloat())
        // Only the first separator survives.
        assertEquals("12.5", "12.5.".sanitizeToFloatString())
    }

    @Test
    fun intInputDropsSignAndSeparators() {
        assertEquals("1200", "-1,200".sanitizeToIntString())
    }
}
