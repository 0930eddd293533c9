/*
 * Exercises AuthRepo and MemberRepo over real HTTP against a locally started BackendServer, using
 * the Retrofit and services that the app's DI modules provide. Before each test, the server starts
 * and its base URL goes into the ApiBaseUrl system property before any Retrofit is built. A user
 * is then signed up directly through AuthService, and the returned token is saved in UserPrefsV2
 * for the repositories' later calls. Trampoline schedulers keep MemberRepo's work on the calling
 * thread, so blockingGet and test() see results synchronously. After each test the server stops
 * and the property is cleared.
 */
package com.cyvafen.appkinedu.data

import android.content.Context
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.MembershipService
import com.cyvafen.appkinedu.data.auth.AuthRepo
import com.cyvafen.appkinedu.data.menu.MemberRepo
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.di.module.ApiModule
import com.cyvafen.appkinedu.di.module.ApplicationModule
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * The family and membership repositories against the backend stand-in, through the app's own
 * Retrofit and services.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyReposTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Constructed with 0 as the port, so the tests never rely on a fixed address and always read
     * baseUrl() after start().
     */
    private val server = BackendServer(0)
    private lateinit var authRepo: AuthRepo
    private lateinit var memberRepo: MemberRepo

    @Before
    fun signUp() {
        server.start()
        // Set before the Retrofit is built on the following lines; stop() clears it again so no
        // later test sees this server's address.
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
        val appModule = ApplicationModule()
        val retrofit = appModule.provideRetrofitCyvafen(appModule.provideClient(), Gson())
        val apiModule = ApiModule()
        val authService: AuthService = apiModule.provideConfigAuthService(retrofit)
        val membershipService: MembershipService = apiModule.provideMembership(retrofit)
        val babyService: BabyService = apiModule.provideBabyService(retrofit)

        val userPrefs = UserPrefs(context, Gson())
        val userPrefsV2 = UserPrefsV2(context, userPrefs, Gson())
        // Signs up through the raw AuthService and blocks for the reply. Because setup runs before
        // every test, each test starts with a new user, and the first test expects exactly one
        // family to exist after sign-up.
        val token = authService.signUp(
            SignUpBody(
                email = "mama@example.com", password = "secret1", name = "Ana", lastname = "Castell",
                locale = "en", gender = "female", idfa = "", relationship = 1, receiptData = null,
                appInstanceId = "test"
            )
        ).blockingGet().data.token
        userPrefsV2.setAccessToken(token)

        // Both io() and ui() return trampoline, which runs the work on the current thread, so
        // MemberRepo's chains complete before blockingGet or await returns, with no Android looper
        // to pump.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
        }
        authRepo = AuthRepo(authService, userPrefsV2)
        memberRepo = MemberRepo(membershipService, babyService, userPrefs, schedulers, CompositeDisposable())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiBaseUrl.PROPERTY)
    }

    @Test
    fun anOwnFamilyIsCreatedAndListedBesideTheFirstOne() {
        // Creates a second family for the signed-up user and keeps the new account's id for the
        // lookup by id below.
        val created = authRepo.createOwnFamily(CreateFamilyBody(relationship = 1, name = "Castell Two"))
            .blockingGet().data.account.id

        val families = authRepo.getListFamilies().blockingGet().data.families
        // 2 is the family that exists after sign-up plus the one just created.
        assertEquals(2, families.size)
        assertEquals("Castell Two", authRepo.getFamilyById(created).blockingGet().data.family.name)
    }

    @Test
    fun anInvitedMemberIsListedAndABadEmailIsRefused() {
        // first() throws NoSuchElementException if the user has no family; otherwise it takes the
        // sign-up's family.
        val familyId = authRepo.getListFamilies().blockingGet().data.families.first().id

        // The reply body is ignored; blockingGet only waits and rethrows an HTTP failure, so a
        // refused valid invite fails the test here.
        memberRepo.inviteNewMember(familyId, InvFamilyBody(email = "abuela@example.com", relationship = 3, role = 2))
            .blockingGet()
        val members = memberRepo.listOfMemberFamily(familyId).blockingGet().data.memberShips
        // any() passes as long as one pending member with role 2 exists, whatever other members,
        // such as the owner, the list also holds.
        assertTrue(members.any { it.status == "pending" && it.role == 2 })

        // test().await() waits for the terminal event instead of throwing, so the error can be
        // inspected; an email without a domain must come back as HTTP 422.
        val refused = memberRepo.inviteNewMember(familyId, InvFamilyBody(email = "abuela", relationship = 3, role = 2)).test().await()
        refused.assertError { it is HttpException && it.code() == 422 }
    }
}
