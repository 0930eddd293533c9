/*
 * Shows a list of collections of one type, and for the all-collections type filters it by a baby
 * age range. Dependencies are injected in onAttach, the type and source are read from the
 * arguments in onCreate, and onCreateView builds a CollectionsAndroidView whose UI actions come
 * back through dispatchUiAction. onViewCreated connects the view model's UI state to that view,
 * warms the shared search cache and starts the first load. Every Rx subscription, including those
 * handed to the view, goes into one CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.cyvafen.catalog.explore.collections

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdEvent
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.collections.state.UiAction
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.catalog.explore.search.SearchViewModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.once.Once
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class CollectionsFragment : Fragment() {

    /**
     * The list view model belongs to this fragment, while the search view model is scoped to the
     * activity, so the search configuration loaded here sits on the instance other fragments of
     * the activity receive. Both lazily use the injected factory, so they must not be touched
     * before onAttach.
     */
    private val vm: CollectionsViewModel by viewModels { vmFactory }
    private val sharedSearchVM: SearchViewModel by activityViewModels { vmFactory }

    @Inject
    lateinit var admobConfig: IAdMobConfig

    @Inject
    lateinit var babyPrefs: IBabyPrefs
    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var familyPrefs: IFamilyPrefs
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider
    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper
    @Inject
    lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject
    lateinit var once: Once
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Set in onCreateView and nulled in onDestroyView; the non-null assertion in onViewCreated
     * depends on that order.
     */
    private var collectionsView: CollectionsView? = null

    private val disposables = CompositeDisposable()

    private var collectionsType: CollectionsType = CollectionsType.ALL_COLLECTIONS
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // requireArguments throws when no arguments are set, so instances should come from
        // newInstance. A missing type key falls back to ALL_COLLECTIONS.
        requireArguments().let {
            collectionsType =
                CollectionsType.fromId(
                    it.getInt(
                        "key_collection_type",
                        CollectionsType.ALL_COLLECTIONS.id
                    )
                )
            source = it.getString("key_source")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields and the view model factory are ready
        // before onCreate and any state restore.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CollectionsAndroidView(
        inflater,
        container,
        babyPrefs,
        classroomsPrefs.centerName,
        disposables,
        collectionsType,
        userExperienceHelper
    ).also {
        it.setOnUiAction(::dispatchUiAction)
        collectionsView = it
    }.getViewRoot()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preloadAd()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment itself lives on.
        vm.getUiState().observe(viewLifecycleOwner, collectionsView!!::updateUi)
        // The subscriber is attached before warmSearchViewCache is called, so a request that call
        // emits reaches it.
        vm.warmSearchViewCacheRequests.subscribe { warmSearchViewModelCache() }.addTo(disposables)
        vm.warmSearchViewCache()
        with(vm) {
            loadCollections(collectionsType, getBabyAgeRange())
        }
        // The event is logged with the same range the first load used, and nothing is logged when
        // that range is null.
        sendBabyAgeFilterEvent(getBabyAgeRange())
    }

    /**
     * Only ALL_COLLECTIONS derives a range from the baby's developmental age in months; every
     * other type yields null and is loaded without an age filter.
     */
    private fun getBabyAgeRange() =
        if (collectionsType == CollectionsType.ALL_COLLECTIONS) BabyAgeRanges.getAgeRangeByCurrentAge(
            babyPrefs.babyDevAgeInMonths
        ) else null


    fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.BackClick -> {
                loadAdInterstitial()
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Reload recomputes the range from the baby's age, not from the last range chosen in
            // the age filter.
            UiAction.ReloadData -> {
                vm.reloadCollections(collectionsType, getBabyAgeRange())
            }
            is UiAction.LoadMoreCollections -> {
                vm.onLoadMore()
            }
            is UiAction.OpenCollectionClick -> {
                openCollectionDetail(action)
            }
            UiAction.ViewAllCollectionsClick -> vm.viewAllCollectionsClicked()
            is UiAction.OnChangeBabyAgeRange -> {
                sendBabyAgeFilterEvent(action.babyAgeRange)
                vm.loadCollections(collectionsType, action.babyAgeRange)
            }
        }
    }

    /**
     * A null range logs nothing. Otherwise the range's eventRangeTitle is sent to Mixpanel only.
     */
    private fun sendBabyAgeFilterEvent(babyAgeRange: BabyAgeRange?) {
        babyAgeRange?.run {
            eventLogger.logView(
                AnalyticEvent.AGE_FILTER, setOf(AnalyticProvider.MIXPANEL),
                mapOf(
                    EventParam.AGE_RANGE to eventRangeTitle
                )
            )
        }
    }

    private fun openCollectionDetail(action: UiAction.OpenCollectionClick) {
        // The detail screen is added over the activity's whole content area rather than replacing
        // this fragment, and the back stack entry lets Back remove it.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            add(
                android.R.id.content,
                catalogNavigationProvider.provideCollectionDetail(
                    action.collectionId, source ?: Source.CAT_COLLECTION_VIEW.value,
                    collectionsType.id
                )
            )
            addToBackStack(null)
        }.commit()

    }

    private fun preloadAd() {
        // Ads are only preloaded when the ads flag is active, matching the same check before
        // showing.
        if (leanPlumHelper.isAdsActive(requireContext())) {
            interstitialAdProvider.preLoadAd()
        }
    }

    private fun loadAdInterstitial() {
        if (leanPlumHelper.isAdsActive(requireContext())) {
            // Prenatal users get a separate interstitial unit id.
            val adId = if (babyPrefs.isPrenatal) admobConfig.nbyBackArrowInterstitialActivityId
            else admobConfig.backArrowInterstitialActivityId
            interstitialAdProvider.showInterstitialAd(
                requireActivity(),
                adId,
            ).filter { it == InterstitialAdEvent.AD_INTERSTITIAL }
                .subscribeBy(
                    onNext = {
                        Timber.i("InterstitialAd loaded")
                    },
                    onError = {
                        Timber.i("InterstitialAd error")
                    }
                ).addTo(disposables)
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so subscriptions made if the view is
        // created again are still tracked.
        disposables.clear()
        collectionsView?.clear()
        super.onDestroyView()
        collectionsView = null
    }

    private fun warmSearchViewModelCache() {
        sharedSearchVM.loadSearchConfiguration()
    }

    companion object {
        private val TAG = CollectionsFragment::class.java.simpleName
        /**
         * source may be null, in which case openCollectionDetail uses its default source.
         */
        fun newInstance(collectionType: Int, source: String? = null) =
            CollectionsFragment().apply {
                arguments = bundleOf(
                    "key_collection_type" to collectionType,
                    "key_source" to source
                )
            }

    }

}
