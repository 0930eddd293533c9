/*
 * Shows one skill's title, picture and mixed list of activities, articles and slideshows, and
 * pages more of the list in as the user scrolls. CatalogSkillCollectionViewModel owns the data.
 * The fragment gives it the skill id, calls loadMore from the scroll listener, and reads back two
 * flows: state for the screen and effect for one-off navigation. Row clicks are handed to the view
 * model's handleLock methods, and navigation happens only in onEffect. The binding, scroll
 * listener and disposables belong to the current view, and the binding and subscriptions are
 * dropped with it.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities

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
import com.cyvafen.catalog.databinding.CatalogFragmentSkillCollectionActivitiesBinding
import com.cyvafen.catalog.v2.NewUserTypeEffect
import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.state.UiState
import com.cyvafen.catalog.v2.item.NewItemActivity
import com.cyvafen.catalog.v2.item.NewItemArticle
import com.cyvafen.catalog.v2.item.NewItemSlideshow
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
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
 * Browse by skill: the activities, articles and slideshows of one skill, a page at a time.
 */
@AndroidEntryPoint
class CatalogSkillCollectionFragment : Hilt_CatalogSkillCollectionFragment(R.layout.catalog_fragment_skill_collection_activities) {

    /**
     * Shared by the back button and every row built in renderState. It is cleared in onDestroyView
     * and stays usable, so a recreated view can add to it again.
     */
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider
    @Inject lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
    @Inject lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var dorneTiaNavigation: DorneTiaNavigation

    private val viewModel: CatalogSkillCollectionViewModel by viewModels()

    /**
     * Null outside the view's lifetime. renderState returns early on null, so a state that arrives
     * after onDestroyView does nothing.
     */
    private var binding: CatalogFragmentSkillCollectionActivitiesBinding? = null
    /**
     * Kept in a field so onEffect can hand a ResetPagerCount effect to the listener.
     */
    private var scrollListener: InfiniteScrollListener? = null
    private val resultsSection = Section()
    /**
     * The adapter holds one Section. Each render replaces that section's contents through
     * Section.update, which Groupie diffs against the previous rows.
     */
    private val contentAdapter = GroupieAdapter().apply { add(resultsSection) }

    /**
     * Lazy because newInstance attaches the arguments after construction. A null or missing source
     * falls back to CATALOG_LC, and the result tags every navigation in onEffect.
     */
    private val source: String by lazy {
        requireArguments().getString(ARG_SOURCE) ?: Source.CATALOG_LC.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentSkillCollectionActivitiesBinding.bind(view)
        binding?.rvResults?.apply {
            adapter = contentAdapter
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            // Every time the listener asks for more, the view model is asked for its next page.
            // The page number passed in is not used here.
            scrollListener = object : InfiniteScrollListener(manager, 20) {
                override fun onLoadMore(page: Int) {
                    viewModel.loadMore()
                }
            }
            scrollListener?.let { addOnScrollListener(it) }
        }
        // The subscription is kept in disposables, so it ends with the view.
        binding?.btnBack?.click()?.subscribe { parentFragmentManager.popBackStack() }?.addTo(disposables)
        // Collection runs only while the view is at least STARTED and starts again when the view
        // returns to STARTED. State is collected in a child coroutine because collect does not
        // return, and the effect collector would otherwise never start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::renderState) }
                viewModel.effect.collect(::onEffect)
            }
        }
        // Setting the id loads the skill and its first page.
        if (viewModel.id == null) viewModel.id = requireArguments().getInt(ARG_SKILL_ID)
    }

    private fun renderState(state: UiState) {
        val binding = binding ?: return
        // The shimmer shows only for a load with nothing on screen yet. Example: with 20 rows
        // shown and page 2 loading, the shimmer stays hidden and the list stays in place.
        binding.shimmerCl.root.visibility = if (state.isLoading && state.items.isEmpty()) View.VISIBLE else View.GONE
        // While loading, the title, image, empty state and rows keep their previous values.
        if (state.isLoading) return
        binding.tvSkillTitle.text = state.title
        binding.ivSkillImage.loadImageRoundedCorner(state.thumbnail, 4f)
        binding.llEmptyState.root.visibility = if (state.items.isEmpty()) View.VISIBLE else View.GONE
        // The when is used as a value, so it must cover every ItemBase subtype to compile. A new
        // subtype needs a row type here.
        resultsSection.update(state.items.map { item ->
            when (item) {
                is ItemBase.ActivityItem -> NewItemActivity(item, disposables) { viewModel.handleLockActivity(it) }
                is ItemBase.PlanArticleItem -> NewItemArticle(item, disposables) { viewModel.handleLockArticle(it) }
                is ItemBase.SlideshowItem -> NewItemSlideshow(item, disposables) { viewModel.handleLockSlideshow(it) }
            }
        })
    }

    /**
     * Because of the as? casts, an effect that carries the wrong item type for its case does
     * nothing.
     */
    private fun onEffect(effect: NewUserTypeEffect) {
        when (effect) {
            is NewUserTypeEffect.OnLoadActivity -> (effect.activity as? ItemBase.ActivityItem)?.let { activity ->
                startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = activity.id,
                        areaId = activity.areaId,
                        source = source,
                    )
                )
            }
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
            is NewUserTypeEffect.OnLoadActivityPrenatal -> Unit
            // Hands the reset to the scroll listener. Before the first view exists the field is
            // null, and nothing happens.
            NewUserTypeEffect.ResetPagerCount -> scrollListener?.resetAll()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Ends the back-button subscription and the row subscriptions created for this view.
        disposables.clear()
    }

    companion object {
        private const val ARG_SKILL_ID = "arg.skill.id"
        private const val ARG_SOURCE = "arg.source"

        /**
         * A null source is stored as is, and source then falls back to CATALOG_LC.
         */
        fun newInstance(skillId: Int, source: String?) = CatalogSkillCollectionFragment().apply {
            arguments = bundleOf(ARG_SKILL_ID to skillId, ARG_SOURCE to source)
        }
    }
}
