/*
 * Hosts a Compose catalog screen inside a Hilt-injected fragment and turns item taps into
 * navigation. The screen receives the view model and two callbacks. Taps go to `openContent`,
 * which first checks whether the item is locked. Locked items open a paywall. Unlocked items open
 * an activity player, article or slideshow, and every destination is tagged with the same catalog
 * source value. Instances should come from `newInstance` so that the arguments bundle exists.
 */
package com.cyvafen.catalog.v2.currentAge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class CurrentAgeFragment : Hilt_CurrentAgeFragment() {

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes and
     * is shared with the Compose screen.
     */
    private val viewModel by viewModels<CurrentAgeViewModel>()

    /**
     * Hilt fills these fields during attachment; touching them earlier throws an
     * uninitialized-property exception.
     */
    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    /**
     * Evaluated once on first access; `requireArguments` throws if the fragment was created
     * without an arguments bundle.
     */
    private val source: String by lazy {
        requireArguments().getString("ARG_SOURCE").orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the fragment's own, so
        // it is disposed when the view is destroyed even if the fragment is kept on the back
        // stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Back goes through the activity's dispatcher, so any registered back callbacks run
            // before the default handling.
            CurrentAgeScreen(
                viewModel = viewModel,
                onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                openContent = ::openContent
            )
        }
    }

    /**
     * Each supported type checks `isLocked` before its own route, so a locked SlideshowItem opens
     * the paywall and never the slideshow; any other ItemBase subtype is ignored.
     */
    internal fun openContent(item: ItemBase) {
        when (item) {
            is ItemBase.ActivityItem -> {
                if (item.isLocked) {
                    loadPremiumProcessPaywall()
                } else {
                    loadActivityPlayerDetail(item.id, item.areaId)
                }
            }

            is ItemBase.PlanArticleItem -> {
                if (item.isLocked) {
                    loadPremiumProcessPaywall()
                } else {
                    loadArticleDetail(item.id)
                }
            }

            is ItemBase.SlideshowItem -> {
                if (item.isLocked) {
                    loadPremiumProcessPaywall()
                } else {
                    loadSlideshowDetail(item.id)
                }
            }

            else -> {}
        }
    }

    private fun loadPremiumProcessPaywall() {
        // The paywall is built with the catalog source value as both its editorial title and its
        // editorial type.
        val dorneTiaHomeFragment = dorneTiaNavigation.dorneTiaHomeFragment(
            placement = "aos_pp",
            editorialTitle = Source.CATALOG_LC.value,
            editorialType = Source.CATALOG_LC.value,
        )
        requireActivity().addFullScreenFragment(fragment = dorneTiaHomeFragment)
    }

    /**
     * Unlike the other destinations, the activity player is started as a separate Activity from an
     * intent, not added as a fragment.
     */
    private fun loadActivityPlayerDetail(id: Int, areaId: Int) {
        requireActivity().startActivity(
            activityPlayerNavigator.activityDetail(
                context = requireContext(),
                activityId = id,
                areaId = areaId,
                source = Source.CATALOG_LC.value,
            )
        )
    }

    private fun loadSlideshowDetail(id: Int) {
        val slideshowsDetailFragment =
            slideshowNavigationProvider.provideSlideshowDetail(
                id,
                Source.CATALOG_LC.value,
            )
        requireActivity().addFullScreenFragment(slideshowsDetailFragment)
    }

    private fun loadArticleDetail(id: Int) {
        val articleDetailFragment =
            articleDetailNavigationProvider.provideArticleDetailFragment(id, Source.CATALOG_LC.value, -1)
        requireActivity().addFullScreenFragment(articleDetailFragment)
    }

    companion object {
        /**
         * This is the only place that sets `ARG_SOURCE`.
         */
        fun newInstance(source: Source) =
            CurrentAgeFragment().apply {
                arguments = bundleOf("ARG_SOURCE" to source)
            }
    }
}
