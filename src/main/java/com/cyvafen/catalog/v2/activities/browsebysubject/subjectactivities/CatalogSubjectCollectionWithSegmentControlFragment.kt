/*
 * Shows one subject collection's header and a paged list that can switch between the collection's
 * activities and its toys. CatalogSubjectCollectionWithSegmentControlViewModel holds the data and
 * the current segment. The fragment sets the prenatal flag and id once, asks for more pages from
 * the scroll listener, and asks for the other segment from the tab group. It renders state and
 * acts on effect, and both are collected while the view is started. Row clicks come back through
 * dispatchUiEvent: activities go to the view model, while slideshows and toy shop links open
 * straight from the fragment.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentSubjectCollectionWithSegmentControlBinding
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.item.ItemToy
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.state.UiEvent
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.state.UiState
import com.cyvafen.catalog.v2.item.ItemActivity
import com.cyvafen.catalog.v2.item.ItemSlideshow
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * A subject's collection: its title, picture and description over its activities and slideshows,
 * and, when the collection sells toys, a segment control that switches to the toys.
 */
@AndroidEntryPoint
class CatalogSubjectCollectionWithSegmentControlFragment :
    Hilt_CatalogSubjectCollectionWithSegmentControlFragment(R.layout.catalog_fragment_subject_collection_with_segment_control) {

    /**
     * Holds the back-button subscription and the row subscriptions of the current view. It is
     * cleared in onDestroyView and can be reused by a recreated view.
     */
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var countryUrlTransformer: CountryUrlTransformer
    @Inject lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var slideshowsNavigationProvider: ISlideshowsNavigationProvider

    private val viewModel: CatalogSubjectCollectionWithSegmentControlViewModel by viewModels()

    /**
     * Null outside the view's lifetime, which turns renderState into a no-op then.
     */
    private var binding: CatalogFragmentSubjectCollectionWithSegmentControlBinding? = null
    /**
     * Kept so that both a tab switch and a ResetPagerCount effect can reach the listener.
     */
    private var scrollListener: InfiniteScrollListener? = null
    private val resultsSection = Section()
    private val contentAdapter = GroupieAdapter().apply { add(resultsSection) }

    /**
     * Read on first use, after newInstance has attached the arguments. A null deeplink source
     * becomes CATALOG_LC, which then tags activity and slideshow navigation.
     */
    private val source: String by lazy {
        requireArguments().getString(ARG_DEEPLINK_SOURCE) ?: Source.CATALOG_LC.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentSubjectCollectionWithSegmentControlBinding.bind(view)
        binding?.apply {
            val manager = LinearLayoutManager(requireContext())
            rvResults.adapter = contentAdapter
            rvResults.layoutManager = manager
            // The view model decides what loadMore fetches for the segment on show. The page
            // argument is not used here.
            scrollListener = object : InfiniteScrollListener(manager, 20) {
                override fun onLoadMore(page: Int) {
                    viewModel.loadMore()
                }
            }
            scrollListener?.let { rvResults.addOnScrollListener(it) }
            btnBack.click().subscribe { parentFragmentManager.popBackStack() }.addTo(disposables)
            // Switching segment reloads that segment's list from its first page.
            mbtTabs.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (!isChecked || checkedId == viewModel.uiState.contentType.resourceId) return@addOnButtonCheckedListener
                // The toggle group also reports the button being unchecked, and checking the
                // segment already on show needs no reload, so both cases return early. The
                // listener is reset before the load, so paging for the new list starts afresh.
                scrollListener?.resetAll()
                if (checkedId == CatalogSegmentType.Toys.resourceId) viewModel.loadToys(replace = true)
                else viewModel.loadActivities(replace = true)
            }
        }
        // State is collected in a child coroutine because collect does not return, and the effect
        // collector would otherwise never start. Both collectors stop below STARTED and restart
        // above it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::renderState) }
                viewModel.effect.collect(::onEffect)
            }
        }
        // Setting the id loads the collection, so the prenatal flag goes first.
        if (viewModel.id == null) {
            // Reached only while the view model has no id. A recreated view therefore does not
            // load the collection again.
            viewModel.isPrenatalCollection = requireArguments().getBoolean(ARG_IS_PRENATAL_ONLY)
            viewModel.id = requireArguments().getInt(ARG_CATALOG_ID)
        }
    }

    private fun renderState(state: UiState) {
        val binding = binding ?: return
        // The shimmer depends on isInitialState rather than on the list being empty.
        binding.shimmerCl.root.visibility = if (state.isLoading && state.isInitialState) View.VISIBLE else View.GONE
        // Set before the loading check, so the tabs show or hide even while a load is running.
        binding.mbtTabs.visibility = if (state.shouldShowSegmentControl) View.VISIBLE else View.GONE
        // While loading, the header, empty state and rows keep their previous values.
        if (state.isLoading) return
        binding.tvSkillTitle.text = state.title
        binding.collectionDescription.text = state.description
        binding.ivSkillImage.loadImageRoundedCorner(state.thumbnail, 4f)
        // Only the current segment's list is turned into rows. The other list stays in state
        // unchanged.
        val items = if (state.contentType == CatalogSegmentType.Toys) {
            state.toys.map { ItemToy(it, disposables, countryUrlTransformer, ::dispatchUiEvent) }
        } else {
            // mapNotNull drops any BaseActivity that is neither an Activity nor a Slideshow.
            state.activities.mapNotNull { activity ->
                when (activity) {
                    is BaseActivity.Activity -> ItemActivity(activity, disposables) { dispatchUiEvent(UiEvent.ActivityClick(it)) }
                    is BaseActivity.Slideshow -> ItemSlideshow(activity, disposables) { dispatchUiEvent(UiEvent.OnSlideClicked(it)) }
                    else -> null
                }
            }
        }
        // Based on the rows actually built, so a list holding only unsupported activity types also
        // shows the empty state.
        binding.llEmptyState.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        resultsSection.update(items)
    }

    /**
     * Activity clicks are handed to the view model. Slideshows and toy shop links are opened here
     * without it.
     */
    private fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ActivityClick -> viewModel.handleLockActivity(event.activity)
            is UiEvent.OnSlideClicked -> requireActivity().addFullScreenFragment(
                slideshowsNavigationProvider.provideSlideshowDetail(slideshowId = event.slideshow.id, trackingSource = source)
            )
            is UiEvent.ToyShopClick -> navigator.goToChromeTab(event.url)
        }
    }

    /**
     * OnLoadActivity opens the player only for a BaseActivity.Activity. OnLoadPP opens the premium
     * process with Source.CATALOG rather than the source argument. OnEmptyTags and OnLoadArticle
     * do nothing on this screen.
     */
    private fun onEffect(effect: UserTypeEffect) {
        when (effect) {
            is UserTypeEffect.OnLoadActivity -> (effect.activity as? BaseActivity.Activity)?.let { activity ->
                startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = activity.id,
                        areaId = activity.areaId,
                        source = source,
                    )
                )
            }
            is UserTypeEffect.OnLoadPP -> openPremiumProcessEventBus.accept(OpenPPEventBus.Params(source = Source.CATALOG))
            UserTypeEffect.ResetPagerCount -> scrollListener?.resetAll()
            UserTypeEffect.OnEmptyTags, is UserTypeEffect.OnLoadArticle -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a late state finds binding null, and renderState returns at once.
        binding = null
        disposables.clear()
    }

    companion object {
        val TAG: String = CatalogSubjectCollectionWithSegmentControlFragment::class.java.simpleName
        private const val ARG_CATALOG_ID = "arg.catalog.id"
        private const val ARG_IS_PRENATAL_ONLY = "arg.is.prenatal.only"
        private const val ARG_DEEPLINK_SOURCE = "arg.deeplink.source"

        /**
         * The id and prenatal flag are read only when the view model has no id yet. A null
         * deeplinkSource is stored as is and later falls back to CATALOG_LC.
         */
        fun newInstance(catalogId: Int, isPrenatalOnly: Boolean, deeplinkSource: String?) =
            CatalogSubjectCollectionWithSegmentControlFragment().apply {
                arguments = bundleOf(
                    ARG_CATALOG_ID to catalogId,
                    ARG_IS_PRENATAL_ONLY to isPrenatalOnly,
                    ARG_DEEPLINK_SOURCE to deeplinkSource,
                )
            }
    }
}
