/*
 * Exercises the catalog's view models and repositories against an in-process BackendServer,
 * reached through Retrofit services that service() roots at the server's base URL plus a version
 * prefix. Before each test, signUp starts the server, signs up an account and writes its token,
 * user id, language and family id into the preference stores that every interactor and data source
 * reads. After each test, stop shuts the server down. I/O runs on Dispatchers.Unconfined and Main
 * runs on Robolectric's main looper, so the tests drive that looper by hand through settle and
 * settleUntil before asserting on state and effects. Some tests replace the repository with
 * Mockito mocks to control paging and failure, and one composes a screen inside a Robolectric
 * activity.
 */
package com.cyvafen.catalog

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import com.cyvafen.appkinedu.clickText
import com.cyvafen.catalog.v2.masterclasses.detail.fakeMasterClass
import com.cyvafen.catalog.v2.masterclasses.feedback.CoachFeedbackContent
import com.cyvafen.model.catalog.v2.MasterClassFeedback
import org.robolectric.Robolectric
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.api.CatalogServiceV5
import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.api.CollectionService
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.PrenatalCollectionDetailViewModel
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.home.CatalogHomeViewModel
import com.cyvafen.catalog.v2.home.Effect
import com.cyvafen.catalog.v2.home.UiAction
import com.cyvafen.catalog.v2.home.repository.CatalogHomeRepository
import com.cyvafen.catalog.v2.searchResult.SearchResultViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.ArticleService
import com.cyvafen.api.ArticleServiceV4
import com.cyvafen.api.ContentService
import com.cyvafen.articledetail.ArticleDetailViewModel
import com.cyvafen.articledetail.data.ArticleRepo
import com.cyvafen.interactors.articledetails.GetArticleInteractor
import com.cyvafen.interactors.articledetails.MarkArticleReadInteractor
import com.cyvafen.interactors.articledetails.SendFeedbackInteractor
import com.cyvafen.interactors.content.SendContentLikesInteractor
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor
import com.cyvafen.interactors.catalog.DisplaySearchDataSource
import com.cyvafen.interactors.catalog.RateIASearchDataSource
import com.cyvafen.interactors.catalog.RecommendedContentDataSource
import com.cyvafen.interactors.catalog.SearchCategoriesDataSource
import com.cyvafen.interactors.catalog.SearchCategoryDetailDataSource
import com.cyvafen.interactors.catalog.SearchIaDataSource
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsArticlesInteractor
import com.cyvafen.interactors.catalog.v2.GetFeaturedCollectionsInteractor
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor
import com.cyvafen.interactors.catalog.v2.InterestCategoriesDataSource
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor
import com.cyvafen.interactors.plan.MasterClassesInteractor
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.ClassroomsPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.anyInt
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import kotlinx.coroutines.flow.flowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The catalog's jobs through its view models and repositories, against the backend stand-in with
 * Retrofit built as the app builds it: the home of a born baby, a search category and the
 * assistant's search (with its empty state).
 */
@RunWith(RobolectricTestRunner::class)
class CatalogBackendTest {

    /**
     * The Robolectric application context, shared by the preference stores, the
     * UserExperienceHelper and nothing else in this class.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started in signUp and stopped in stop, so each test gets a running server; its baseUrl() is
     * the root of every Retrofit service built here.
     */
    private val server = BackendServer(0)
    /**
     * One Gson instance, used by the Retrofit converters and handed to every UserPrefs built in
     * this class.
     */
    private val gson = Gson()
    /**
     * Assigned in signUp before any test body runs; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userPrefs: UserPrefsV2
    private lateinit var babyPrefs: BabyPrefs
    /**
     * Passed wherever a view model, interactor or data source takes an I/O dispatcher. Unconfined
     * starts the work on the calling thread instead of a pool thread.
     */
    private val io = Dispatchers.Unconfined

    /**
     * Builds a client for type rooted at baseUrl() + prefix, so "v4/" yields the server root
     * followed by v4/. Retrofit rejects a base URL that does not end in '/', which is why every
     * prefix passed here ends in one. The RxJava3 adapter lets service methods return Rx types,
     * such as the sign-up call that is read with blockingGet.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * Order matters here: the server must be listening before the sign-up request is sent, and the
     * token and ids must be stored before a test builds any view model or interactor that reads
     * them.
     */
    @Before
    fun signUp() {
        server.start()
        // This UserPrefs instance backs UserPrefsV2 and is also handed to BabyPrefs and
        // FamilyPrefs.
        val userPrefsV1 = UserPrefs(context, gson)
        userPrefs = UserPrefsV2(context, userPrefsV1, gson)
        babyPrefs = BabyPrefs(context, userPrefsV1)
        // blockingGet waits on this thread for the reply and throws if the request fails, so a
        // broken sign-up fails the setup instead of surfacing in later assertions.
        val response = service("v3/", AuthService::class.java).signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-123", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        userPrefs.setAccessToken(response.data.token)
        userPrefs.setUserId(response.data.user.id)
        userPrefs.setLanguage("en")
        // The !! throws, and so fails the setup, when the sign-up reply carries no family.
        FamilyPrefs(context, userPrefsV1).setFamilyId(response.data.user.family!!.id)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Builds a CatalogHomeRepository from real interactors and data sources. Each gets a service
     * on the prefix it calls: v3 for collections, v4 for catalog, prenatal and plan, and v5 and v6
     * for catalog. All of them share the signed-in prefs and the Unconfined dispatcher, and each
     * call builds fresh instances.
     */
    private fun repository(): CatalogHomeRepository {
        val v4 = service("v4/", CatalogServiceV4::class.java)
        val v6 = service("v6/", CatalogServiceV6::class.java)
        val prenatal = service("v4/", PrenatalServiceV4::class.java)
        return CatalogHomeRepository(
            GetRecentlyAddedContentInteractor(userPrefs, babyPrefs, v4, io),
            GetAgesInteractor(userPrefs, v4, io),
            LoadBabySkillsInteractor(userPrefs, babyPrefs, v4, io),
            GetFeaturedCollectionsInteractor(userPrefs, babyPrefs, service("v3/", CollectionService::class.java), prenatal, io),
            GetPrenatalCollectionsInteractor(userPrefs, prenatal, io),
            GetCollectionsArticlesInteractor(userPrefs, babyPrefs, v4, io),
            babyPrefs,
            MasterClassesInteractor(userPrefs, babyPrefs, service("v4/", TodayActivityPlanService::class.java), io),
            InterestCategoriesDataSource(v4, service("v5/", CatalogServiceV5::class.java), v6, userPrefs, babyPrefs, io),
            SearchCategoriesDataSource(v6, userPrefs, babyPrefs, io),
            DisplaySearchDataSource(v6, userPrefs, io),
            SearchCategoryDetailDataSource(v6, userPrefs, babyPrefs, io),
            SearchIaDataSource(v6, userPrefs, babyPrefs, io),
            RecommendedContentDataSource(v6, userPrefs, babyPrefs, io),
            RateIASearchDataSource(v6, userPrefs, io),
        )
    }

    /**
     * Uses real event buses and helper, a mocked IVidasStore whose unstubbed calls return Mockito
     * defaults, and Dispatchers.Main. Main work runs on the main looper, so it only progresses
     * when a test idles that looper.
     */
    private fun viewModel(repository: CatalogHomeRepository) = CatalogHomeViewModel(
        OpenDetailEventBus(),
        mock(IVidasStore::class.java),
        userExperienceHelper(),
        CompositeDisposable(),
        repository,
        babyPrefs,
        UpdateContentTagsEventBus(),
        io,
        Dispatchers.Main,
    )

    /**
     * Shared by the home and prenatal view models. Its FamilyPrefs gets a new UserPrefs instance
     * instead of the one created in signUp.
     */
    private fun userExperienceHelper() =
        UserExperienceHelper(userPrefs, ClassroomsPrefs(context), FamilyPrefs(context, UserPrefs(context, gson)), babyPrefs)

    /** Runs the main looper for about three seconds. */
    private fun settle() = repeat(60) {
        // Each round runs every task currently due on the paused looper, then sleeps 50 ms so
        // other threads can post more work; 60 rounds take about three seconds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /** Runs the main looper while the backend answers, until [done] holds; fails after about 30 s. */
    private fun settleUntil(done: () -> Boolean) {
        // 600 rounds of 50 ms give roughly 30 s. done is checked right after each idle, so a
        // condition that already holds returns after a single round.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        // An AssertionError makes JUnit report the timeout as a test failure rather than an error.
        throw AssertionError("timed out")
    }

    @Test
    fun bornBabyHomeLoadsSearchRecommendedContentAndCategories() {
        // For a born baby, the finished load must show search, recommended content and categories.
        // Four actions are then dispatched, but only three effects are expected.
        val vm = viewModel(repository())
        settleUntil { !vm.state.value.isLoading }
        val state = vm.state.value
        assertFalse(state.isPrenatal)
        assertFalse(state.isLoading)
        assertTrue(state.displaySearch)
        assertTrue(state.recommendedContent!!.isNotEmpty())
        assertTrue(state.searchCategories.isNotEmpty())

        val effects = mutableListOf<Effect>()
        // The collector runs on Main, so it only starts once the looper is idled. The settle()
        // that follows makes it active before the actions are dispatched.
        val job = CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
        settle()
        vm.dispatchUiAction(UiAction.OnCategoryClick(state.searchCategories.first().id))
        // A whitespace-only query produces no effect, as the expected list shows.
        vm.dispatchUiAction(UiAction.OnSearchSend("   "))
        vm.dispatchUiAction(UiAction.OnSearchSend("tummy"))
        // A locked activity is expected to yield OnLoadPP with the CATALOG source rather than any
        // navigation effect.
        vm.dispatchUiAction(UiAction.OpenContent(contentId = 7, areaId = 1, isLocked = true, contentType = "Activity"))
        settle()
        // Cancelling the collector keeps its coroutine from outliving the test.
        job.cancel()
        // List equality checks both which effects arrived and their order.
        assertEquals(
            listOf(
                Effect.GoToCategoryDetail(state.searchCategories.first().id),
                Effect.OpenResultScreen("tummy"),
                Effect.OnLoadPP(com.cyvafen.model.events.eventvalues.Source.CATALOG),
            ),
            effects
        )
    }

    @Test
    fun aPrenatalCollectionAskedTwiceForMoreBeforeThePageIsAppliedFetchesThatPageOnce() {
        // The stand-in's collections fit in one page: this repository answers three pages.
        val pages = mutableListOf<Int>()
        // The mocked detail lists one activity id. Every page request returns an empty list paired
        // with 3 and records the page that was asked for.
        val repository = mock(CatalogActivitiesRepository::class.java)
        `when`(repository.loadPrenatalCollectionDetail(7)).thenReturn(
            flowOf(Result.success(CyvafenCollectionDetailResponse(7, "", "Bump", "", null, null, null, null, listOf(1)))))
        `when`(repository.loadPrenatalCollectionActivities(anyInt(), anyInt())).thenAnswer {
            // Argument 1 is the page number; argument 0, the collection id, is matched by anyInt.
            pages += it.getArgument<Int>(1)
            flowOf(Result.success(emptyList<BaseActivity>() to 3))
        }
        val vidas = mock(IVidasStore::class.java)
        // Observable.never() neither emits nor completes, so the view model's vidas subscription
        // stays idle.
        `when`(vidas.remainingVidasChanges()).thenReturn(Observable.never())
        val vm = PrenatalCollectionDetailViewModel(repository, CompositeDisposable(), userExperienceHelper(), vidas,
            UpdateContentTagsEventBus(), io, Dispatchers.Main)
        // loadData requests the detail and then page 1, so pages holds [1] before the first
        // loadMore.
        vm.loadData(7)
        settleUntil { !vm.state.value.isLoading }
        // The two loadMore calls come with no looper idle between them, so the second arrives
        // before page 2 has been applied. The expected [1, 2] means the second call must not
        // request page 2 again and must not request page 3.
        vm.loadMore()
        vm.loadMore()
        settle()
        assertEquals(listOf(1, 2), pages)
    }

    @Test
    fun aPrenatalCollectionWhoseDetailFailsShowsTheErrorInsteadOfLoading() {
        val repository = mock(CatalogActivitiesRepository::class.java)
        // The detail flow emits a failed Result instead of throwing.
        `when`(repository.loadPrenatalCollectionDetail(7)).thenReturn(flowOf(Result.failure(Throwable("HTTP 500"))))
        val vidas = mock(IVidasStore::class.java)
        `when`(vidas.remainingVidasChanges()).thenReturn(Observable.never())
        val vm = PrenatalCollectionDetailViewModel(repository, CompositeDisposable(), userExperienceHelper(), vidas,
            UpdateContentTagsEventBus(), io, Dispatchers.Main)
        vm.loadData(7)
        // Waiting on showError rather than on isLoading, the test then requires that loading has
        // ended as well.
        settleUntil { vm.state.value.showError }
        assertFalse(vm.state.value.isLoading)
    }

    @Test
    fun theCoachFeedbacksCommentTypedBeforeTheScreenIsRecreatedIsTheOneSent() {
        // Set by onSummit to the comment of the feedback that is submitted.
        var sent: String? = null
        // As CoachFeedbackScreen holds it: a feedback object remembered with the screen.
        val content = @Composable {
            val feedback = remember { mutableStateOf(MasterClassFeedback()) }
            CoachFeedbackContent(fakeMasterClass.first(), feedback.value, onSummit = { sent = it.comment }, onClose = {})
        }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent(content = content)
        // Compose adds a view implementing RootForTest to the window once setContent has composed,
        // so its presence means a semantics tree can be read.
        settleUntil { screen.get().window.decorView.allViews.any { it is RootForTest } }
        // Collects, depth first over the unmerged tree, every node that has a SetText action. The
        // single() below requires exactly one such field on the screen.
        fun fields(n: SemanticsNode): List<SemanticsNode> =
            listOf(n).filter { SemanticsActions.SetText in it.config } + n.children.flatMap(::fields)
        val root = screen.get().window.decorView.allViews.first { it is RootForTest } as RootForTest
        // Invokes the field's SetText action directly, with the same effect as typing "Loved it".
        fields(root.semanticsOwner.unmergedRootSemanticsNode).single().config[SemanticsActions.SetText].action!!(AnnotatedString("Loved it"))
        settle()

        // recreate destroys the activity and builds a new one with no content, so setContent is
        // called again on the new instance.
        screen.recreate()
        screen.get().setContent(content = content)
        // sent is read immediately after the click, so the test expects onSummit to run during it.
        clickText(screen.get().window.decorView, "Enviar")
        assertEquals("Loved it", sent)
    }

    @Test
    fun aSearchCategoryOpensItsContentAndAnUnknownOneFails() = runBlocking {
        val repository = repository()
        // getOrThrow rethrows a failed Result and !! throws on missing categories, so either case
        // ends the test with an error.
        val categoryId = repository.getSearchCategories().first().getOrThrow()!!.searchCategories!!.first().id
        val detail = repository.getSearchCategoryDetail(categoryId, 10, 1).first().getOrThrow()!!
        assertTrue(detail.content.isNotEmpty())
        // An id the server does not know must arrive as a failed Result inside the flow, not as an
        // exception thrown out of it.
        assertTrue(repository.getSearchCategoryDetail(999_999, 10, 1).first().isFailure)
    }

    @Test
    fun theAssistantsSearchFindsMatchingContentAndNothingGivesTheEmptyState() {
        val vm = SearchResultViewModel(io, Dispatchers.Main, repository(), mock(IEventLogger::class.java),
            UpdateContentTagsEventBus(), CompositeDisposable())
        // The test waits until content arrives, then expects both titles and a non-empty summary.
        vm.loadSearchAI("tummy")
        settleUntil { vm.uiState.value.content.isNotEmpty() }
        val titles = vm.uiState.value.content.map { it.title }
        // Passing titles.toString() as the message prints the actual titles when the assertion
        // fails.
        assertTrue(titles.toString(), titles.contains("Why tummy time matters") && titles.contains("Tummy time with a mirror"))
        assertTrue(vm.uiState.value.summary.isNotEmpty())

        // The second query reuses the same view model and waits on isLoading, because its content
        // is expected to stay empty.
        vm.loadSearchAI("zebra crossing")
        settleUntil { !vm.uiState.value.isLoading }
        assertFalse(vm.uiState.value.isLoading)
        assertTrue(vm.uiState.value.content.isEmpty())
    }
}
