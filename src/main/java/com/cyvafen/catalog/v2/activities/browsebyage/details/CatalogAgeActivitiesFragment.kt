/*
 * Lists the content of one age range, with three segment buttons that pick a month or quarter
 * inside it. onViewCreated binds a RecyclerView whose single Groupie Section holds every row. It
 * collects the view model's state and effect flows while the view is started. On first use it
 * either sets the range from the arguments and loads it, or has the view model find the range for
 * a link's age. Each state renders the rows, the shimmer and the empty view, and it builds the
 * buttons once a range is known. Effects open an activity, article, slideshow or the premium
 * process.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details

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
import com.cyvafen.catalog.databinding.CatalogFragmentAgeActivitiesWithSegmentControlBinding
import com.cyvafen.catalog.v2.NewUserTypeEffect
import com.cyvafen.catalog.v2.activities.browsebyage.details.state.UiState
import com.cyvafen.catalog.v2.item.ItemActivity
import com.cyvafen.catalog.v2.item.NewItemActivity
import com.cyvafen.catalog.v2.item.NewItemArticle
import com.cyvafen.catalog.v2.item.NewItemSlideshow
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Browse by age: the content of one age range. A born baby's range splits into months (the three
 * buttons); a prenatal range is read by quarter.
 */
@AndroidEntryPoint
class CatalogAgeActivitiesFragment :
    Hilt_CatalogAgeActivitiesFragment(R.layout.catalog_fragment_age_activities_with_segment_control) {

    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var countryUrlTransformer: CountryUrlTransformer
    @Inject lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider
    @Inject lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    @Inject lateinit var slideshowsNavigationProvider: ISlideshowsNavigationProvider
    @Inject lateinit var dorneTiaNavigation: DorneTiaNavigation

    private val viewModel: CatalogAgeActivitiesViewModel by viewModels()

    private var binding: CatalogFragmentAgeActivitiesWithSegmentControlBinding? = null
    private var scrollListener: InfiniteScrollListener? = null
    /**
     * The adapter's only section; renderState replaces its rows with update, which diffs the old
     * and new lists. Both belong to the fragment rather than the view, so they are reused when the
     * view is made again.
     */
    private val resultsSection = Section()
    private val contentAdapter = GroupieAdapter().apply { add(resultsSection) }

    @Suppress("DEPRECATION")
    private val ageRange: AgeRange? by lazy { requireArguments().getSerializable(ARG_AGE_RANGE) as AgeRange? }
    private val source: String by lazy {
        // A missing source falls back to the catalog source, which is used for every item opened
        // here; the premium process uses its own fixed source.
        requireArguments().getString(ARG_SOURCE) ?: Source.CATALOG_LC.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentAgeActivitiesWithSegmentControlBinding.bind(view)
        binding?.apply {
            val manager = LinearLayoutManager(requireContext())
            rvResults.adapter = contentAdapter
            rvResults.layoutManager = manager
            scrollListener = object : InfiniteScrollListener(manager, 20) {
                // The page number is ignored: the view model tracks its own paging and only needs
                // to know that another page is wanted.
                override fun onLoadMore(page: Int) {
                    viewModel.loadMore()
                }
            }
            scrollListener?.let { rvResults.addOnScrollListener(it) }
            btnBack.click().subscribe { parentFragmentManager.popBackStack() }.addTo(disposables)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State gets its own child coroutine because collect suspends while the flow runs;
                // without it the effect collection below would not start.
                launch { viewModel.state.collect(::renderState) }
                viewModel.effect.collect(::onEffect)
            }
        }
        // A range already held by the view model means data was requested before, for example
        // before the view was recreated, so nothing is requested again.
        if (viewModel.uiState.ageRange == null) {
            // A link gives an age in months: the view model finds the range that holds it.
            val ageRange = ageRange ?: return viewModel.loadMatchingAgeRangeForDeepLink(requireArguments().getInt(ARG_AGE))
            viewModel.updateAgeRange(ageRange)
            // A prenatal range loads quarters. Any other range loads from its first month: through
            // the prenatal call when the baby prefs say prenatal, and otherwise as the normal list
            // from page one.
            when {
                ageRange.isPrenatal() -> viewModel.loadQuarterActivities()
                babyPrefs.isPrenatal -> viewModel.loadAgeDataForPrenatal(ageRange.minAge)
                else -> viewModel.loadData(shouldResetPageNumber = true, currentSelectedMonth = ageRange.minAge)
            }
        }
    }

    /**
     * The range's title, and its three buttons: the range's first three months (or quarters for a prenatal range),
     * or the three that end at the [picked] month when it comes later (a link's age); the picked one is checked, and
     * picking another reloads the list from its first page.
     */
    private fun setUpMonthButtons(binding: CatalogFragmentAgeActivitiesWithSegmentControlBinding, ageRange: AgeRange, picked: Int) {
        binding.tvTitle.text = ageRange.range
        val buttons: List<MaterialButton> = listOf(binding.btnFirstMonth, binding.btnSecondMonth, binding.btnThirdMonth)
        val prenatal = ageRange.isPrenatal()
        // For a month range of 6 to 11, a pick of 6 gives maxOf(6, 4) = 6, so the buttons are 6, 7
        // and 8. A pick of 10 gives maxOf(6, 8) = 8, so they are 8, 9 and 10, with 10 checked. A
        // prenatal range always gives 1, 2 and 3.
        buttons.forEachIndexed { index, button ->
            val value = if (prenatal) index + 1 else maxOf(ageRange.minAge, picked - 2) + index
            // Month buttons past maxAge are hidden; for a range of 6 to 7, the third button (8) is
            // gone.
            button.visibility = if (prenatal || value <= ageRange.maxAge) View.VISIBLE else View.GONE
            button.text = value.toString()
            button.isChecked = value == picked
            // Each button captures its own value. A pick clears the old rows and resets the scroll
            // listener's page count before loading, so paging restarts at page one of the new
            // month or quarter. The branches match the first load in onViewCreated.
            button.click().subscribe {
                viewModel.clearData()
                scrollListener?.resetAll()
                if (prenatal) {
                    viewModel.loadQuarterActivities(value)
                } else if (babyPrefs.isPrenatal) {
                    viewModel.loadAgeDataForPrenatal(value)
                } else {
                    viewModel.loadData(shouldResetPageNumber = true, currentSelectedMonth = value)
                }
            }.addTo(disposables)
        }
    }

    private fun renderState(state: UiState) {
        // Without a binding there is no view to draw on, so the state is skipped.
        val binding = binding ?: return
        // The range comes with the first state (a link's age is matched to its range first).
        if (binding.tvTitle.text.isNullOrEmpty()) state.ageRange?.let {
            setUpMonthButtons(binding, it, if (it.isPrenatal()) state.currentQuarter else state.currentSelectedMonth)
        }
        // Rows come from two lists: the items list, mapped by type, and then the prenatal
        // activities list, from which only BaseActivity.Activity entries are kept. Each row's lock
        // callback passes the tapped item back to the view model.
        val items = state.items.map { item ->
            when (item) {
                is ItemBase.ActivityItem -> NewItemActivity(item, disposables) { viewModel.handleLockActivity(it) }
                is ItemBase.PlanArticleItem -> NewItemArticle(item, disposables) { viewModel.handleLockArticle(it) }
                is ItemBase.SlideshowItem -> NewItemSlideshow(item, disposables) { viewModel.handleLockSlideshow(it) }
            }
        } + state.activities.filterIsInstance<BaseActivity.Activity>().map { activity ->
            ItemActivity(activity, disposables) { viewModel.handleLockActivityPrenatal(it) }
        }
        // The shimmer shows only while loading with no rows, and the empty view only when loading
        // has ended with no rows. While more rows load onto a non-empty list, neither shows.
        binding.shimmerSegmentCl.root.visibility = if (state.isLoading && items.isEmpty()) View.VISIBLE else View.GONE
        binding.llEmptyState.root.visibility = if (!state.isLoading && items.isEmpty()) View.VISIBLE else View.GONE
        resultsSection.update(items)
    }

    /**
     * An effect whose payload is not the expected item type does nothing, since as? yields null.
     * Both premium effects open the process with the catalog source.
     */
    private fun onEffect(effect: NewUserTypeEffect) {
        when (effect) {
            is NewUserTypeEffect.OnLoadActivity -> (effect.activity as? ItemBase.ActivityItem)?.let {
                openActivity(it.id, it.areaId)
            }
            is NewUserTypeEffect.OnLoadActivityPrenatal -> openActivity(effect.activity.id, effect.activity.areaId)
            is NewUserTypeEffect.OnLoadArticle -> (effect.article as? ItemBase.PlanArticleItem)?.let { article ->
                requireActivity().addFullScreenFragment(
                    articleDetailNavigationProvider.provideArticleDetailFragment(article.id, source, -1)
                )
            }
            is NewUserTypeEffect.OnLoadSlideshow -> (effect.slideshow as? ItemBase.SlideshowItem)?.let { slideshow ->
                requireActivity().addFullScreenFragment(
                    slideshowNavigationProvider.provideSlideshowDetail(
                        slideshowId = slideshow.id,
                        trackingSource = source,
                    )
                )
            }
            is NewUserTypeEffect.OnLoadPP, NewUserTypeEffect.onLoadBundleVidas ->
                openPremiumProcessEventBus.accept(OpenPPEventBus.Params(source = Source.CATALOG))
            // Lets the view model reset the scroll listener's page count, as a button pick does.
            NewUserTypeEffect.ResetPagerCount -> scrollListener?.resetAll()
        }
    }

    /**
     * Used for both activity effects; the player gets this fragment's source.
     */
    private fun openActivity(id: Int, areaId: Int) {
        startActivity(
            activityPlayerNavigator.activityDetail(
                context = requireContext(),
                activityId = id,
                areaId = areaId,
                source = source,
            )
        )
    }

    /**
     * Releases only what is tied to the view: the binding, and the button and back click
     * subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        disposables.clear()
    }

    companion object {
        private const val ARG_AGE_RANGE = "arg.age.range"
        private const val ARG_SOURCE = "arg.source"
        private const val ARG_AGE = "arg.age"

        /**
         * age defaults to 0 and is used only when ageRange is null; a null source makes the
         * fragment fall back to the catalog source.
         */
        fun newInstance(ageRange: AgeRange?, source: String?, age: Int = 0) = CatalogAgeActivitiesFragment().apply {
            arguments = bundleOf(ARG_AGE_RANGE to ageRange, ARG_SOURCE to source, ARG_AGE to age)
        }
    }
}
