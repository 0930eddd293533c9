/*
 * Runs main-screen flows in the started app provided by MenuAppTest, whose app, server and prefs
 * members and the MenuScreens helpers these tests use. Each test opens MainActivity, mostly
 * through openLink with a link path, then waits with awaitUntil on that activity's screen for the
 * expected fragment and data before clicking or reading views directly. Conditions are polled
 * instead of asserted once because the backend and store answers arrive asynchronously. The
 * purchase test expects the unpaid store to end in the app's generic failure toast without
 * granting premium.
 */
package com.cyvafen.appkinedu.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesFragment
import com.cyvafen.inapps.InappFragment
import com.cyvafen.menu.MenuAppTest
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.openLink
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.menu.MenuScreens.startedActivity
import com.cyvafen.redeemcode.R
import com.cyvafen.redeemcode.redeem.RedeemCodeDialogFragment
import com.cyvafen.redeemcode.redeemed.RedeemedCodeFragment
import com.cyvafen.splash.SplashActivity
import com.cyvafen.tapv2.item.materialsbottomsheet.MaterialBottomModalSheetFragment
import com.cyvafen.tapv2.item.materialsbottomsheet.MaterialSheetViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's purchases, in-app messages and the materials and age links, in the started app
 * with the backend stand-in and the billing stand-in (unpaid).
 */
class MainJobsTest : MenuAppTest() {

    @Test
    fun `the redeemed code's plan shows the store's price, and buying it gets the app's answer to an unpaid store`() {
        // The promo code rides as a query parameter of the family link, and the redeem dialog is
        // expected to open from the link alone.
        val main = openLink(app, "family?section=redeem_code&promo_code=GIFTYEAR")
        awaitUntil(screen(main)) { main.shown<RedeemCodeDialogFragment>()?.dialog?.isShowing == true }
        // requireDialog() is used because this fragment's views live in its dialog window, not in
        // the activity's view tree.
        main.shown<RedeemCodeDialogFragment>()!!.requireDialog().findViewById<View>(R.id.btnRedeemCode).performClick()

        val redeemed = { main.shown<RedeemedCodeFragment>()?.view }
        // Polls until the price text equals exactly "$59.99", the store's price for the redeemed
        // plan.
        awaitUntil(screen(main)) { redeemed()?.findViewById<TextView>(R.id.redeemCodePriceText)?.text == "$59.99" }
        redeemed()!!.findViewById<View>(R.id.btnActionDefault).performClick()
        val failed = app.getString(com.cyvafen.utilitiesandroid.R.string.utilities_android_pp_something_went_wrong)
        // With the store unpaid, buying ends in the generic failure toast; once its text appears,
        // the user must still not be premium.
        awaitUntil(screen(main)) { ShadowToast.getTextOfLatestToast() == failed }
        assertFalse(main.userExperienceHelper.isPremiumUser)
    }

    @Test
    fun `the seed's in-app shows over the plan and its dismiss reaches the backend`() {
        // The splash is set up first, so the app's start-up path runs before MainActivity is
        // built.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        val main = startedActivity(MainActivity::class.java)
        // Re-read from the server store on every call, so each poll sees the current counters of
        // the user's first pending message.
        val message = { server.store().user(prefs.userId).getAsJsonArray("pendingMessages")[0].asJsonObject }
        // Its image loaded: the app reports it seen.
        awaitUntil(screen(main)) { main.shown<InappFragment>()?.isResumed == true && message()["shown"].asInt == 1 }
        main.shown<InappFragment>()!!.requireView().findViewById<View>(com.cyvafen.inapps.R.id.closeButton).performClick()
        // Both halves must hold: the in-app fragment is gone from the screen, and the backend has
        // counted exactly one dismiss.
        awaitUntil(screen(main)) { main.shown<InappFragment>() == null && message()["dismiss"].asInt == 1 }
    }

    @Test
    fun `the materials link opens the plan's materials`() {
        val main = openLink(app, "materials")
        awaitUntil(screen(main)) { main.shown<MaterialBottomModalSheetFragment>()?.isResumed == true }
        // Using the sheet fragment as the owner returns the same MaterialSheetViewModel instance
        // the sheet itself uses.
        val materials = ViewModelProvider(main.shown<MaterialBottomModalSheetFragment>()!!)[MaterialSheetViewModel::class.java]
        // The plan's materials fill in after the sheet resumes, so the state is polled until the
        // list is non-empty.
        awaitUntil(screen(main)) { materials.state.value.planMaterials.isNotEmpty() }
    }

    @Test
    fun `an age link opens browse by age on the range that holds the age`() {
        val main = openLink(app, "catalog?section=activities&search_by=age&age=10")
        awaitUntil(screen(main)) {
            // The link's age 10 falls inside the 6-12 months range, so that range's title is
            // awaited.
            main.shown<CatalogAgeActivitiesFragment>()?.view?.findViewById<TextView>(com.cyvafen.catalog.R.id.tv_title)?.text == "6-12 months"
        }
        // The tab group holds one button per month of the range; its checked button's label must
        // be the month from the link.
        val months = main.shown<CatalogAgeActivitiesFragment>()!!.requireView().findViewById<MaterialButtonToggleGroup>(com.cyvafen.catalog.R.id.mbt_tabs)
        assertEquals("10", months.findViewById<MaterialButton>(months.checkedButtonId).text) // the link's month is the checked one
    }
}
