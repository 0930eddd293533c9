package com.cyvafen.menu

import com.cyvafen.affiliate.AffiliatesFragment
import com.cyvafen.affiliate.R as AffiliateR
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.clickable
import com.cyvafen.menu.MenuScreens.openLink
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.windowNodes
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The affiliates, reached by their link only (the settings' refer button is never placed). Alone
 * in a JVM: after this screen, Compose no longer updates the screens of later tests in the same JVM.
 */
class AffiliatesRestartTest : MenuAppTest() {

    @Test
    fun `the affiliates link makes the user an affiliate and shows the new link`() {
        val main = openLink(app, "affiliate")
        val generate = app.getString(AffiliateR.string.affiliates_generate_link)
        awaitUntil(screen(main)) { main.shown<AffiliatesFragment>() != null && windowNodes(main).any { it.text().contains(generate) } }
        assertFalse(server.store().user(prefs.userId)!!.has("affiliateLink"))

        windowNodes(main).clickable(generate).click()
        awaitUntil(screen(main)) {
            server.store().user(prefs.userId)!!.get("affiliateLink")?.asString?.let { link -> windowNodes(main).any { it.text().contains(link) } } == true
        }
    }
}
