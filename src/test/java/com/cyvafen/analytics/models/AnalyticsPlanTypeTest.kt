/*
 * Checks how AnalyticsPlanType.resolve maps a plan key to a plan type. A key with a premium marker
 * gives PREMIUM before any exact-key match is tried. A known key gives its own type. Any other key
 * gives FREEMIUM, or PLAY when fallbackToPlay is true.
 */
package com.cyvafen.analytics.models

import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsPlanTypeTest {

    @Test
    fun `premium markers win over an exact key`() {
        assertEquals(AnalyticsPlanType.PREMIUM, AnalyticsPlanType.resolve("play_yearly"))
        assertEquals(AnalyticsPlanType.PREMIUM, AnalyticsPlanType.resolve("learn_lifetime"))
    }

    @Test
    fun `a known key resolves to its plan`() {
        assertEquals(AnalyticsPlanType.CLASSROOMS_FREEMIUM, AnalyticsPlanType.resolve("classrooms_freemium"))
    }

    @Test
    fun `an unknown plan falls back to freemium, or to play when asked`() {
        assertEquals(AnalyticsPlanType.FREEMIUM, AnalyticsPlanType.resolve("something_else"))
        assertEquals(AnalyticsPlanType.PLAY, AnalyticsPlanType.resolve("something_else", fallbackToPlay = true))
    }
}
