/*
 * Shows one expert's page, built from the fragment arguments and the view model's state.
 * loadData(expertId) is called once for the first page, and again by the scroll listener on the
 * classes list for each later page. renderState draws every state the view model sends, and
 * onEffect carries out its one-off effects; the ResetPagerCount effect rewinds the scroll
 * listener. The binding and the Rx subscriptions last for one view and are released in
 * onDestroyView, while the adapters, sections and view model outlive it.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails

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
import com.cyvafen.catalog.databinding.CatalogFragmentExpertDetailsBinding
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.item.ItemActivity
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.item.OverviewItem
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.state.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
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

/**
 * Browse by expert: one expert's title, image, the points of their overview and their classes,
 * a page at a time.
 */
@AndroidEntryPoint
class CatalogExpertDetailsFragment : Hilt_CatalogExpertDetailsFragment(R.layout.catalog_fragment_expert_details) {

    /**
     * This container is shared by the back-button subscription and every ItemActivity.
     * onDestroyView clears it rather than disposing it, so it can take new subscriptions when the
     * view is created again.
     */
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var admobConfig: IAdMobConfig

    /**
     * The view model is scoped to the fragment, so its uiState survives view recreation. That is
     * what lets onViewCreated skip reloading an expert it already holds.
     */
    private val viewModel: CatalogExpertDetailsViewModel by viewModels()

    private var binding: CatalogFragmentExpertDetailsBinding? = null
    private var scrollListener: InfiniteScrollListener? = null
    /**
     * The sections and adapters are created once per fragment and reused by each new view.
     * Section.update diffs each new list against the previous one.
     */
    private val overviewSection = Section()
    private val classesSection = Section()
    private val overviewAdapter = GroupieAdapter().apply { add(overviewSection) }
    private val classesAdapter = GroupieAdapter().apply { add(classesSection) }

    /**
     * requireArguments throws if the fragment has no arguments; newInstance always sets them.
     */
    private val expertId by lazy { requireArguments().getInt(ARG_EXPERT_ID) }
    /**
     * A null source argument falls back to Source.CATALOG_LC.value.
     */
    private val source: String by lazy {
        requireArguments().getString(ARG_SOURCE) ?: Source.CATALOG_LC.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CatalogFragmentExpertDetailsBinding.bind(view)
        binding?.apply {
            // The image URL from the arguments is shown right away, before any state arrives, and
            // a null URL becomes an empty string. renderState later loads expert.image over it.
            ivImage.loadImageRoundedCorner(requireArguments().getString(ARG_IMAGE_URL).orEmpty(), 0f)
            rvOverview.adapter = overviewAdapter
            rvOverview.layoutManager = LinearLayoutManager(requireContext())
            val manager = LinearLayoutManager(requireContext())
            rvContent.adapter = classesAdapter
            rvContent.layoutManager = manager
            // A page is requested only while currentPageNumber is at most totalPages. For example,
            // with totalPages 3 and currentPageNumber 4, nothing more is loaded.
            scrollListener = object : InfiniteScrollListener(manager, 20) {
                override fun onLoadMore(page: Int) {
                    if (viewModel.uiState.currentPageNumber <= viewModel.uiState.totalPages) {
                        viewModel.loadData(expertId)
                    }
                }
            }
            scrollListener?.let { rvContent.addOnScrollListener(it) }
            // The subscription is added to disposables, so it ends when onDestroyView clears them.
            btnBack.click().subscribe { parentFragmentManager.popBackStack() }.addTo(disposables)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is STARTED. State is collected in a child
            // coroutine because collect suspends, and without it effect collection would never
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::renderState) }
                viewModel.effect.collect(::onEffect)
            }
        }
        // Loading happens only when the view model holds a different expert or none yet, so a
        // recreated view reuses the pages already loaded.
        if (viewModel.uiState.expertId != expertId) viewModel.loadData(expertId)
    }

    private fun renderState(state: UiState) {
        val binding = binding ?: return
        // The shimmer is set before the expert check, so it still shows while no expert has
        // arrived.
        binding.shimmerContainer.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Until an expert arrives nothing else is drawn, and both lists keep whatever they showed
        // before.
        val expert = state.expert ?: return
        binding.tvName.text = expert.name
        binding.tvExpertise.text = expert.expertTitle
        binding.ivImage.loadImageRoundedCorner(expert.image, 0f)
        // Blank bullets are dropped, so the overview list has between zero and four items.
        overviewSection.update(
            listOf(expert.bullet1, expert.bullet2, expert.bullet3, expert.bullet4)
                .filter { it.isNotBlank() }
                .map(::OverviewItem)
        )
        // Only BaseActivity.Activity entries become rows; any other kind in expertClasses is not
        // shown. Each row's callback goes to handleLockActivity, whose result comes back through
        // onEffect.
        classesSection.update(state.expertClasses.filterIsInstance<BaseActivity.Activity>().map { activity ->
            ItemActivity(activity, disposables, isClass = true) { viewModel.handleLockActivity(it) }
        })
    }

    /**
     * OnLoadActivity opens the detail screen with this fragment's source, whereas OnLoadPP always
     * sends Source.CATALOG. OnLoadArticle and OnEmptyTags do nothing here.
     */
    private fun onEffect(effect: UserTypeEffect) {
        when (effect) {
            is UserTypeEffect.OnLoadActivity -> startActivity(
                activityPlayerNavigator.activityDetail(
                    context = requireContext(),
                    activityId = effect.activity.id,
                    areaId = effect.activity.areaId,
                    source = source,
                )
            )
            is UserTypeEffect.OnLoadPP -> openPremiumProcessEventBus.accept(OpenPPEventBus.Params(source = Source.CATALOG))
            is UserTypeEffect.OnLoadArticle -> Unit
            UserTypeEffect.ResetPagerCount -> scrollListener?.resetAll()
            UserTypeEffect.OnEmptyTags -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapters unregisters the RecyclerViews from them, so the adapters, which
        // live as long as the fragment, stop holding the destroyed views.
        binding?.rvOverview?.adapter = null
        binding?.rvContent?.adapter = null
        // With binding null, any state that arrives later makes renderState return at once.
        binding = null
        disposables.clear()
    }

    companion object {
        private const val ARG_EXPERT_ID = "arg.expert.id"
        private const val ARG_IMAGE_URL = "arg.image.url"
        private const val ARG_SOURCE = "arg.source"

        /**
         * imageUrl and source may both be null; the fragment reads them as an empty string and
         * Source.CATALOG_LC.value.
         */
        fun newInstance(expertId: Int, imageUrl: String?, source: String?) = CatalogExpertDetailsFragment().apply {
            arguments = bundleOf(ARG_EXPERT_ID to expertId, ARG_IMAGE_URL to imageUrl, ARG_SOURCE to source)
        }
    }
}
