/*
 * Drives the family, profile and survey screens of the app under Robolectric, with Retrofit
 * services aimed at a local BackendServer. Before each test, signUp starts the server, sets the
 * base-URL system property the app reads, and signs up through AuthService. It then copies the
 * token, ids and profile into both preference stores, and stop clears the property and stops the
 * server. Screens load asynchronously, so tests pump the main looper with idle until a condition
 * holds. They then assert on views and on the user record fetched from the server over plain HTTP.
 */
package com.cyvafen.menu

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.api.AuthService
import com.cyvafen.api.FamilyService
import com.cyvafen.api.MembershipService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.FamiliesItems
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesActivity
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesAdapter
import com.cyvafen.appkinedu.ui.pendingmessages.PendingMessagesActivity
import com.cyvafen.appkinedu.ui.pendingmessages.survey.SurveyChooseFragment
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.editprofile.EditProfileFragment
import com.cyvafen.model.common.Gender
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.inapp.Question
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.UserMember
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.premiumprocess.GraphTestApp
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Family, profile and survey jobs through the app's own screens on the program's
 * object graph (GraphTestApp), with the backend stand-in behind the app's Retrofit services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class FamilyAccountJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Built with port 0; the tests learn its address only through baseUrl once it has started.
     */
    private val server = BackendServer(0)
    private val gson = Gson()
    private lateinit var userPrefsV1: UserPrefs
    private lateinit var userPrefs: UserPrefsV2

    /**
     * Builds a client for the given service interface on the server's V3 path, using Gson and
     * RxJava3 adapters so the tests can block on the returned Rx types.
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + ApiBaseUrl.V3)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    @Before
    fun signUp() {
        // The server is started before its baseUrl is read, both for the property and for the
        // sign-up call.
        server.start()
        // The app's own network setup reads this property, so the screens in these tests reach the
        // same server as the direct service calls.
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
        // Signs up over the API and blocks for the response; its token and user id seed the
        // preference stores below.
        val response = service(AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-1", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // Both stores share this UserPrefs. The token, id and language are written through
        // UserPrefsV2, and the credential and profile fields through UserPrefs, so the screens
        // find a signed-in user.
        userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        userPrefsV1.saveCredential("ana@example.com", "secret-1")
        userPrefsV1.setUserName("Ana")
        userPrefsV1.setUserLastname("Ruiz")
        userPrefsV1.setUserGender(Gender.FEMALE)
        userPrefsV1.setRelationship(1)
    }

    @After
    fun stop() {
        // Clears the property so later test classes in the same JVM do not point at a stopped
        // server.
        System.clearProperty(ApiBaseUrl.PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [until] holds (fails after about 30 s), or about 3 s without one. */
    private fun idle(until: (() -> Boolean)? = null) {
        // With a condition, it runs up to 600 rounds of idle plus a 50 ms sleep, about 30 s.
        // Without one, it runs a fixed 60 rounds, about 3 s, so pending work can settle.
        repeat(if (until == null) 60 else 600) {
            ShadowLooper.idleMainLooper()
            // Checked after every idle so the loop returns as soon as the posted work makes it
            // true.
            if (until?.invoke() == true) return
            Thread.sleep(50)
        }
        // Only the conditional form fails; the plain wait just returns.
        if (until != null) throw AssertionError("timed out")
    }

    /**
     * Builds and resumes MyFamiliesActivity with the entry point under the extra key it reads.
     */
    private fun families(entryPoint: MyFamiliesActivityEntryPoint): MyFamiliesActivity =
        Robolectric.buildActivity(
            MyFamiliesActivity::class.java,
            Intent(context, MyFamiliesActivity::class.java).putExtra("entry.point", entryPoint)
        ).setup().get()

    /** The user's record as the backend serves it: HTTP status and body. */
    private fun backendUser(): Pair<Int, String> {
        // Reads the record directly over HttpURLConnection, sending the stored token as
        // Authorization and bypassing the app's services, so assertions see what the server holds.
        val connection = URL(server.baseUrl() + ApiBaseUrl.V3 + "users/" + userPrefs.userId)
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", userPrefs.getToken())
        val code = connection.responseCode
        // Codes of 400 and above are read from errorStream, and a missing stream yields an empty
        // body.
        val body = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText()
        return code to body.orEmpty()
    }

    private fun <T : Fragment> MyFamiliesActivity.show(fragment: T): T {
        // commitNow replaces the content synchronously, so the fragment's view exists when this
        // returns.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun `my families lists every family of the user and offers no new family to an owner`() {
        // A second family is created over the API before the screen opens, so the list should show
        // it next to the family created at sign-up.
        service(FamilyService::class.java)
            .createFamily(userPrefs.getToken(), CreateFamilyBody(relationship = 1, name = "Ruiz Two")).blockingGet()
        val activity = families(MyFamiliesActivityEntryPoint.LIST_FAMILIES)
        val list = activity.findViewById<RecyclerView>(com.cyvafen.appkinedu.R.id.rvFamilies)
        val adapter = list.adapter as MyFamiliesAdapter
        idle { adapter.getItemsData().isNotEmpty() }

        val items = adapter.getItemsData()
        // Two family rows: one from sign-up plus the one just created.
        assertEquals(2, items.filterIsInstance<FamiliesItems.FamilyDesc>().size)
        assertTrue(items.filterIsInstance<FamiliesItems.FamilyDesc>().any { it.family.name == "Ruiz Two" })
        // The list offers no create-own-family row, since this user already owns a family.
        assertTrue(items.none { it is FamiliesItems.CreateOwnFam })
    }

    /** Whether a shown text view under this view reads [text]. */
    private fun View.shows(text: String): Boolean = isShown && (this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    @Test
    fun `resending a pending invite from the family's detail shows the owner its failure`() {
        val list = families(MyFamiliesActivityEntryPoint.LIST_FAMILIES)
        val rows = list.findViewById<RecyclerView>(com.cyvafen.appkinedu.R.id.rvFamilies)
        idle { (rows.adapter as MyFamiliesAdapter).getItemsData().isNotEmpty() }
        val items = (rows.adapter as MyFamiliesAdapter).getItemsData()
        val row = items.indexOfFirst { it is FamiliesItems.FamilyDesc }
        // Invites an address once over the API before the detail screen opens, so the resend from
        // the screen is a repeat invite.
        service(MembershipService::class.java).postInviteMembership(userPrefs.getToken(), (items[row] as FamiliesItems.FamilyDesc).family.id,
            InvFamilyBody(UserMember("Ana", "Ruiz", "abuela@example.com"), relationship = 4, role = 3)).blockingGet() // as the app invites a new address
        // Clicking the row starts the detail activity; Robolectric only records that start, so the
        // test builds the activity from nextStartedActivity.
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()

        // the stand-in refuses a second invite to the same address
        val detail = Robolectric.buildActivity(MyFamiliesActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val members = detail.findViewById<RecyclerView>(com.cyvafen.appkinedu.R.id.rvFamilies)
        // Returns the first shown email action among the bound member rows, or null until the
        // members load.
        val resend = { (0 until members.childCount).map { members.getChildAt(it).findViewById<View>(com.cyvafen.appkinedu.R.id.ivActionEmail) }.firstOrNull { it?.isShown == true } }
        idle { resend() != null }
        resend()!!.performClick()
        // Passes once the generic error text shows anywhere in the detail window.
        idle { detail.window.decorView.shows(detail.getString(com.cyvafen.utilitiesandroid.R.string.something_went_wrong)) }
    }

    @Test
    fun `edit profile refuses an empty email and saves a new name to the backend`() {
        val activity = families(MyFamiliesActivityEntryPoint.LIST_FAMILIES)
        // Hosts the profile fragment inside the families activity so it has a running activity.
        val screen = activity.show(EditProfileFragment.newInstance())
        val view = screen.requireView()
        val email = view.findViewById<EditText>(R.id.editEmail)
        val save = view.findViewById<android.view.View>(R.id.btnLayout)

        email.setText("")
        save.performClick()
        idle()
        // An empty email is stopped on screen, and the error message is set on tvError.
        assertEquals(
            activity.getString(R.string.menu_edit_empty_email_error),
            view.findViewById<TextView>(R.id.tvError).text.toString()
        )

        email.setText("ana@example.com")
        view.findViewById<EditText>(R.id.editYourName).setText("Anita")
        save.performClick()
        // Waits for the local store to take the new name, then checks that the server's record has
        // it as well.
        idle { userPrefsV1.userName == "Anita" }
        assertEquals("Anita", userPrefsV1.userName)
        assertTrue(backendUser().second.contains("\"name\":\"Anita\""))
    }

    @Test
    fun `the satisfaction survey sends the chosen option and the written answer`() {
        // KeyType selects the satisfaction survey among the pending messages.
        val controller = Robolectric.buildActivity(
            PendingMessagesActivity::class.java,
            Intent(context, PendingMessagesActivity::class.java).putExtra("KeyType", "satisfaction_survey")
        ).setup()
        val activity = controller.get()
        val options = activity.findViewById<RecyclerView>(com.cyvafen.appkinedu.R.id.recyclerQuestion)
        idle { options.findViewHolderForAdapterPosition(1) != null }
        // Picks the option at position 1; the final check expects the server to hold answers [1].
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The continue button belongs to whichever page fragment is currently resumed.
        activity.supportFragmentManager.fragments.first { it.isResumed }.requireView()
            .findViewById<android.view.View>(com.cyvafen.appkinedu.R.id.btnActionDefault).performClick()
        // The open-text field only shows once the choice page has moved on.
        idle { activity.findViewById<EditText>(com.cyvafen.appkinedu.R.id.editTextOpenSurvey)?.isShown == true }

        activity.findViewById<EditText>(com.cyvafen.appkinedu.R.id.editTextOpenSurvey).setText("More songs")
        activity.findViewById<android.view.View>(com.cyvafen.appkinedu.R.id.btnSend)
            .findViewById<android.view.View>(com.cyvafen.appkinedu.R.id.btnActionDefault).performClick()
        // Sending finishes the activity, after which the answers are read back from the server's
        // user record.
        idle { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val user = backendUser().second
        // On failure, the assertion message shows the whole user body.
        assertTrue(user, user.contains("More songs") && user.contains("\"answers\":[1]"))
    }

    @Test
    fun `a single-choice survey page sends the option picked`() {
        val activity = Robolectric.buildActivity(
            PendingMessagesActivity::class.java,
            Intent(context, PendingMessagesActivity::class.java).putExtra("KeyType", "satisfaction_survey")
        ).setup().get()
        // A choice page built directly with a two-option question and added over the survey
        // activity, so its answer lands in that activity.
        val page = SurveyChooseFragment.newInstance("survey", Question(1, "How is it?", "choice", listOf("Good", "Bad")))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val options = page.requireView().findViewById<RecyclerView>(com.cyvafen.appkinedu.R.id.recyclerQuestion)
        idle { options.findViewHolderForAdapterPosition(1) != null }

        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.requireView().findViewById<android.view.View>(com.cyvafen.appkinedu.R.id.btnActionDefault).performClick()

        // Picking position 1 and pressing continue records [1] in the activity's codeSatisfaction.
        assertEquals(listOf(1), activity.codeSatisfaction)
    }
}
