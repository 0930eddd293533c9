/*
 * Exercises the login, NPS, prenatal baby, chat group and profile-saving interactors against a
 * BackendServer. Each interactor uses a Retrofit service built on the server's base URL plus a
 * version prefix. Before each test a new account is signed up, and its token, user id, language
 * and instance id are stored in UserPrefsV2, from which the interactors read. The server is
 * stopped after each test.
 */
package com.cyvafen.interactors

import android.content.Context
import com.cyvafen.api.AuthService
import com.cyvafen.api.NpsServiceV4
import com.cyvafen.api.NpsServiceV5
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.api.UserService
import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor
import com.cyvafen.interactors.authentication.CredentialLoginInteractor
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor
import com.cyvafen.interactors.classrooms.GetChatGroupMembersInteractor
import com.cyvafen.interactors.nps.NpsOptionsInteractor
import com.cyvafen.interactors.nps.SubmitNpsScoreInteractor
import com.cyvafen.interactors.user.SaveUserInteractor
import com.cyvafen.interactorsandroid.authentication.CredentialEncoder
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Calendar

/** Interactors against the backend stand-in, through Retrofit built as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class InteractorsBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 leaves the port to the server; the address comes from server.baseUrl(), which service
     * reads only once signUp has started the server.
     */
    private val server = BackendServer(0)
    private lateinit var userPrefs: UserPrefsV2

    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * The service is lazy so that it is built only after the server has started in signUp.
     */
    private val authService by lazy { service("v3/", AuthService::class.java) }

    @Before
    fun signUp() {
        server.start()
        userPrefs = UserPrefsV2(context, UserPrefs(context, Gson()), Gson())
        val response = authService.signUp(
            SignUpBody(
                email = EMAIL, password = PASSWORD, name = "Ana", lastname = "Ruiz", locale = "en",
                gender = "female", idfa = "device-1", relationship = 1, receiptData = null,
                appInstanceId = "instance-1"
            )
        ).blockingGet()
        // Storing the token and user id makes these prefs signed in for every interactor built on
        // them below.
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        userPrefs.setAppInstanceId("instance-1")
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun login(password: String): CredentialLoginInteractor.Result {
        val interactor = CredentialLoginInteractor(
            userPrefs, authService, CheckEmailIsLinkedToAccountInteractor(authService), CredentialEncoder()
        )
        // InProgress results are filtered out, so blockingFirst returns the first real outcome of
        // the login.
        return Observable.just(CredentialLoginInteractor.Params(EMAIL, password))
            .compose(interactor.transformer)
            .filter { it !is CredentialLoginInteractor.Result.InProgress }
            .blockingFirst()
    }

    @Test
    fun encodedCredentialsSignInAndAWrongPasswordIsReportedAsSuch() {
        val success = login(PASSWORD)
        assertTrue(success is CredentialLoginInteractor.Result.Success)
        assertEquals(EMAIL, (success as CredentialLoginInteractor.Result.Success).user.email)

        // A wrong password must come back as the InvalidPassword object itself, not as some other
        // error.
        assertEquals(CredentialLoginInteractor.Result.Error.InvalidPassword, login("wrong-password"))
    }

    @Test
    fun npsIsOfferedUntilAScoreIsSentAndFailsWithoutAToken() = runBlocking {
        val options = NpsOptionsInteractor(service("v4/", NpsServiceV4::class.java), userPrefs, Dispatchers.Unconfined)

        // first takes only the first emission; the pair's first value says whether NPS is offered,
        // and its second value holds the options.
        val before = options.loadNpsOptions().first().getOrThrow()
        assertTrue(before.first)
        assertTrue(before.second.isNotEmpty())

        val babyPrefs = BabyPrefs(context, UserPrefs(context, Gson()))
        SubmitNpsScoreInteractor(userPrefs, babyPrefs, service("v5/", NpsServiceV5::class.java), Dispatchers.Unconfined)
            .saveNPSScore(9).first().getOrThrow()
        // After a score of 9 is sent, the same options call reports that NPS is no longer offered.
        assertEquals(false, options.loadNpsOptions().first().getOrThrow().first)

        // Without a token, the options call must report failure inside the Result instead of
        // throwing out of first.
        userPrefs.setAccessToken(null)
        assertTrue(options.loadNpsOptions().first().isFailure)
    }

    @Test
    fun aPregnancyCreatedWhileTheBackendCantBeReachedEndsInAFailure() = runBlocking {
        val interactor = CreatePrenatalBabyInteractor(service("v4/", PrenatalServiceV4::class.java), userPrefs, Dispatchers.Unconfined)
        // The server is stopped after the interactor is built, so the interactor's request cannot
        // connect.
        server.stop()

        val dueDate = Calendar.getInstance().apply { add(Calendar.MONTH, 3) }
        // toList collects the whole flow: exactly one result, a Failure.Other, with nothing before
        // it.
        val results = interactor.createPrenatalBaby("Luna", Gender.FEMALE, dueDate, 0).toList()
        assertEquals(1, results.size)
        assertTrue(results[0] is CreatePrenatalBabyInteractor.Result.Failure.Other)
    }

    @Test
    fun aChatGroupWhoseMembersFitOnePageCountsOnePage() {
        val chatPrefs = ClassroomsPrefs(context).apply { setChatAccessToken("chat-token") }
        val members = GetChatGroupMembersInteractor(chatPrefs, service("chat/", MessagesService::class.java), userPrefs)
            .getChatGroupMembers("1201", 1).blockingGet()
        // The server's group fits in one page, so totalPages must be 1.
        assertEquals(1, (members as GetChatGroupMembersInteractor.Result.Success).totalPages)
    }

    @Test
    fun aProfileSavedWithANewAvatarStoresTheChangedRelationship() {
        val avatar = File.createTempFile("avatar", ".jpg").apply { writeText("jpeg"); deleteOnExit() }
        // relationship 2 differs from the 1 given at sign-up, so finding 2 in the server's store
        // shows the save reached the backend.
        val params = SaveUserInteractor.Params(userPrefs.userId, "Ana", "Ruiz", avatar, Gender.FEMALE, "1990-05-01", "en", relationship = 2, email = EMAIL)
        val result = Observable.just(params)
            .compose(SaveUserInteractor(service("v3/", UserService::class.java), userPrefs).transformer)
            .blockingLast()

        assertTrue(result is SaveUserInteractor.Result.Success)
        // The server's store keeps the relationship as text, so it is compared as the string 2.
        assertEquals("2", server.store().user(userPrefs.userId)!!.get("relationship").asString)
    }

    private companion object {
        const val EMAIL = "ana@example.com"
        const val PASSWORD = "secret-123"
    }
}
