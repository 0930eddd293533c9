/*
 * Signs up a new user on a local BackendServer before each test, then drives the menu's view
 * models, wired by hand to real repositories, data sources and Retrofit services, and checks their
 * observable state. Sign-up stores the token, user id, names and family id in the prefs. The data
 * sources and interactors then read these, so signUp has to run before any view model call.
 * Requests run on real io threads and Dispatchers.IO, while results come back through the main
 * looper. Each test therefore calls settle, which idles that looper between short sleeps until the
 * expected state shows or it gives up.
 */
package com.cyvafen.menu

import android.content.Context
import android.os.Looper
import com.cyvafen.affiliate.AffiliateViewModel
import com.cyvafen.affiliate.repository.AffiliatesRepository
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.api.FamilyService
import com.cyvafen.api.LeanWorldServiceV5
import com.cyvafen.api.MembershipService
import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.api.UserServiceV5
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.interactors.leanworld.AffiliatesDataSource
import com.cyvafen.interactors.myFamily.ChangePasswordDataSource
import com.cyvafen.interactors.myFamily.DeleteBabyDataSource
import com.cyvafen.interactors.myFamily.DeleteFamilyDataSource
import com.cyvafen.interactors.myFamily.DeleteFamilyMembershipDataSource
import com.cyvafen.interactors.myFamily.DeletePregnancyDataSource
import com.cyvafen.interactors.myFamily.GetBabiesDataSource
import com.cyvafen.interactors.myFamily.GetFamiliesDataSource
import com.cyvafen.interactors.myFamily.GetFamilyMembersDataSource
import com.cyvafen.interactors.myFamily.GetSavedContentDataSource
import com.cyvafen.interactors.myFamily.LeaveFamilyDataSource
import com.cyvafen.interactors.myFamily.SetDefaultFamilyDataSource
import com.cyvafen.interactors.myFamily.UpdateBabyDataSource
import com.cyvafen.interactors.myFamily.UpdateBirthdayDataSource
import com.cyvafen.interactors.myFamily.UpdateFamilyNameDatasource
import com.cyvafen.interactors.myFamily.UpdateMembershipDataSource
import com.cyvafen.interactors.myFamily.UpdatePregnancyDataSource
import com.cyvafen.interactors.myFamily.UpdateUserInfoDatasource
import com.cyvafen.interactors.redeemcode.RedeemCodeInteractor
import com.cyvafen.interactors.user.InviteMemberInteractor
import com.cyvafen.interactors.user.ValidateEmailInteractor
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.invitemember.Effect
import com.cyvafen.menu.invitemember.InviteMemberViewModel
import com.cyvafen.menu.myFamily.MyFamilyViewModel
import com.cyvafen.menu.myFamily.UiAction
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.navigation.INavigator
import com.cyvafen.redeemcode.redeem.RedeemCodeViewModel
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.google.gson.Gson
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Jobs of the menu through the app's view models, repositories, data sources and
 * Retrofit services, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MenuJobsBackendTest {

    /**
     * The application Robolectric provides; every prefs object below is built on it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own BackendServer. It
     * is started in signUp and stopped in stop.
     */
    private val server = BackendServer(0)
    private val gson = Gson()
    /**
     * A mock only to satisfy constructors; no test verifies calls on it.
     */
    private val logger = mock(IEventLogger::class.java)
    private val io = Dispatchers.IO
    /**
     * ui() is the Android main thread, so RxJava results are delivered only when settle idles the
     * main looper. io() uses RxJava's real background threads.
     */
    private val schedulers = object : SchedulerProvider {
        override fun ui() = AndroidSchedulers.mainThread()
        override fun io() = Schedulers.io()
    }
    /**
     * Assigned in signUp; the V2, baby and family prefs each wrap the V1 instance.
     */
    private lateinit var userPrefsV1: UserPrefs
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var babyPrefs: BabyPrefs
    private lateinit var familyPrefs: FamilyPrefs

    /**
     * Builds a fresh Retrofit for one service interface on each call. It reads server.baseUrl() at
     * that moment, so it may only be called after server.start(). The prefixes "v3/" and "v5/" end
     * in a slash, as Retrofit needs for a base URL with a path. The RxJava3 adapter lets calls
     * return reactive types, which signUp blocks on.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    @Before
    fun signUp() {
        // Must come first: service() below asks the server for its base URL.
        server.start()
        userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        familyPrefs = FamilyPrefs(context, userPrefsV1)
        // Blocks the test thread until the v3 sign-up answers; a failed request throws here and
        // fails the test before it starts.
        val response = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // Token and id go into the V2 prefs, which every data source and interactor below
        // receives.
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setUserName("Ana")
        userPrefs.setUserLastName("Ruiz")
        // The !! fails setup if the sign-up response has no family. The stored id is the default
        // family the invite and family-screen tests use.
        familyPrefs.setFamilyId(response.data.user.family!!.id)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs what the view models posted to the main looper while their requests come back, until [until] holds; fails after about 20 s. */
    private fun settle(until: () -> Boolean) {
        // 600 rounds, each with a looper idle and a 30 ms sleep: 600 × 30 ms = 18 s of sleeping
        // plus idle time, hence about 20 s. The check follows each idle, so a result posted in
        // that round counts. The return leaves settle itself, since repeat is inline.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anInvalidPromoCodeIsReportedAsNotFound() {
        val viewModel = RedeemCodeViewModel(
            RedeemCodeInteractor(service("v3/", CyvafenPaymentsService::class.java), userPrefs),
            logger, schedulers, CompositeDisposable()
        )
        // The server knows no such code, so the interactor's request fails.
        viewModel.redeemCodeBtnClicked("NOT-A-CODE")
        settle { viewModel.showError().value != null }

        // getContentIfNotHandled reads the error wrapped in its event; CouponNotFound is the case
        // an unknown code maps to.
        assertEquals(
            RedeemCodeViewModel.ErrorType.CouponNotFound,
            viewModel.showError().value?.getContentIfNotHandled()
        )
        // No navigation to the redeemed screen was posted.
        assertEquals(null, viewModel.goToRedeemCode().value)
    }

    @Test
    fun anInviteToABadEmailIsRefusedAndAGoodOneIsSent() {
        val viewModel = InviteMemberViewModel(
            userPrefs, logger, schedulers, CompositeDisposable(),
            InviteMemberInteractor(service("v3/", MembershipService::class.java), userPrefs),
            ValidateEmailInteractor(service("v3/", AuthService::class.java)),
            Dispatchers.Main
        )
        // Effects are collected into a list so each call's outcome can be counted.
        val effects = mutableListOf<Effect>()
        // An Unconfined coroutine runs its body wherever it is resumed, so effects are appended
        // without needing the looper. It is launched before the first call so it is already
        // collecting. It is cancelled at the end because its scope belongs to no test lifecycle.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effect.collect { effects += it } }

        // A string without an email's form; single() also asserts that exactly one effect came.
        viewModel.validateInvitation(familyPrefs.familyId, "abuela", relationship = 4, role = 3)
        settle { effects.isNotEmpty() }
        assertTrue(effects.single() is Effect.ShowError)

        viewModel.validateInvitation(familyPrefs.familyId, "abuela@example.com", relationship = 4, role = 3)
        // Waits for both the second effect and loading being cleared, so the two asserts below do
        // not race the view model.
        settle { effects.size == 2 && !viewModel.state.value.loading }
        assertEquals(Effect.SuccessInvite, effects.last())
        assertFalse(viewModel.state.value.loading)
        collector.cancel()
    }

    @Test
    fun theFamilyScreenListsFamiliesAndMembersAndMakesAFamilyTheDefault() {
        val familyService = service("v3/", FamilyService::class.java)
        val babyService = service("v3/", BabyService::class.java)
        val myFamilyApi = service("v5/", MyFamilyApiV5::class.java)
        // A second family for the same user, so the screen has two to list: the one made at
        // sign-up and this one.
        familyService.createFamily(userPrefs.getToken(), CreateFamilyBody(relationship = 1, name = "Ruiz Two")).blockingGet()
        // Each data source gets the services for its version prefix and the prefs it reads the
        // token and ids from.
        val repository = MyFamilyRepository(
            context,
            UpdateBabyDataSource(babyService, userPrefs, io),
            UpdatePregnancyDataSource(babyService, userPrefs, io),
            GetBabiesDataSource(myFamilyApi, userPrefs, familyPrefs, babyPrefs, io),
            GetFamiliesDataSource(myFamilyApi, userPrefs, io),
            UpdateFamilyNameDatasource(familyService, userPrefs, io),
            DeleteBabyDataSource(babyService, userPrefs, io),
            DeletePregnancyDataSource(babyService, userPrefs, io),
            DeleteFamilyDataSource(familyService, userPrefs, io),
            LeaveFamilyDataSource(familyService, userPrefs, io),
            SetDefaultFamilyDataSource(familyService, userPrefs, io),
            UpdateBirthdayDataSource(babyService, userPrefs, logger, io),
            GetFamilyMembersDataSource(familyService, userPrefs, familyPrefs, io),
            UpdateMembershipDataSource(familyService, userPrefs, familyPrefs, io),
            UpdateUserInfoDatasource(myFamilyApi, userPrefs, familyPrefs, io),
            DeleteFamilyMembershipDataSource(familyService, userPrefs, familyPrefs, io),
            ChangePasswordDataSource(userPrefs, service("v5/", UserServiceV5::class.java), io),
            GetSavedContentDataSource(myFamilyApi, userPrefs, babyPrefs, io),
        )
        // A mock navigator, only to observe reLaunchApp.
        val navigator = mock(INavigator::class.java)
        val viewModel = MyFamilyViewModel(
            repository, navigator,
            UserExperienceHelper(userPrefs, ClassroomsPrefs(context), familyPrefs, babyPrefs),
            babyPrefs, familyPrefs, userPrefs, logger, io, Dispatchers.Main
        )

        // Both loads run on the io dispatcher; settle waits for both lists to be filled.
        viewModel.getFamilies()
        viewModel.getFamilyMembers()
        settle { viewModel.uiState.value.families.size == 2 && viewModel.uiState.value.memberships.isNotEmpty() }
        val state = viewModel.uiState.value
        assertEquals(2, state.families.size)
        // The signed-up user is expected first in the sorted members list.
        assertEquals(userPrefs.userId, state.sortedMembersList().first().user.id)

        // The family that is not the current default, which is the one from sign-up.
        val other = state.families.first { it.id != familyPrefs.familyId }
        viewModel.onUiAction(UiAction.OnSetDefaultFamily(other.id))
        // Setting a default family is seen through familyPrefs, which the data source updates.
        settle { familyPrefs.familyId == other.id }
        assertEquals(other.id, familyPrefs.familyId)
        // Polls Mockito's recorded invocations rather than calling verify, which would fail at
        // once if the call had not happened yet.
        settle { mockingDetails(navigator).invocations.any { it.method.name == "reLaunchApp" } } // called just after the prefs change
        verify(navigator).reLaunchApp()
    }

    @Test
    fun anAffiliateLinkIsCreatedForAUserWhoHasNone() {
        val viewModel = AffiliateViewModel(
            AffiliatesRepository(AffiliatesDataSource(service("v5/", LeanWorldServiceV5::class.java), userPrefs, io)),
            io
        )
        // A user who just signed up has no affiliate link yet, so the loaded affiliate is not
        // isAffiliateAndLW.
        viewModel.getAffiliateLink()
        settle { viewModel.state.value.affiliate != null }
        assertFalse(viewModel.state.value.isAffiliateAndLW())

        // Creation should turn the state into an affiliate that also carries an auto-login link.
        viewModel.createAffiliate()
        settle { viewModel.state.value.isAffiliateAndLW() }
        assertTrue(viewModel.state.value.isAffiliateAndLW())
        assertTrue(viewModel.state.value.hasAutoLoginLink())
    }
}
