/*
 * Keeps an event logger and one private string constant; exposes no members.
 */
package com.cyvafen.initialassessment.lp

import com.cyvafen.analytics.IEventLogger

class OnboardingScreensFactory(private val eventLogger: IEventLogger) {

    private val folderFirstScreen = "ob_screen_1"
}
