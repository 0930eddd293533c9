/*
 * Opens the app by its redeem-code links and works the RedeemCodeDialogFragment through its
 * classic views, found by id in the dialog's own window. The outcomes come from the server: the
 * redeemed screen with the plan's sku, an invalid-code error on the input, or a failure bar when
 * the server is stopped. Where a result screen is checked, the test also confirms no
 * RedeemedCodeFragment opened for a failed code.
 */
package com.cyvafen.menu

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.openLink
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.redeemcode.R
import com.cyvafen.redeemcode.redeem.RedeemCodeDialogFragment
import com.cyvafen.redeemcode.redeemed.RedeemedCodeFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The redeem code dialog in the started app, opened by the app's links (`family?section=redeem_code`
 * with the code, `settings?section=redeem_code`), redeeming on the backend stand-in.
 */
class RedeemCodeJobsTest : MenuAppTest() {

    /**
     * The dialog's views live in its own window, so they are searched under that window's decor
     * view rather than the activity's.
     */
    private fun dialogView(main: MainActivity): View {
        awaitUntil(screen(main)) { main.shown<RedeemCodeDialogFragment>()?.dialog?.isShowing == true }
        return main.shown<RedeemCodeDialogFragment>()!!.requireDialog().window!!.decorView
    }

    @Test
    fun `the family link's code is redeemed and hands its plan on to the purchase, the user still unpaid`() {
        val main = openLink(app, "family?section=redeem_code&promo_code=GIFTYEAR")
        val dialog = dialogView(main)
        // The code from the link is already in the input when the dialog opens.
        assertEquals("GIFTYEAR", dialog.findViewById<EditText>(R.id.redeemCodeInputEdit).text.toString())
        dialog.findViewById<View>(R.id.btnRedeemCode).performClick()

        awaitUntil(screen(main)) { main.shown<RedeemedCodeFragment>() != null }
        // The sku is handed to the redeemed screen in its arguments for the purchase.
        assertEquals("premium_yearly", main.shown<RedeemedCodeFragment>()!!.requireArguments().getString("redeemed.code.sku"))
        // Redeeming alone does not make the user premium.
        assertFalse(main.userExperienceHelper.isPremiumUser)
    }

    @Test
    fun `a code redeemed for a quarterly plan names the plan quarterly`() {
        val main = openLink(app, "settings?section=redeem_code")
        main.supportFragmentManager.beginTransaction() // as the dialog opens it for a code's sku
            .add(android.R.id.content, RedeemedCodeFragment.newInstance("cyvafen_play_3_ht", "GIFTQUARTER")).commit()
        // Null until the fragment's view exists, so the wait below also waits for it.
        val plan = { main.shown<RedeemedCodeFragment>()?.view?.findViewById<TextView>(R.id.redeemCodeTypePlan)?.text?.toString() }

        awaitUntil(screen(main)) { !plan().isNullOrEmpty() }
        assertEquals(app.getString(R.string.pp_default_quarter_plan), plan())
    }

    @Test
    fun `an unknown code from the settings link shows the dialog's invalid-code error`() {
        val main = openLink(app, "settings?section=redeem_code")
        val dialog = dialogView(main)
        dialog.findViewById<EditText>(R.id.redeemCodeInputEdit).setText("NOSUCHCODE")
        dialog.findViewById<View>(R.id.btnRedeemCode).performClick()

        val label = dialog.findViewById<TextInputLayout>(R.id.redeemCodeInputLabel)
        awaitUntil(screen(main)) { label.error != null }
        // An unknown code shows the invalid-code message on the input's layout, and the dialog
        // stays.
        assertEquals(app.getString(R.string.redeem_code_redeem_error_invalid), label.error.toString())
        assertEquals(null, main.shown<RedeemedCodeFragment>())
    }

    @Test
    fun `a code sent while the backend can't be reached keeps the dialog open with the error in a bar`() {
        val main = openLink(app, "settings?section=redeem_code")
        val dialog = dialogView(main)
        dialog.findViewById<EditText>(R.id.redeemCodeInputEdit).setText("GIFTYEAR")
        // Stopping the server before the click makes the redeem request fail.
        server.stop()
        dialog.findViewById<View>(R.id.btnRedeemCode).performClick()

        val message = app.getString(com.cyvafen.utilitiesandroid.R.string.something_went_wrong)
        // The bar's text view is looked up inside the dialog's window, where the bar is shown.
        val bar = { dialog.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        awaitUntil(screen(main)) { bar() == message }
        assertEquals(null, main.shown<RedeemedCodeFragment>())
    }
}
