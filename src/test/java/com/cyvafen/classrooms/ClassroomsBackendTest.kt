/*
 * Drives the classrooms screens' view models and the app's interactors against a local
 * BackendServer over HTTP through Retrofit. One further test mocks the members interactor, and
 * another round-trips a Gson-parsed reply through Java serialization. Before each test, signUp
 * starts the server, registers a user and stores the token, user id, language and family id in the
 * prefs that the interactors are given. After each test, stop shuts the server down. The coroutine
 * view models report results asynchronously, so the tests poll them with waitFor. The weekly plan
 * and chat group tests use trampoline schedulers and a synchronous call adapter, so their state is
 * already set when the load call returns.
 */
package com.cyvafen.classrooms

import android.content.Context
import android.os.Looper
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.ClassroomsService
import com.cyvafen.api.OnlineProgramsService
import com.cyvafen.classrooms.chat.group.events.UpdateChatsListEvent
import com.cyvafen.classrooms.chat.groupdetail.ChatGroupDetailViewModel
import com.cyvafen.classrooms.chat.groupdetail.state.ChatGroupDetailState
import com.cyvafen.classrooms.onlineprograms.Effect
import com.cyvafen.classrooms.onlineprograms.OnlineProgramsState
import com.cyvafen.classrooms.onlineprograms.OnlineProgramsViewModel
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailStates
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailViewModel
import com.cyvafen.classrooms.weeklyplan.WeeklyPlanViewModel
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.baby.CreateBabyDataSource
import com.cyvafen.interactors.classrooms.GetChatGroupMembersInteractor
import com.cyvafen.interactors.classrooms.GetWeeklyPlanInteractor
import com.cyvafen.interactors.classrooms.LeaveGroupInteractor
import com.cyvafen.interactors.classrooms.OnlineProgramsDetailInteractor
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor
import com.cyvafen.interactors.classrooms.transformer.GroupMemberTransformer
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.classrooms.ClassroomsBabyResponse
import com.cyvafen.model.classrooms.response.GroupMember
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Online programs and the weekly plan against the backend stand-in, through the screens' view
 * models and the app's interactors and Retrofit services; and a classrooms baby reply as Gson reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomsBackendTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0)
    private val gson = Gson()
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var babyPrefs: BabyPrefs
    private var familyId = 0
    /**
     * Unconfined runs a coroutine on the caller's thread only until its first suspension; it then
     * resumes on whatever thread resumes it. That is why results can arrive later and are polled
     * with waitFor. The same dispatcher is passed for both dispatcher parameters of the view
     * models.
     */
    private val io = Dispatchers.Unconfined

    @Before
    fun signUp() {
        // The server must be running before any Retrofit call below, since every service is built
        // from its baseUrl.
        server.start()
        val userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        // blockingGet throws if the sign-up request fails, which fails setup before any test body
        // runs.
        val response = retrofit("v3/").create(AuthService::class.java).signUp(
            SignUpBody(
                email = "noa@example.com", password = "secret-123", name = "Noa", lastname = "Gil",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        // The interactors built in the tests receive these prefs, so the stored token and ids are
        // in place before any of them is created.
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        // The sign-up reply must include a family, or the !! throws; the id is needed later to
        // create a baby.
        familyId = response.data.user.family!!.id
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Each prefix ends in "/", as Retrofit requires of a base URL; v3 and v4 services share one
     * server.
     */
    private fun retrofit(prefix: String) = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * Polls for up to 30 seconds, idling the main looper every 20 ms so that posted LiveData
     * updates are delivered. A timeout does not throw; the caller's following cast or assertion
     * then fails instead. The final idle flushes anything posted after the last check.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlineProgramsListAndAProgramOpenedByIdShowItsDetail() {
        // One detail interactor is shared by the list view model and the detail view model.
        val service = retrofit("v4/").create(OnlineProgramsService::class.java)
        val detailInteractor = OnlineProgramsDetailInteractor(userPrefs, service, io)
        val programs = OnlineProgramsViewModel(OnlineProgramsInteractor(userPrefs, service, io), detailInteractor, io, io)

        programs.loadOnlinePrograms()
        waitFor { programs.state.value is OnlineProgramsState.RenderOnlinePrograms }
        // This cast relies on waitFor having seen the render state; after a timeout it throws
        // ClassCastException.
        val list = (programs.state.value as OnlineProgramsState.RenderOnlinePrograms).onlinePrograms.onlinePrograms
        assertEquals(listOf(501, 502), list.map { it.id })
        // the second program checks out through Podia, the first through Stripe
        assertEquals(listOf(false, true), list.map { it.isPodia })

        // a deep link's program id opens that program
        programs.loadOnlineProgram(502)
        // Any non-null effect ends the wait here, because no effect has been set yet in this test.
        waitFor { programs.effect.value != null }
        val effect = programs.effect.value!!.peekContent() as Effect.OnlineProgram.NavigateToDetail
        assertEquals("First words group", effect.onlineProgram.programName)

        // A separate detail view model loads a program by id, independent of the list view model's
        // state.
        val detail = OnlineProgramDetailViewModel(detailInteractor, io, io)
        detail.loadDetailProgram(501)
        waitFor { detail.state.value is OnlineProgramDetailStates.RenderDetailProgram }
        val shown = (detail.state.value as OnlineProgramDetailStates.RenderDetailProgram).onlineProgram
        assertEquals("about:blank#apply-501", shown.programBtnApplyLink)

        // an unknown program ends in the failure effect, not a navigation
        programs.loadOnlineProgram(999)
        // The effect still holds the earlier navigation, so the wait looks for the Failure type;
        // waiting for non-null would return at once.
        waitFor { programs.effect.value?.peekContent() is Effect.OnlineProgram.Failure }
        assertTrue(programs.effect.value!!.peekContent() is Effect.OnlineProgram.Failure)
    }

    @Test
    fun weeklyPlanShowsTheWeekDaysWithTheirActivities() {
        // two-digit month and day: the stand-in reads the birthday as an ISO date
        val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.MONTH, Calendar.OCTOBER); set(Calendar.DAY_OF_MONTH, 15) }
        // first() takes the first emission from the creation flow, and the cast throws
        // ClassCastException if that emission was not Success. Creation goes through the v3
        // BabyService using the stored family id.
        val created = runBlocking {
            CreateBabyDataSource(retrofit("v3/").create(BabyService::class.java), userPrefs, io)
                .createBaby("Teo", "Gil", Gender.MALE, birthday, familyId, 40).first()
        } as CreateBabyDataSource.CreateBabyResult.Success
        // The new baby's id is stored in babyPrefs, which the weekly plan interactor is given
        // below.
        babyPrefs.setBabyId(created.baby.id)

        // Trampoline schedulers run subscribe and observe work on the current thread, so each load
        // finishes before the call returns.
        val schedulers = object : SchedulerProvider {
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        // answers on the calling thread, as the screen's ui scheduler would deliver it
        val classroomsService = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "v3/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
            .create(ClassroomsService::class.java)
        val interactor = GetWeeklyPlanInteractor(classroomsService, userPrefs, babyPrefs)
        val viewModel = WeeklyPlanViewModel(CompositeDisposable(), schedulers, mock(IEventLogger::class.java), interactor)

        viewModel.loadWeeklyPlan(groupId = 7, skillProgrammeId = 3)
        // With everything synchronous, the ui state must already be set here, or !! throws.
        val plan = viewModel.getUiState().value!!
        assertEquals(false, plan.error)
        // Five days numbered 1 to 5 are expected, and no activity in any day may be null.
        assertEquals(listOf(1, 2, 3, 4, 5), plan.days!!.map { it.dayNumber })
        assertTrue(plan.days!!.all { day -> day.skillProgrammeActivities.all { it.activity != null } })

        // another baby's plan is refused and shown as the error state
        babyPrefs.setBabyId(created.baby.id + 1000)
        // The same view model is reused, so this load overwrites the earlier state with the error
        // one.
        viewModel.loadWeeklyPlan(groupId = 7, skillProgrammeId = 3)
        assertEquals(true, viewModel.getUiState().value!!.error)
    }

    @Test
    fun aGroupsMembersPageThatFailsIsAskedForAgainOnTheNextLoad() {
        val schedulers = object : SchedulerProvider {
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val ana = GroupMember("7", "Ana", "Gil", null, null, null, null, null, null, null)
        val members = mock(GetChatGroupMembersInteractor::class.java)
        // Successive calls with the same arguments get the Failure first and the Success after it.
        // The second load can therefore only reach the member if it again asks for page 1; a call
        // with any other page gets no stubbed answer.
        `when`(members.getChatGroupMembers("1201", 1)).thenReturn(
            Single.just(GetChatGroupMembersInteractor.Result.Failure(IOException("offline"))),
            Single.just(GetChatGroupMembersInteractor.Result.Success(1, 1, 1, listOf(ana)))
        )
        val viewModel = ChatGroupDetailViewModel(members, CompositeDisposable(), schedulers, GroupMemberTransformer(),
            mock(LeaveGroupInteractor::class.java), UpdateChatsListEvent(), mock(IClassroomsPrefs::class.java), mock(IEventLogger::class.java))
        // Both loads pass loadMore = true, so the retry runs the same path as the failed request.
        viewModel.getChatGroupMembers("1201", loadMore = true)
        assertEquals(ChatGroupDetailState.Error, viewModel.state.value)
        viewModel.getChatGroupMembers("1201", loadMore = true)
        // The safe cast yields null for any other state, so a wrong state fails as an unequal
        // comparison rather than a cast exception.
        assertEquals(listOf(ana), (viewModel.state.value as? ChatGroupDetailState.DisplayMembers)?.chatUiData?.members)
    }

    @Test
    fun aClassroomsBabyReplyGoesThroughJavaSerialization() {
        // Gson fills the response and its nested baby and bucket objects from the two JSON
        // objects.
        val reply = gson.fromJson(
            """{"classroomsBaby": {"id": 1, "babyId": 7, "organizationName": "Little Oaks", "centerName": "North", "status": "active"},
                "bucket": {"region": "us-east-1", "name": "chat-files", "path": "chats", "homeworkSubmissions": "evidences"}}""",
            ClassroomsBabyResponse::class.java
        )
        // use closes the ObjectOutputStream, flushing it before toByteArray. writeObject throws
        // NotSerializableException if the reply or any nested field type is not Serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(reply) } }.toByteArray()
        // assertEquals compares with the classes' equals, so the deserialized copy must equal the
        // parsed reply by that definition.
        assertEquals(reply, ObjectInputStream(bytes.inputStream()).readObject())
    }
}
