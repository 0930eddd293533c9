/*
 * Deletes the signed-in baby from its profile through the menu and checks that the backend record
 * is gone once the app restarts.
 */
package com.cyvafen.menu

import com.cyvafen.menu.MenuScreens.awaitRestart
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.clickShown
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.editBaby
import com.cyvafen.menu.MenuScreens.openMenu
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.utilitiesandroid.R as UtilR
import org.junit.Test

/** Deleting the baby from its profile: the screen spins until the app restarts. */
class DeleteBabyRestartTest : MenuAppTest() {

    @Test
    fun `deleting the baby removes it on the backend and restarts the app`() {
        val main = openMenu(app)
        editBaby(main)
        val delete = app.getString(UtilR.string.delete_baby)
        clickShown(main, delete)
        // The delete label appears a second time once the confirmation shows, so the test waits
        // for two matching nodes and clicks the later one in node order.
        awaitUntil(screen(main)) { windowNodes(main).count { it.text() == delete } == 2 }
        windowNodes(main).last { it.text() == delete }.click()

        // awaitRestart also takes a condition: that the store no longer holds the baby's id.
        awaitRestart(app) { server.store().baby(baby.id) == null }
    }
}
