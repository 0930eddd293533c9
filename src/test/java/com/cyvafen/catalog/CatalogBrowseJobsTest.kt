package com.cyvafen.catalog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.articledetail.ArticleDetailViewModel
import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillViewModel
import com.cyvafen.catalog.v2.browsebyinterests.CatalogInterestsViewModel
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.SubcategoriesViewModel
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.Effect
import com.cyvafen.catalog.v2.classes.browsebyexpert.CatalogBrowseByExpertsViewModel
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.premiumprocess.GraphTestApp
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import java.time.LocalDate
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The catalog's browse-by-skill, -expert and -interest jobs and the article through the view models the program's own object graph
 * builds for its screens (as HiltViewModelFactory gets them), with the backend stand-in behind the
 * app's Retrofit services. The signed-in user has an 8-month-old baby.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class CatalogBrowseJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(0)

    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + prefix)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    @Before
    fun signUpWithABaby() {
        server.start()
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
        val userPrefsV1 = UserPrefs(context, Gson())
        val userPrefs = UserPrefsV2(context, userPrefsV1, Gson())
        val signUp = service(ApiBaseUrl.V3, AuthService::class.java).signUp(
            SignUpBody(
                email = "luz@example.com", password = "secret-123", name = "Luz", lastname = "Mora",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        userPrefs.setAccessToken(signUp.data.token)
        userPrefs.setUserId(signUp.data.user.id)
        userPrefs.setLanguage("en")
        FamilyPrefs(context, userPrefsV1).setFamilyId(signUp.data.user.family!!.id)
        val birthday = LocalDate.now().minusMonths(8).minusDays(3).toString()
        val created = kotlinx.coroutines.runBlocking {
            service(ApiBaseUrl.V3, BabyService::class.java).createBabyV2(
                "Token token=" + signUp.data.token,
                NewBabyBody("Mia", "Mora", Gender.FEMALE.value, birthday, signUp.data.user.family!!.id, 0)
            ).body()!!.data
        }
        BabyPrefs(context, userPrefsV1).apply {
            setBabyId(created.baby.id)
            setBabyName("Mia")
            setBabyGender(Gender.FEMALE)
            setBabyDevAgeInMonths(8)
        }
    }

    @After
    fun stop() {
        System.clearProperty(ApiBaseUrl.PROPERTY)
        server.stop()
    }

    /** The view model of [type] as the graph's HiltViewModelFactory makes it for a screen of an app activity. */
    private fun <T : ViewModel> graphViewModel(type: Class<T>): T =
        ViewModelProvider(Robolectric.buildActivity(ErrorViewsActivity::class.java).create().get())[type]

    /** Runs the main looper while the backend answers, until [done] holds or about five seconds pass. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun browseBySkillOpensOnCurrentSkillsAndAnAreaPagesItsSkillsForTheBabysAgeRange() {
        val vm = graphViewModel(BrowseBySkillViewModel::class.java)
        vm.loadAreas(null, null)
        settleUntil { !vm.state.value.isLoading && vm.state.value.skills.isNotEmpty() }
        assertEquals(setOf(-1), vm.state.value.selectedAreaId)
        assertFalse(vm.state.value.showAgeRangeSpinner)

        vm.changeArea(CyvafenArea.PHYSICAL.id)
        settleUntil { vm.state.value.selectedAreaId == setOf(CyvafenArea.PHYSICAL.id) && !vm.state.value.isLoading }
        val state = vm.state.value
        assertTrue(state.showAgeRangeSpinner)
        assertFalse(state.showErrorState)
        assertEquals(2, state.currentPage)
        assertTrue(state.skills.isNotEmpty() && state.skills.all { it.areaId == CyvafenArea.PHYSICAL.id })
    }

    @Test
    fun browseByExpertListsTheExperts() {
        val vm = graphViewModel(CatalogBrowseByExpertsViewModel::class.java)
        settleUntil { !vm.state.value.isLoading }
        assertEquals(listOf("Dr. Ana Ruiz"), vm.state.value.results.map { it.name })
    }

    @Test
    fun browseByInterestGoesFromCategoriesToASubcategorysContentAndLockedContentOpensThePaywall() {
        val interests = graphViewModel(CatalogInterestsViewModel::class.java)
        interests.getInterestCategories()
        settleUntil { !interests.state.value.isLoading }
        val category = interests.state.value.categories.first()

        val vm = graphViewModel(SubcategoriesViewModel::class.java)
        vm.getSubcategories(category.id)
        settleUntil { !vm.state.value.isLoading }
        assertFalse(vm.state.value.occurredError)
        val subcategory = vm.state.value.subcategories.first()
        vm.getSubcategoryContents(subcategory.id)
        settleUntil { vm.state.value.cachedSubcategoryClasses.containsKey(subcategory.id) }
        assertTrue(vm.state.value.cachedSubcategoryClasses.getValue(subcategory.id).isNotEmpty())

        val effects = mutableListOf<Effect>()
        val job = CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
        ShadowLooper.idleMainLooper()
        vm.validateOpenArticle(2001, isOnDemand = true, isLocked = false, source = Source.SUBCATEGORY)
        vm.validateOpenClass(1001, subcategory.id, isLocked = true, source = Source.CAT_COLLECTION_VIEW)
        settleUntil { effects.size == 2 }
        job.cancel()
        assertEquals(
            listOf(Effect.OpenArticle(2001, true, Source.SUBCATEGORY), Effect.OnLoadPP(Source.CAT_COLLECTION_VIEW)),
            effects
        )
    }

    @Test
    fun anArticleLoadsItsDetailAndAnUnknownOneShowsTheError() {
        val vm = graphViewModel(ArticleDetailViewModel::class.java)
        vm.getArticleDetail(2001, Source.CATALOG_LC.value)
        settleUntil { !vm.uiState.value.isLoading }
        assertFalse(vm.uiState.value.occurredError)
        assertEquals("Why tummy time matters", vm.uiState.value.article!!.title)

        vm.getArticleDetail(999_999, Source.CATALOG_LC.value)
        settleUntil { !vm.uiState.value.isLoading }
        assertTrue(vm.uiState.value.occurredError)
    }
}
