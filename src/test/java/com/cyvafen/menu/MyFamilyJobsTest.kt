/*
 * Starts the whole app through MenuScreens, entering MainActivity by its menu link, then drives
 * the family section's Compose screens by their semantics nodes. It types into nodes that take
 * text and clicks nodes found by their text. After each job it reads what the server's store kept.
 * The app, server, prefs, baby and familyId come from MenuAppTest. Some tests edit the store or
 * pay for the family before opening the menu, so the screen loads the changed data. Each wait
 * passes screen(main), so a timeout reports the fragments and visible texts.
 */
package com.cyvafen.menu

import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.clickShown
import com.cyvafen.menu.MenuScreens.openMenu
import com.cyvafen.menu.MenuScreens.payForFamily
import com.cyvafen.menu.MenuScreens.relaunched
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.service
import com.cyvafen.menu.MenuScreens.clickable
import com.cyvafen.menu.MenuScreens.editBaby
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.type
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.menu.myEditBaby.EditBabyFragment
import com.cyvafen.menu.myEditBaby.EditBabyViewModel
import com.cyvafen.menu.myEditBaby.UiAction
import com.cyvafen.menu.myEditBaby.fileChanged.FileChangedFragment
import com.cyvafen.menu.myEditBaby.fileChanged.FileChangedViewModel
import com.cyvafen.model.babies.BabyAgeBody
import androidx.lifecycle.ViewModelProvider
import java.time.temporal.ChronoUnit
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.api.BabyService
import com.cyvafen.api.FamilyService
import com.cyvafen.interactors.baby.CreateBabyDataSource
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.model.common.Gender
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.menu.invitemember.InviteMemberFragment
import com.cyvafen.menu.invitemember.success.InviteMemberSuccessFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.Period

/**
 * The family section of the started app (MainActivity's menu link): the user's profile, the
 * babies, caregivers and families, with what the backend stand-in stored checked after each job.
 */
class MyFamilyJobsTest : MenuAppTest() {

    @Test
    fun `the profile shows the user among the caregivers and saves an edited name`() {
        // Waits until the family screen's members have loaded and its caregivers heading is drawn.
        val main = openMenu(app)
        // The user's own row among the caregivers shows first and last name together.
        clickShown(main, "Ana Ruiz")
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == "Ana" } }
        // type replaces the field's text through SetText, so the first name becomes the new value.
        windowNodes(main).first { it.text() == "Ana" }.type("Anita")
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == "Anita" } }
        clickShown(main, app.getString(R.string.save_changes))

        // Back on the family screen, the caregiver row starts with the edited full name.
        awaitUntil(screen(main)) { windowNodes(main).any { it.text().startsWith("Anita Ruiz") } }
        // The saved name is checked on the server's stored user, not only on screen.
        assertEquals("Anita", server.store().user(prefs.userId)?.get("name")?.asString)
    }

    @Test
    fun `the family section shows the baby's age in whole months and the days past them`() {
        // The birthday is written into the server's store before the menu opens, so the family
        // screen loads it.
        val birthday = LocalDate.now().minusMonths(10).minusDays(4)
        server.store().baby(baby.id)!!.addProperty("birthday", birthday.toString())
        // The age is computed with Period from the same birthday rather than assumed to be 10
        // months and 4 days. Near the start of a month, subtracting 10 months and then 4 days can
        // give a Period with fewer days.
        val age = Period.between(birthday, LocalDate.now())
        val main = openMenu(app)

        // Built from the app's own month and day strings and matched with contains, as the row can
        // show more text.
        val shown = "${age.months} ${app.getString(UtilR.string.months)}, ${age.days} ${app.getString(UtilR.string.days)}"
        awaitUntil(screen(main)) { windowNodes(main).any { it.text().contains(shown) } }
    }

    @Test
    fun `editing the baby saves the new name on the backend`() {
        val main = openMenu(app)
        // Clicks the baby's row and waits for the edit screen to show the baby's name.
        editBaby(main)
        windowNodes(main).first { it.text() == "Leo" }.type("Leonel")
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == "Leonel" } }
        clickShown(main, app.getString(UtilR.string.save_changes_uppercase))

        // The edit screen closes after a successful save.
        awaitUntil(screen(main)) { main.shown<EditBabyFragment>() == null }
        assertEquals("Leonel", server.store().baby(baby.id)?.get("name")?.asString)
    }

    @Test
    fun `a changed birthday opens the progress update with the baby's age in days by the old and the new birthday`() {
        val birthday = LocalDate.now().minusMonths(10)
        // The old birthday, 10 months back, is set before loading; the new one below is 8 months
        // back.
        server.store().baby(baby.id)!!.addProperty("birthday", birthday.toString())
        val main = openMenu(app)
        editBaby(main)
        val newBirthday = LocalDate.now().minusMonths(8)
        // Sets the new birthday on the view model directly instead of through a date picker.
        ViewModelProvider(main.shown<EditBabyFragment>()!!)[EditBabyViewModel::class.java]
            .dispatchAction(UiAction.OnBirthdaySelected(newBirthday.toString()))
        clickShown(main, app.getString(UtilR.string.save_changes_uppercase))

        awaitUntil(screen(main)) { main.shown<FileChangedFragment>() != null }
        // The progress-update screen's state holds the age in days computed from each birthday.
        val body = ViewModelProvider(main.shown<FileChangedFragment>()!!)[FileChangedViewModel::class.java].uiState.value.babyAgeBody
        // Days from a date to today; e.g. the old birthday gives roughly 300 days and the new one
        // roughly 240. The order in BabyAgeBody is old, then new.
        val days = { date: LocalDate -> ChronoUnit.DAYS.between(date, LocalDate.now()).toInt() }
        assertEquals(BabyAgeBody(days(birthday), days(newBirthday)), body)
    }

    @Test
    fun `a paying family invites a caregiver, who shows as pending in the family`() {
        // The invitation is made by a paying family.
        payForFamily(server, prefs)
        val main = openMenu(app)
        // The caregivers heading, used to find the unlabelled add button on the same row.
        val caregivers = windowNodes(main).first { it.text() == app.getString(R.string.caregivers) }.boundsInRoot
        // The button has no text; it is the clickable node whose bounds overlap the heading's
        // vertically.
        windowNodes(main).first { it.text().isEmpty() && it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top < caregivers.bottom && it.boundsInRoot.bottom > caregivers.top }.click()
        awaitUntil(screen(main)) { main.shown<InviteMemberFragment>() != null && windowNodes(main).any { it.config.contains(SemanticsActions.SetText) } }

        windowNodes(main).first { it.config.contains(SemanticsActions.SetText) }.type("abuela@example.com")
        // Picks the role at index 3 of the role names.
        clickShown(main, app.resources.getStringArray(R.array.menu_edit_profile_member_role)[3])
        clickShown(main, app.getString(UtilR.string.caregiver))
        val send = app.getString(R.string.invite_member_action_send)
        // The send button is enabled once it no longer has the Disabled property.
        awaitUntil(screen(main)) { windowNodes(main).clickable(send).config.getOrNull(SemanticsProperties.Disabled) == null }
        windowNodes(main).clickable(send).click()

        // The invitation is read back from the family's memberships on the server.
        awaitUntil(screen(main)) { server.store().membershipsIn(familyId).any { it.get("email").asString == "abuela@example.com" } }
        val invite = server.store().membershipsIn(familyId).single { it.get("email").asString == "abuela@example.com" }
        // Stored numbers read back as strings, so relationship 4 and role 3 compare as "4" and
        // "3".
        assertEquals(listOf("pending", "4", "3"), listOf("status", "relationship", "role").map { invite.get(it).asString })
        // The invitation-sent screen shows its title and its three steps.
        val sent = listOf(R.string.invite_sent_title, UtilR.string.invite_sent_step_1_part1, UtilR.string.invite_sent_step_2, UtilR.string.invite_sent_step_3_end).map { app.getString(it) }
        awaitUntil(screen(main)) { main.shown<InviteMemberSuccessFragment>() != null && sent.all { text -> windowNodes(main).any { it.text().contains(text) } } }

        // The member's sheet sends role and relationship: both are kept.
        main.shown<MyFamilyFragment>()!!.viewModel.updateMembershipInfo(invite.get("id").asInt, 2, 5)
        // Polls the same JsonObject taken from the store, so it sees the change only if the store
        // edits that object in place.
        awaitUntil(screen(main)) { invite.get("relationship").asInt == 5 }
        assertEquals(listOf("5", "2"), listOf("relationship", "role").map { invite.get(it).asString })
    }

    @Test
    fun `my families lists the user's families and switching opens the app on the chosen one`() {
        payForFamily(server, prefs) // the current family pays; Ruiz Two stays free
        // The second family's id is kept to compare with the stored default after the switch.
        val two = service<FamilyService>().createFamily(prefs.getToken(), CreateFamilyBody(relationship = 1, name = "Ruiz Two")).blockingGet().data.account.id
        runBlocking { // a family without a baby would open the create-baby onboarding after the restart
            // Blocks until the first emission, so the baby exists before the menu opens.
            CreateBabyDataSource(service<BabyService>(), prefs, Dispatchers.Unconfined)
                .createBaby("Mia", "Ruiz", Gender.FEMALE, Calendar.getInstance().apply { add(Calendar.MONTH, -6) }, two, 0).first()
        }
        val main = openMenu(app)
        // The current family's name is read from the server, since it comes from sign-up.
        val current = server.store().defaultFamily(prefs.userId)!!.get("name").asString
        awaitUntil(screen(main)) { main.shown<MyFamilyFragment>()!!.viewModel.uiState.value.families.size == 2 }
        // Clicking the current family's name opens the list of the user's families.
        clickShown(main, current)
        awaitUntil(screen(main)) { windowNodes(main).any { it.text().contains("Ruiz Two") } }
        // Each family's row shows its plan: the paying one Premium, the other Freemium.
        val planOf = { name: String, plan: Int -> windowNodes(main).any { it.text().startsWith("$name,") && it.text().contains(app.getString(R.string.plan_type, app.getString(plan))) } }
        awaitUntil(screen(main)) { planOf(current, R.string.premium) && planOf("Ruiz Two", R.string.freemium) }
        clickShown(main, "Ruiz Two")

        // Choosing another family asks for a restart from the splash.
        awaitUntil(screen(main)) { relaunched(app) }
        // Opens the menu again, as the restarted app would.
        val again = openMenu(app)
        awaitUntil(screen(again)) { again.shown<MyFamilyFragment>()!!.viewModel.uiState.value.familyName == "Ruiz Two" }
        awaitUntil(screen(again)) { windowNodes(again).any { it.text().contains("Mia") } }
        // A fresh FamilyPrefs reads the stored family id, showing that the switch was persisted.
        assertEquals(two, FamilyPrefs(app, UserPrefs(app, Gson())).getFamilyId())
    }
}
