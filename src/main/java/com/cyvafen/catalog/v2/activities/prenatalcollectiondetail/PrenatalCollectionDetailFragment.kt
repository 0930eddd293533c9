/*
 * Shows the detail screen of one collection. It reads a collection id and an optional deeplink
 * source from the arguments, asks the view model to load that collection, draws each emitted
 * UiState into header views and a Groupie section of activity and slideshow rows, and reacts to
 * one-off UserTypeEffect values. Back presses, row clicks and scrolling near the list end all go
 * through dispatchEvent, which calls the view model, posts to the premium-process event bus or
 * navigates. Rx click subscriptions share the injected CompositeDisposable, which onDestroyView
 * clears along with the binding.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.databinding.CatalogFragmentPrenatalCollectionDetailBinding
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.state.UiEvent
import com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.state.UiState
import com.cyvafen.catalog.v2.item.ItemActivity
import com.cyvafen.catalog.v2.item.ItemSlideshow
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class PrenatalCollectionDetailFragment : Hilt_PrenatalCollectionDetailFragment() {

    companion object {
        val TAG: String = PrenatalCollectionDetailFragment::class.java.simpleName

        /**
         * The bundle keys written here must match the ones onCreate reads back; a missing deeplink
         * source is stored as null.
         */
        fun newInstance(
            collectionId: Int,
            deeplinkSource: String? = null,
        ): PrenatalCollectionDetailFragment {
            val fragment = PrenatalCollectionDetailFragment()
            fragment.arguments = bundleOf(
                "collection.id" to collectionId,
                "deeplink.source" to deeplinkSource
            )
            return fragment
        }
    }

    private var _binding: CatalogFragmentPrenatalCollectionDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var openPremiumProcessEventBus: OpenPPEventBus

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var slideshowsNavigationProvider: ISlideshowsNavigationProvider

    /**
     * Stays -1 when the argument is absent, and that value is passed unchanged to loadData.
     */
    private var collectionId = -1
    private var deeplinkSource: String? = null
    private var scrollListener: InfiniteScrollListener? = null
    private val resultsSection = Section()
    /**
     * The adapter owns a single section that lives as long as the fragment. renderState updates
     * that section, so Groupie diffs the rows instead of the list being rebuilt.
     */
    private val adapter = GroupieAdapter().apply { add(resultsSection) }

    private val viewModel: PrenatalCollectionDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        requireArguments().apply {
            collectionId = getInt("collection.id", -1)
            deeplinkSource = getString("deeplink.source", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            CatalogFragmentPrenatalCollectionDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // Runs on every view creation, so recreating the view, for example after returning from
        // the back stack, calls loadData again.
        viewModel.loadData(collectionId)

        binding.btnBack.click().subscribe {
            dispatchEvent(UiEvent.BackClick)
        }.addTo(disposables)

        binding.rvResults.adapter = adapter
        // The cast throws if the RecyclerView has no LinearLayoutManager at this point. Each
        // load-more callback only forwards an event, and the page number it receives is ignored.
        scrollListener = object : InfiniteScrollListener(binding.rvResults.layoutManager as LinearLayoutManager, 20) {
            override fun onLoadMore(page: Int) {
                dispatchEvent(UiEvent.LoadMoreActivities)
            }
        }
        binding.rvResults.addOnScrollListener(scrollListener!!)

        // launchWhenResumed waits for the fragment to resume. repeatOnLifecycle then restarts
        // collection each time the view reaches STARTED and cancels it when the view stops, so
        // effects are never handled while the view is stopped.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect -> collectEffectFlow(effect) }
                }
            }
        }

        // State is collected on the same schedule as effects, in its own coroutine, so neither
        // collector blocks the other.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state -> renderState(state) }
                }
            }
        }
    }

    private fun renderState(state: UiState) {
        // The two overlays are toggled independently, so both can be visible at once if the state
        // sets both flags.
        binding.emptyState.root.isVisible = state.showError
        binding.loadingState.root.isVisible = state.isLoading

        with(binding) {
            tvTitle.text = state.title
            ivImage.loadImageRoundedCorner(
                url = state.photo,
                radius = resources.getDimension(R.dimen.corner_radius_medium)
            )
            // A blank color leaves the previous text color and tint in place. A value such as
            // "#FF0000" parses, but an unparseable string makes parseColor throw
            // IllegalArgumentException.
            if (state.color.isNotBlank()) {
                val color = Color.parseColor(state.color)
                tvTitle.setTextColor(color)
                ivBg.backgroundTintList = ColorStateList.valueOf(color)
            }
        }

        // mapNotNull drops every BaseActivity that is neither an Activity nor a Slideshow, so
        // those entries produce no row.
        resultsSection.update(
            state.activities.mapNotNull {
                when (it) {
                    is BaseActivity.Activity -> ItemActivity(it, disposables) { baseActivity ->
                        dispatchEvent(UiEvent.ActivityClick(baseActivity))
                    }
                    is BaseActivity.Slideshow -> ItemSlideshow(it, disposables) { slideshow ->
                        dispatchEvent(UiEvent.SlideshowClick(slideshow))
                    }
                    else -> null
                }
            }
        )
    }

    private fun collectEffectFlow(effect: UserTypeEffect) {
        when (effect) {
            is UserTypeEffect.OnLoadPP -> {
                // A deeplink source takes precedence. Otherwise premium events from this path
                // report CATALOG_COLLECTION, while a locked slideshow reports CAT_COLLECTION_VIEW.
                val eventPP = kotlin.run {
                    val source = if (deeplinkSource != null) {
                        Source.fromValue(deeplinkSource!!)
                    } else {
                        Source.CATALOG_COLLECTION
                    }

                    OpenPPEventBus.Params(source = source)
                }
                openPremiumProcessEventBus.accept(eventPP)
            }
            is UserTypeEffect.OnLoadActivity -> {
                // The source and activity type are fixed here and do not depend on the deeplink
                // source.
                requireActivity().startActivity(
                    activityPlayerNavigator.activityDetail(
                        context = requireContext(),
                        activityId = effect.activity.id,
                        areaId = effect.activity.areaId,
                        source = Source.CATALOG_LC.value,
                        activityType = com.cyvafen.utilities.ActivityType.Class.id,
                    )
                )
            }
            is UserTypeEffect.OnLoadArticle -> {}
            // Article effects and empty-tag effects are deliberately ignored on this screen.
            UserTypeEffect.OnEmptyTags -> Unit
            UserTypeEffect.ResetPagerCount -> {
                // Resets the scroll listener's paging so the next load-more starts counting again.
                // Before the view exists, the listener is null and this does nothing.
                scrollListener?.resetAll()
            }
        }
    }

    private fun dispatchEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ActivityClick -> {
                // The fragment does not navigate here; an activity opens only when the view model
                // later emits an effect that collectEffectFlow handles.
                viewModel.handleLockActivity(activity = event.activity)
            }
            is UiEvent.SlideshowClick -> {
                // Unlike activities, the lock on a slideshow is checked locally: a locked
                // slideshow opens the premium process, and an unlocked one opens its detail screen
                // full-screen.
                if (event.slideshow.isLocked) {
                    val eventPP = kotlin.run {
                        val source = if (deeplinkSource != null) {
                            Source.fromValue(deeplinkSource!!)
                        } else {
                            Source.CAT_COLLECTION_VIEW
                        }

                        OpenPPEventBus.Params(source = source)
                    }
                    openPremiumProcessEventBus.accept(eventPP)
                } else {
                    requireActivity().addFullScreenFragment(
                        fragment = slideshowsNavigationProvider.provideSlideshowDetail(
                            slideshowId = event.slideshow.id,
                            trackingSource = Source.CATALOG_LC.value,
                        )
                    )
                }
            }
            // Emitted by the scroll listener; paging state lives in the view model.
            UiEvent.LoadMoreActivities -> viewModel.loadMore()
            // Pops this screen from the parent's back stack.
            UiEvent.BackClick -> parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // clear() drops the current subscriptions but leaves the injected CompositeDisposable
        // usable for the subscriptions made when the view is created again; dispose() would reject
        // them.
        disposables.clear()
        // Detaching the adapter, which outlives the view, stops it from referencing the destroyed
        // RecyclerView.
        binding.rvResults.adapter = null
        super.onDestroyView()
        // Set to null after super so that code running during super.onDestroyView can still reach
        // the binding.
        _binding = null
    }
}
