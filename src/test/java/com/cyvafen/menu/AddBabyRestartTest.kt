/*
 * Runs the add-baby flow through the started app's screens against the BackendServer set up in
 * MenuAppTest, then checks the view that lets the user choose what to add. The first test pays for
 * the family and opens the menu. It then finds the textless add button beside the my-baby row by
 * comparing bounds, enters a name and a gender in onboarding, and waits for continue to enable
 * before clicking it. It passes once the server's store lists the new baby after the existing one.
 */
package com.cyvafen.menu

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.cyvafen.menu.selectinvitetype.SelectOnboardingTypeAndroidView
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.clickShown
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.clickable
import com.cyvafen.menu.MenuScreens.openMenu
import com.cyvafen.menu.MenuScreens.payForFamily
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.startedActivity
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.type
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.onboarding.OnboardingActivity
import com.cyvafen.onboarding.R as OnboardingR
import com.cyvafen.utilitiesandroid.R as UtilR
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adding a baby: the onboarding's continue button spins until the app restarts on the new baby. */
class AddBabyRestartTest : MenuAppTest() {

    @Test
    fun `a paying family adds a baby from the family screen`() {
        payForFamily(server, prefs)
        val main = openMenu(app)
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == app.getString(UtilR.string.my_baby) } } // the babies load apart from the caregivers
        // Root-relative bounds of the my-baby label, used to find the button that sits on the same
        // row.
        val row = windowNodes(main).first { it.text() == app.getString(UtilR.string.my_baby) }.boundsInRoot
        // The button has no text, so it is picked as the first clickable, textless node whose
        // vertical span overlaps the row.
        windowNodes(main).first { it.text().isEmpty() && it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }.click()

        val onboarding = startedActivity(OnboardingActivity::class.java)
        awaitUntil(screen(onboarding)) { windowNodes(onboarding).any { it.config.contains(SemanticsActions.SetText) } }
        windowNodes(onboarding).first { it.config.contains(SemanticsActions.SetText) }.type("Mia")
        clickShown(onboarding, app.getString(OnboardingR.string.ob_create_profile_girl))
        val next = app.getString(OnboardingR.string.ob_create_profile_continue)
        // Continue stays disabled until a name and a gender are set, and a click before that does
        // nothing, so the test waits until the Disabled property is absent.
        awaitUntil(screen(onboarding)) { windowNodes(onboarding).clickable(next).config.getOrNull(SemanticsProperties.Disabled) == null }
        windowNodes(onboarding).clickable(next).click()

        // The screen only spins until the app restarts, so the test waits on the server's store
        // rather than on the UI.
        awaitUntil(screen(onboarding)) { server.store().babiesOf(familyId).any { it.get("name").asString == "Mia" } }
        // The order shows that the new baby is appended after the signed-in one.
        assertEquals(listOf("Leo", "Mia"), server.store().babiesOf(familyId).map { it.get("name").asString })
    }

    @Test
    fun `the choice of what to add shows the baby card when asked to show it`() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // Inflates the view under AppTheme and returns only the baby card's visibility for the
        // given flag.
        fun babyCard(show: Boolean) = SelectOnboardingTypeAndroidView(inflater, null, showBabyType = show, isEditing = false)
            .getViewRoot().findViewById<View>(R.id.cvSelectBabyType).visibility
        // true shows the card and false hides it with GONE rather than INVISIBLE.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(true, false).map(::babyCard))
    }
}
