/*
 * Hosts the explore home screen: it builds the Android view and turns each UI action the view
 * reports into analytics logging and navigation. A collection type can arrive in the arguments,
 * and it opens on its own the first time the view is created. Collection and search screens are
 * added on top of the activity content through the parent fragment manager, each with a back-stack
 * entry. Educators collections are gated: users with neither classrooms nor learn premium get a
 * paywall request on the event bus instead. Dagger injection in onAttach must run before any other
 * lifecycle step reads the injected fields.
 */
package com.cyvafen.catalog.explore.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.home.state.UiAction
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.once.Once
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class ExploreHomeFragment : Fragment() {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is non-null only while
     * the view exists.
     */
    private var exploreView: ExploreHomeView? = null

    /**
     * Collection type to open on its own; it stays null when the arguments are missing or carry id
     * 0.
     */
    private var collectionsType: CollectionsType? = null

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * Shared with the view, and cleared in onDestroyView so that subscriptions do not outlive the
     * view.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    companion object {
        private val TAG = ExploreHomeFragment::class.java.simpleName
    }

    //region Override methods
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(tag = TAG))

        arguments?.let {
            // getInt returns 0 for a missing key, so 0 means that no type was requested. For
            // example, a bundle without the key leaves collectionsType null, and nothing opens.
            val collectionsId = it.getInt("key_collection_type")
            if (collectionsId != 0) {
                collectionsType = CollectionsType.fromId(collectionsId)
            }
        }

    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the fields are ready before onCreate, and
        // before any restored child fragments use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        exploreView = ExploreHomeAndroidView(
            inflater = inflater,
            parent = container,
            babyPrefs = babyPrefs,
            classroomsPrefs = classroomsPrefs,
            disposable = disposable,
            userExperienceHelper = userExperienceHelper
        ).apply {
            // Each action the view reports is routed through dispatchUiAction.
            setOnUiAction { dispatchUiAction(it) }
        }

        // The assertion holds because the field was assigned just above.
        return exploreView!!.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the collection type passed in the arguments, once, on the first creation of the view.
        if (savedInstanceState == null) {
            collectionsType?.let { openCollectionsByType(it) }
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable when the view is created again later.
        disposable.clear()
        exploreView?.clear()
        super.onDestroyView()
        // Set to null after super so that the fragment keeps no view reference once the view is
        // destroyed.
        exploreView = null
    }
    //endregion

    //region UI events
    private fun dispatchUiAction(action: UiAction) {
        Timber.v(action.toString())
        // Each collection click logs its analytics event first and then navigates.
        when {
            action == UiAction.AllCollectionsClick -> {
                sendCollectionTypeEvent(AnalyticEvent.CATALOG_VIEW_ALL_COLLECTIONS)
                openCollectionsByType(CollectionsType.ALL_COLLECTIONS)
            }
            action == UiAction.EducatorsCollectionsClick -> {
                sendCollectionTypeEvent(AnalyticEvent.EDUCATOR_COLLECTIONS)
                openCollectionsByType(CollectionsType.EDUCATORS_COLLECTIONS)
            }
            action == UiAction.RecommendedCollectionsClick -> {
                sendCollectionTypeEvent(AnalyticEvent.RECOMMENDED_COLLECTIONS)
                openCollectionsByType(CollectionsType.RECOMMENDED_COLLECTIONS)
            }
            action == UiAction.MyDownloadsClick -> {
            }
            action == UiAction.SearchClick -> {
                openSearch()
            }
        }
    }

    private fun openCollection(type: CollectionsType) {
        // The collections screen is added over the whole activity content instead of replacing it,
        // and the back-stack entry lets Back remove it. commitAllowingStateLoss lets this run even
        // after state is saved, but then the transaction can be lost on restore.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            add(
                android.R.id.content,
                catalogNavigationProvider.provideCollectionsFragment(type.id)
            )
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun openCollectionsByType(type: CollectionsType) {
        // For EDUCATORS_COLLECTIONS with both flags false, the paywall path runs. For any other
        // type, or when either flag is true, the screen opens directly.
        val isEducatorsCollections = type == CollectionsType.EDUCATORS_COLLECTIONS

        val isClassrooms = userExperienceHelper.isClassrooms
        val learnPremiumUser = userExperienceHelper.isLearnPremiumUser

        // Educators collections need classrooms or learn premium; otherwise the paywall is shown
        if (isEducatorsCollections && !isClassrooms && !learnPremiumUser) {
            ppValidationByCurrentExperience(type)
        } else {
            openCollection(type)
        }
    }

    private fun ppValidationByCurrentExperience(type: CollectionsType) {
        // Learn premium users never get a paywall request from here.
        if(userExperienceHelper.isLearnPremiumUser) {
            return
        }

        // The source tells the paywall which entry point raised it.
        val source =
            if (type == CollectionsType.EDUCATORS_COLLECTIONS) Source.EDUCATORS_COLLECTIONS
            else Source.CAT_HOME

        openPPEventBus.accept(OpenPPEventBus.Params(source = source))
    }

    private fun openSearch() {
        // This uses the same transaction setup as openCollection, and the search screen is tagged
        // with the catalog home source.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            add(android.R.id.content, catalogNavigationProvider.provideCatalogSearchFragment(Source.CAT_HOME))
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }
    //endregion

    //region Analytics events
    private fun sendCollectionTypeEvent(event: AnalyticEvent) {
        // Only these two events carry the source parameter; recommended collections and any other
        // event are logged with an empty map.
        val params = when (event) {
            AnalyticEvent.CATALOG_VIEW_ALL_COLLECTIONS -> mapOf(EventParam.SOURCE to Source.CATALOG_LC.value)
            AnalyticEvent.EDUCATOR_COLLECTIONS -> mapOf(EventParam.SOURCE to Source.CATALOG_LC.value)
            else -> mapOf()
        }

        // Each event is sent to both of the analytics providers listed.
        eventLogger.logEvent(event, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.LEANPLUM), params)
    }

    //endregion
}
