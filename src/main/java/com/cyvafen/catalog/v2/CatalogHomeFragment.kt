/*
 * Hosts the catalog home screen, where a tab toggle group picks between activities, classes and
 * master classes content, each loaded into a child fragment container, and two buttons open
 * full-screen search and favorites screens. Launch arguments are read partly in onCreate and
 * partly through lazy delegates, then passed to whichever child fragment a tab selection creates.
 * After the view's subscriptions are set up, validateDeeplinkTabSelection uses the arguments once
 * to check a tab or open favorites. The isLoadingFromDeeplink flag and searchBy are shared by the
 * tab, favorites and deeplink logic, and both change after that first pass. onDestroyView drops
 * the binding and clears the subscriptions made for that view.
 */
package com.cyvafen.catalog.v2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentHomeBinding
import com.cyvafen.catalog.v2.activities.CatalogActivitiesFragment
import com.cyvafen.catalog.v2.classes.CatalogClassesFragment
import com.cyvafen.catalog.v2.favorites.CatalogFavoritesFragment
import com.cyvafen.catalog.v2.masterclasses.MasterClassesFragment
import com.cyvafen.catalog.v2.searchandfilter.SearchFilterFragment
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.CatalogContentType
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.view.checkedChanges
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment

/**
 * Passing the layout id to the constructor lets the fragment inflate its own view, so
 * onViewCreated only has to bind it.
 */
class CatalogHomeFragment : DaggerFragment(CATALOG_FRAGMENT_LAYOUT) {

    companion object {
        /**
         * Used as the tag for the LifecycleLogger added in onCreate.
         */
        private val TAG = CatalogHomeFragment::class.java.simpleName
        @LayoutRes
        private val CATALOG_FRAGMENT_LAYOUT = R.layout.catalog_fragment_home
        /**
         * These ids are matched against the ids emitted when the tab group's checked button
         * changes, and against the checked button id in the favorites logic.
         */
        private val ACTIVITIES_TAB_ID = CatalogContentType.Activities.resourceId
        private val CLASSES_TAB_ID = CatalogContentType.Classes.resourceId
        private val MASTER_CLASSES_TAB_ID = CatalogContentType.MasterClasses.resourceId

        /**
         * Create a new instance of this fragment with related arguments.
         * @param tabId Int
         * @param searchBy String?
         * @param directId Int?
         * @param subId Int?
         * @param tab String?
         * @param section String? Indicates if the view should show all the user favorites.
         * @param source String? Used by analytics.
         * @param deeplinkSource String? Indicates the deeplink source.
         */
        fun newInstance(
            tabId: Int,
            searchBy: String?,
            areaId: Int?,
            age: Int?,
            id: Int?,
            directId: Int?,
            subId: Int?,
            tab: String?,
            section: String?,
            source: String?,
            deeplinkSource: String?,
            prenatalContent: Boolean
        ) = CatalogHomeFragment().apply {
            // Nullable Ints and Strings are stored as they are, so a missing value comes back as
            // null from the casts in the lazy delegates below.
            arguments = bundleOf(
                "arg.tab.id" to tabId,
                "arg.search.by" to searchBy,
                "arg.area.id" to areaId,
                "arg.age" to age,
                "arg.id" to id,
                "arg.tab" to tab,
                "arg.direct.id" to directId,
                "arg.sub.id" to subId,
                "arg.section" to section,
                "arg.source" to source,
                "arg.deeplink.source" to deeplinkSource,
                "arg.prenatal.content" to prenatalContent
            )
        }
    }

    // dagger injected variables
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds every view subscription made in onViewCreated; it is cleared, not disposed, in
     * onDestroyView so it can be reused if the view is created again.
     */
    @Inject
    lateinit var disposables: CompositeDisposable
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var babyPrefs: IBabyPrefs
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper


    // vars
    private var binding: CatalogFragmentHomeBinding? = null
    /**
     * Replaced in onCreate by "arg.tab.id" when arguments are present, with the Activities id as
     * the fallback.
     */
    private var tabId: Int = ACTIVITIES_TAB_ID // by default is set to Activities
    private val viewModel: CatalogHomeViewModel by viewModels { viewModelFactory }
    /**
     * Each argument is read lazily on first use; requireArguments() throws IllegalStateException
     * if the fragment has no arguments bundle.
     */
    private val areaId by lazy { requireArguments()["arg.area.id"] as Int? }
    private val age by lazy { requireArguments()["arg.age"] as Int? }
    private val tab by lazy { requireArguments()["arg.tab"] as String? }
    private val id by lazy { requireArguments()["arg.id"] as Int? }
    private val subId by lazy { requireArguments()["arg.sub.id"] as Int? }
    private val directId by lazy { requireArguments()["arg.direct.id"] as Int? }
    private val section by lazy { requireArguments()["arg.section"] as String? }
    private val source by lazy { requireArguments()["arg.source"] as String? }
    /**
     * Reads the same bundle as the casts above, returning null when the key is absent.
     */
    private val deeplinkSource by lazy { requireArguments().getString("arg.deeplink.source", null) }

    // searchBy is changed to null after validateDeeplinkTabSelection() method is executed
    private var searchBy: String? = null
    /**
     * Stays true until validateDeeplinkTabSelection runs with a live binding. While true, master
     * classes get the deeplink ids and favorites get the deeplink searchBy.
     */
    private var isLoadingFromDeeplink = true
    private var prenatalContent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        arguments?.also {
            // searchBy is kept in a var rather than a lazy val because
            // validateDeeplinkTabSelection resets it to null.
            searchBy = requireArguments().getString("arg.search.by", null)
            tabId = it.getInt("arg.tab.id", ACTIVITIES_TAB_ID)
            prenatalContent = it.getBoolean("arg.prenatal.content", false)
        }
        // The first access to viewModel creates it through viewModelFactory, which DaggerFragment
        // has already injected during onAttach.
        viewModel.observeDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentHomeBinding.bind(view)
        binding?.apply {
            // Each checked id from the tab group replaces the child content, so checking a button
            // from code in validateDeeplinkTabSelection loads content the same way a user tap
            // does.
            mbtTabs.checkedChanges()
                .subscribe { checkedId ->

                    when (checkedId) {
                        ACTIVITIES_TAB_ID -> {
                            toggleSearchFavoriteVisibility(true)
                            requireActivity().runOnUiThread {
                                btnFavorites.setIconTintResource(UtilitiesR.color.newCyvafenBlue)
                            }
                            loadFragment(
                                CatalogActivitiesFragment.newInstance(
                                    searchBy,
                                    areaId,
                                    age,
                                    id,
                                    subId,
                                    directId,
                                    tab,
                                    source,
                                    deeplinkSource,
                                    prenatalContent
                                )
                            )
                        }
                        CLASSES_TAB_ID -> {
                            toggleSearchFavoriteVisibility(true)
                            requireActivity().runOnUiThread {
                                btnFavorites.setIconTintResource(UtilitiesR.color.cerise_red)
                            }
                            loadFragment(
                                CatalogClassesFragment.newInstance(
                                    searchBy, age, id, subId, directId, tab, section != "open_favorites", source,
                                    deeplinkSource, prenatalContent
                                )
                            )
                        }
                        MASTER_CLASSES_TAB_ID -> {
                            toggleSearchFavoriteVisibility(false)
                            // The id and directId from the deeplink are forwarded only while
                            // isLoadingFromDeeplink is true; later selections of this tab pass
                            // null for both.
                            loadFragment(
                                MasterClassesFragment.newInstance(
                                    if (isLoadingFromDeeplink) id else null,
                                    tab,
                                    if (isLoadingFromDeeplink) directId else null,
                                    deeplinkSource
                                )
                            )
                        }
                    }
                }
                .addTo(disposables)

            btnSearch.click()
                .subscribe {
                    // Today's search screen takes no content type; it opens on all content.
                    requireActivity().loadFullScreenFragment(
                        SearchFilterFragment.newInstance(), SearchFilterFragment::class.java.simpleName
                    )
                }
                .addTo(disposables)

            btnFavorites.click()
                .subscribe {
                    logFavoritesEvent()
                    // Example: with no deeplink pending and the classes tab checked, the value is
                    // Source.CATALOG_CLASSES.value. The master classes tab falls through to
                    // CATALOG_ARTICLES.
                    val favoriteSearchBy = when {
                        isLoadingFromDeeplink -> searchBy
                        mbtTabs.checkedButtonId == ACTIVITIES_TAB_ID -> Source.CATALOG_ACTIVITIES.value
                        mbtTabs.checkedButtonId == CLASSES_TAB_ID -> Source.CATALOG_CLASSES.value
                        else -> Source.CATALOG_ARTICLES.value
                    }
                    requireActivity().addFullScreenFragment(
                        CatalogFavoritesFragment.newInstance(
                            favoriteSearchBy,
                            this@CatalogHomeFragment.source
                        )
                    )
                }
                .addTo(disposables)
        }
        // Called after the subscriptions above exist, so the tab check or favorites click it
        // triggers reaches them.
        validateDeeplinkTabSelection()
    }

    /**
     * Loads a content fragment in a view
     */
    private fun loadFragment(
        fragment: Fragment,
        tag: String = checkNotNull(binding?.mbtTabs).checkedButtonId.toString()
    ) {
        val transaction = childFragmentManager.beginTransaction()
        // Each replacement goes onto the child back stack under the tab's tag, so popping that
        // stack reverses the replace and restores the previous content.
        transaction.addToBackStack(tag)
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    /**
     * Show or hide Search and Favorites according to the content shown
     * @param isVisible
     */
    private fun toggleSearchFavoriteVisibility(isVisible: Boolean) {
        binding?.apply {
            // GONE also removes the buttons from layout. The master classes tab hides both
            // buttons, and the other two tabs show them again.
            btnFavorites.visibility = if (isVisible) View.VISIBLE else View.GONE
            btnSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Log Favorites analytic event
     */
    private fun logFavoritesEvent() {
        // The event is sent to three providers.
        eventLogger.logEvent(AnalyticEvent.FAVORITES_SECTION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(
                Pair(
                    EventParam.SOURCE,
                    if (checkNotNull(binding?.mbtTabs).checkedButtonId == ACTIVITIES_TAB_ID) {
                        // Only the activities tab uses the launch source, falling back to
                        // CATALOG_ACTIVITIES when it is null. Any other checked tab, including
                        // master classes, reports CATALOG_CLASSES.
                        source ?: Source.CATALOG_ACTIVITIES.value
                    } else {
                        Source.CATALOG_CLASSES.value
                    }
                ),
                Pair(EventParam.CYVAFEN_TYPE, userExperienceHelper.getCyvafenType())
            )
        )
    }

    /**
     * Make a specific selection for [searchBy] from deeplink
     */
    private fun validateDeeplinkTabSelection() {
        // The flag field outlives the view, so once it is false, later view recreations, for
        // example after returning from the back stack, skip this block.
        if (binding != null && isLoadingFromDeeplink) {

            // Example: a section of "catalog" with tabId equal to CLASSES_TAB_ID checks
            // btnClasses, and the tab subscription then loads CatalogClassesFragment. A null
            // section matches neither branch, so no tab is checked here.
            if (section != "open_favorites" && section != null) { // JUST OPEN CATALOG
                if (tabId == ACTIVITIES_TAB_ID) {
                    binding?.mbtTabs?.check(binding?.btnActivities?.id!!)
                } else if (tabId == CLASSES_TAB_ID) {
                    binding?.mbtTabs?.check(binding?.btnClasses?.id!!)
                } else if (tabId == MASTER_CLASSES_TAB_ID) {
                    binding?.mbtTabs?.check(binding?.btnMasterClass?.id!!)
                }
            } else if (section == "open_favorites") { // LOAD FAVORITES SCREEN
                // Goes through the same click stream as a real tap. The favorites screen gets the
                // deeplink searchBy if the click is handled before the flag is flipped below.
                binding?.btnFavorites?.performClick()
            }

            // The guard ensures the flag is true here, so this always sets it to false.
            isLoadingFromDeeplink = !isLoadingFromDeeplink
            // Clearing searchBy keeps later tab loads from reusing the deeplink query.
            searchBy = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing ends the subscriptions tied to the destroyed view while leaving the container
        // usable for the next onViewCreated.
        disposables.clear()
    }
}
