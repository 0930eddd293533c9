/*
 * Shows search results for one query in a Compose screen and turns one-shot effects from
 * SearchResultViewModel into navigation. The query travels in the fragment arguments set by
 * newInstance and is read lazily when the screen is first composed. Effects are collected only
 * while the view is at least STARTED. A GoToContentDetail effect goes to openContentDetail, which
 * picks a destination from the item's locked flag and type string. Each destination gets a
 * fragment or intent from an injected provider and opens it on the host activity.
 */
package com.cyvafen.catalog.v2.searchResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.catalog.response.SearchItem
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IChatGptNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment() {

    companion object {
        private const val EXTRA_QUERY = "arg_query"

        /**
         * Storing the query in arguments rather than a field lets the framework restore it when
         * the fragment is recreated.
         */
        fun newInstance(query: String): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_QUERY, query)
                }
            }
        }
    }

    /**
     * Lazy because arguments can only be read once the fragment has them; requireArguments throws
     * if there is no bundle, while a bundle without the key yields an empty query.
     */
    private val query: String by lazy {
        requireArguments().getString(EXTRA_QUERY) ?: ""
    }

    @Inject
    lateinit var babyPreferences: IBabyPrefs

    @Inject
    lateinit var chatGptNavigationProvider: IChatGptNavigationProvider

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    /**
     * viewModels() scopes the view model to this fragment, so the Compose screen and the effect
     * collector share one instance.
     */
    internal val viewModel: SearchResultViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only after the fragment first resumes; repeatOnLifecycle then cancels
        // it whenever the view drops below STARTED and restarts it on return, so no effect is
        // handled against a stopped or destroyed view.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiEffect.collect { uiEffect ->
                        when (uiEffect) {
                            UiEffect.GoToAnaChat -> {
                                goToAnaChat()
                            }

                            is UiEffect.GoToContentDetail -> {
                                openContentDetail(uiEffect.searchItem)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the fragment's view rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The screen receives the same view model that emits the effects collected in
                // onViewCreated.
                SearchResultScreen(
                    query = query,
                    viewModel = viewModel,
                    onBackClick = {
                        parentFragmentManager.popBackStack()
                    },
                )
            }
        }
    }

    /**
     * Opens the chat fragment full screen, tagged with the search-results source.
     */
    internal fun goToAnaChat() {
        requireActivity().addFullScreenFragment(
            fragment = chatGptNavigationProvider.provideChatGptFragment(source = Source.SEARCH_RESULTS)
        )
    }

    internal fun openContentDetail(item: SearchItem) {
        // Branches are checked in order, so a locked item opens the paywall whatever its type.
        // Type matching is exact and case-sensitive. A null or unrecognised type falls through to
        // the master class lesson. For example, locked = null and type "Activity" opens the
        // activity player.
        when {
            item.locked == true -> {
                loadPremiumProcessPaywall()
            }

            item.type == "Slideshow" -> {
                loadSlideshowDetail(item)
            }

            item.type == "Activity" -> {
                loadActivityPlayerDetail(item)
            }

            item.type == "PlanArticle" -> {
                loadArticleDetail(item)
            }

            else -> goToMasterClasses(item)

        }
    }

    private fun loadActivityPlayerDetail(item: SearchItem) {
        // Unlike the other destinations, this one starts a new activity from an intent. A missing
        // id becomes 0 and a missing areaId becomes 1.
        requireActivity().startActivity(
            activityPlayerNavigator.activityDetail(
                context = requireContext(),
                activityId = item.id ?: 0,
                areaId = item.areaId ?: 1,
                source = Source.SEARCH_RESULTS.value,
            )
        )
    }

    private fun loadSlideshowDetail(item: SearchItem) {
        // A missing id is passed as 0.
        val fragment = slideshowNavigationProvider.provideSlideshowDetail(
            slideshowId = item.id ?: 0,
            trackingSource = Source.SEARCH_RESULTS.value,
        )

        requireActivity().addFullScreenFragment(fragment)
    }

    private fun loadArticleDetail(item: SearchItem) {
        // The arguments are positional: id (0 when missing), the tracking source, then a fixed -1.
        val fragment = articleDetailNavigationProvider.provideArticleDetailFragment(
            item.id ?: 0,
            Source.SEARCH_RESULTS.value,
            -1,
        )
        requireActivity().addFullScreenFragment(fragment)
    }

    private fun goToMasterClasses(item: SearchItem) {
        requireActivity().addFullScreenFragment(
            fragment = masterClassLessonNavProvider.provideMasterClassLesson(
                title = Source.SEARCH_RESULTS.value,
                lessonId = item.id ?: 0,
            )
        )
    }

    /**
     * No item data is passed here; the placement is a fixed string and both editorial fields take
     * the saved-content source value.
     */
    private fun loadPremiumProcessPaywall() {
        requireActivity().addFullScreenFragment(
            fragment = dorneTiaNavigation.dorneTiaHomeFragment(
                placement = "aos_pp",
                editorialTitle = Source.SAVED_CONTENT_SCREEN.value,
                editorialType = Source.SAVED_CONTENT_SCREEN.value,
            )
        )
    }
}
