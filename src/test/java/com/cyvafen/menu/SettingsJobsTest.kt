/*
 * Exercises the settings screen's jobs in the running app: account deletion, the email and push
 * switches, data-request mails, terms, saved content, the free and paid plan views and switching
 * the language to Portuguese. Each test reaches the settings through openSettings and drives the
 * shown nodes with the MenuScreens helpers, waiting with awaitUntil for the result to appear.
 * Results are read from three places: the local BackendServer's store, the app's prefs and the
 * activities the shadow application recorded as started. Tests that follow a relaunch read the
 * newly started activities in the order the app starts them.
 */
package com.cyvafen.menu

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.cyvafen.api.ActivityService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.clickShown
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.clickable
import com.cyvafen.menu.MenuScreens.clickables
import com.cyvafen.menu.MenuScreens.openSettings
import com.cyvafen.menu.MenuScreens.payForFamily
import com.cyvafen.menu.MenuScreens.relaunched
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.menu.MenuScreens.startedActivity
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.menu.manageSubscription.ManageSubscriptionFragment
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.menu.savedcontent.SavedContentFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.menu.userprofile.DeleteAccountDialogFragment
import com.cyvafen.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.DateUtils
import java.net.HttpURLConnection
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings in the started app, reached as a user does: the menu link opens MainActivity's family
 * section, whose header's settings button opens the settings. Each job is checked in what the
 * backend stand-in kept or in what the app shows or starts. (Language: LanguageRestartTest, and
 * Português below, followed through the restart.)
 */
class SettingsJobsTest : MenuAppTest() {

    @Test
    fun `deleting the account removes it on the backend, drops the session and restarts the app`() {
        // Token and user id are read before deleting, because the deletion clears the session;
        // afterwards they are still needed to ask the backend for the removed user.
        val token = prefs.getToken()
        val userId = prefs.userId
        val main = openSettings(app)
        clickShown(main, app.getString(UtilR.string.delete_account))
        // The dialog is shown asynchronously. Waiting until the fragment has built its dialog
        // keeps requireDialog on the next lines from throwing.
        awaitUntil(screen(main)) { main.shown<DeleteAccountDialogFragment>()?.dialog != null }
        // The warning reads as the dialog's title, larger than its body.
        val dialog = main.shown<DeleteAccountDialogFragment>()!!.requireDialog()
        // Title and body are looked up by id in the dialog's own views, not in the activity's
        // views.
        assertEquals(app.getString(UtilR.string.undone_action), dialog.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.title).textSize > dialog.findViewById<TextView>(R.id.body).textSize)
        dialog.findViewById<View>(R.id.positiveBtn).performClick()

        // The positive button leads to a relaunch, so the backend and prefs checks below wait for
        // it.
        awaitUntil(screen(main)) { relaunched(app) }
        // A direct request to the user's endpoint with the old token. The expected 401 shows the
        // backend no longer accepts that account or token.
        val connection = URL(server.baseUrl() + ApiBaseUrl.V3 + "users/$userId").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        assertEquals(401, connection.responseCode)
        // The stored access token must be gone, not just the backend record.
        assertTrue(prefs.getAccessToken().isNullOrEmpty())
    }

    @Test
    fun `the email switch unsubscribes on the backend and the push switch opens the system's notification settings`() {
        val main = openSettings(app)
        // A lambda, so each call re-reads the current semantics tree; nodes found before a click
        // could be stale after recomposition. Switches are found by their toggleable state and
        // kept in screen order: the first is email, the second push.
        val switches = { windowNodes(main).filter { it.config.contains(SemanticsProperties.ToggleableState) } }
        // At least two must exist before indexing [0] and [1].
        awaitUntil(screen(main)) { switches().size >= 2 }
        switches()[0].click() // on, as the backend keeps a new user
        // Both the backend's stored user and the local preference must read unsubscribed before
        // the test goes on.
        awaitUntil(screen(main)) { server.store().user(prefs.userId)!!.get("emailSubscribed")?.asBoolean == false && !prefs.emailNotification }

        switches()[1].click()
        // The push switch changes no stored value here; its effect is the started system
        // notification-settings activity.
        awaitUntil(screen(main)) { shadowOf(app).nextStartedActivity?.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
    }

    @Test
    fun `asking for the account's data or restricting it writes a mail to the help address with the account type`() {
        val main = openSettings(app)
        // Both subjects go through the same steps, and each click is checked against its own mail.
        for (subject in listOf(UtilR.string.account_data, UtilR.string.restricting_data)) {
            clickShown(main, app.getString(subject))
            var mail: Intent? = null
            // The started activity wraps the mail intent in EXTRA_INTENT. nextStartedActivity
            // consumes each recorded start, so the second pass sees only the second mail.
            awaitUntil(screen(main)) { mail = shadowOf(app).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT); mail != null }
            assertEquals(listOf("help@example.com"), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals(app.getString(subject), mail!!.getStringExtra(Intent.EXTRA_SUBJECT))
            // One body for both mails (the subject says which): it asks for neither.
            val body = mail!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // "Account: Free" matches the unpaid account this test class signs in with.
            assertTrue(body.startsWith("Hello, I am writing about my account data.") && body.contains("Account: Free"))
        }
    }

    @Test
    fun `the terms open from the settings`() {
        val main = openSettings(app)
        clickShown(main, app.getString(R.string.terms_conditions))
        // The terms are recognised by a phrase from their text appearing anywhere in the window.
        awaitUntil(screen(main)) { windowNodes(main).any { it.text().contains("pediatrician's advice") } }
    }

    @Test
    fun `saved content lists what the user saved`() {
        // One activity is saved as a favourite for the baby through the API before the screen
        // opens, so the list has an entry to show.
        MenuScreens.service<ActivityService>().fav(prefs.getToken(), 1001, baby.id).blockingAwait()
        val main = openSettings(app)
        clickShown(main, app.getString(UtilR.string.saved_content))

        // Both the fragment and the saved activity's title must be present; the fragment alone
        // could still be loading.
        awaitUntil(screen(main)) { main.shown<SavedContentFragment>() != null && windowNodes(main).any { it.text().contains("Tummy time with a mirror") } }

        // The top bar shows its title, and its back arrow at the title's start goes back.
        val title = windowNodes(main).first { it.text() == app.getString(R.string.saved) }.boundsInRoot
        // The back arrow has no text, so it is found by position: a clickable node whose right
        // edge is at or left of the title's left edge and that overlaps the title vertically.
        windowNodes(main).first { it.text().isEmpty() && it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.right <= title.left && it.boundsInRoot.top < title.bottom && it.boundsInRoot.bottom > title.top }.click()
        // Going back removes the saved-content fragment.
        awaitUntil(screen(main)) { main.shown<SavedContentFragment>() == null }
    }

    @Test
    fun `an unpaid family's settings show the free plan with the upgrade and no subscription to manage`() {
        val main = openSettings(app)
        // The plan label reads "free" for a family that has not paid.
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == "free" } }
        assertFalse(windowNodes(main).any { it.text().contains(app.getString(UtilR.string.manage_subs)) })
        // The returned node is not used; only finding it as a clickable node matters.
        windowNodes(main).clickable(app.getString(R.string.upgrade_subscription)) // offered as a button
    }

    @Test
    fun `a paying admin sees the plan in manage subscription and cancels it in the store`() {
        // The family is marked as paying before the settings open, so they load with a
        // subscription.
        payForFamily(server, prefs)
        val main = openSettings(app)
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == app.getString(UtilR.string.manage_subs) } }
        windowNodes(main).clickable(app.getString(UtilR.string.manage_subs)).click()
        awaitUntil(screen(main)) { main.shown<ManageSubscriptionFragment>() != null && windowNodes(main).any { it.text() == "premium" } }
        // Its recurrence and renewal (a year from today, for the yearly sku paid) show as the screen formats them.
        val renews = DateUtils.formatToReadableDateYearWithSuffix("${LocalDate.now(ZoneOffset.UTC).plusYears(1)}T00:00:00.000Z", Locale("en"))
        assertTrue(windowNodes(main).any { it.text() == "yearly" } && windowNodes(main).any { it.text() == renews })

        windowNodes(main).clickable(app.getString(R.string.menu_profile_account_type_premium_subtitle_cancel)).click()
        // Cancelling opens the store's subscriptions page, matched by its exact data string.
        awaitUntil(screen(main)) { shadowOf(app).nextStartedActivity?.dataString == "https://play.google.com/store/account/subscriptions" }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's width: the family tab's name fits its tab
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' real widths
    fun `picking Portugues stores pt, tells the backend and restarts the app with the plan and the settings in Portuguese`() {
        // Choosing "PT" stores the language and triggers the restart.
        clickShown(openSettings(app), "PT")
        // The settings spin until the app restarts (their indicator asks for frames without end): the
        // restart is awaited with the looper still, then the old task ends, as Android ends it.
        repeat(400) { if (shadowOf(app).peekNextStartedActivity() == null) Thread.sleep(50) }
        MenuScreens.closeAll()
        // The restart: the splash, then main, each wrapping its context in the stored language.
        startedActivity(SplashActivity::class.java)
        val main = startedActivity(MainActivity::class.java)
        // The language is checked in both places: the local prefs and the backend user's locale.
        assertEquals("pt", prefs.language)
        assertEquals("pt", server.store().user(prefs.userId)!!.get("locale").asString)
        val sections = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Selecting the plan item switches the section directly, bypassing a tap on the tab.
        sections.selectedItemId = R.id.action_my_plan
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == "Responda uma avaliação curta para receber seu plano." } }

        sections.selectedItemId = R.id.action_my_family
        // The header is the row of clickables with the smallest top inside the family fragment's
        // view. It is recomputed on every call because the view keeps loading.
        val header = { clickables(main.shown<MyFamilyFragment>()!!.requireView()).let { nodes -> nodes.filter { it.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } } } }
        // Three header buttons mean the header is fully laid out.
        awaitUntil(screen(main)) { main.shown<MyFamilyFragment>()?.view != null && header().size == 3 }
        val tab = sections.findViewById<View>(R.id.action_my_family).findViewById<TextView>(com.google.android.material.R.id.navigation_bar_item_large_label_view)
        assertEquals("Minhas famílias", tab.text.toString())
        // No ellipsis on the label's first line means the Portuguese tab name fits at the
        // configured width.
        assertEquals(0, tab.layout.getEllipsisCount(0))
        // The rightmost header button opens the settings, and "Idioma" confirms they are now in
        // Portuguese.
        header().maxBy { it.boundsInRoot.left }.click()
        awaitUntil(screen(main)) { main.shown<SettingsFragment>() != null && windowNodes(main).any { it.text() == "Idioma" } }
    }
}
