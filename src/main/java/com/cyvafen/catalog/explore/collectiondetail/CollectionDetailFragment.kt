/*
 * Shows one collection through a CollectionDetailAndroidView that onCreateView builds and wires to
 * CollectionDetailViewModel, so the view's back, retry, load-more, tab and open callbacks call
 * into the view model. onViewCreated pushes each uiState into that view and subscribes to three
 * view-model streams, which start the activity player, add an article fragment or ask the bus for
 * the premium process. The injected CompositeDisposable is shared with the view and cleared in
 * onDestroyView, so these subscriptions end when the view is destroyed.
 */
package com.cyvafen.catalog.explore.collectiondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.OpenActivityEvent
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * A collection: its title, badge and description, its sections (activities, articles or both) as
 * tabs, and the section's content a page at a time.
 */
@AndroidEntryPoint
class CollectionDetailFragment : Hilt_CollectionDetailFragment() {

    @Inject lateinit var articleDetailNavProvider: IArticleDetailNavigationProvider
    @Inject lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var classroomsPrefs: IClassroomsPrefs
    @Inject lateinit var openPPEventBus: OpenPPEventBus
    @Inject lateinit var completedBus: ActivityCompletedBus
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var babyPrefs: IBabyPrefs
    /**
     * Also handed to the view, so the view's subscriptions and the navigation subscriptions are
     * cleared together; clear, unlike dispose, leaves it usable for the next view.
     */
    @Inject lateinit var disposables: CompositeDisposable

    private val viewModel: CollectionDetailViewModel by viewModels()
    private var collectionView: CollectionDetailAndroidView? = null

    /**
     * Read once from the arguments and cached; requireArguments throws if the fragment has no
     * arguments.
     */
    private val collectionId by lazy { requireArguments().getInt(ARG_COLLECTION_ID) }
    /**
     * A missing source falls back to the collection-view source.
     */
    private val source by lazy { requireArguments().getString(ARG_SOURCE) ?: Source.CAT_COLLECTION_VIEW.value }
    private val collectionsType by lazy {
        CollectionsType.fromId(requireArguments().getInt(ARG_COLLECTION_TYPE, CollectionsType.ALL_COLLECTIONS.id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CollectionDetailAndroidView(
        inflater,
        container,
        collectionsType,
        classroomsPrefs.centerName,
        completedBus,
        schedulerProvider,
        disposables,
    ).also { view ->
        view.setOnBackClickedListener { parentFragmentManager.popBackStack() }
        view.setOnRetryRequested { viewModel.loadCollectionDetail(collectionId) }
        // A further page is requested only while the view model reports more to load, and it is
        // requested for the tab that currentTypeId finds.
        view.setOnLoadMoreItemsListener { if (viewModel.getCanLoadMore()) viewModel.validateType(currentTypeId()) }
        view.setOnTabChangeListener { type ->
            currentType = type
            viewModel.changeCollectionType(type)
        }
        view.setOnActivityOpenRequested { id, area, isPremium -> viewModel.openActivity(id, area, isPremium) }
        view.setOnCustomActivityOpenRequested(viewModel::openCustomActivity)
        view.setOnArticleOpenRequested(viewModel::openArticle)
        collectionView = view
    }.getViewRoot()

    /**
     * Null until a tab is picked, and not saved, so a new fragment instance starts without it.
     */
    private var currentType: CollectionDetailType? = null

    /**
     * The picked tab, else the first tab section of the latest state, else 0. For example, with no
     * pick and sections with ids 3 and 5, load-more asks for 3.
     */
    private fun currentTypeId(): Int = currentType?.id ?: viewModel.uiState.value?.tabSections?.firstOrNull()?.id ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the first load below, so the view model knows which kind of collection to
        // fetch.
        viewModel.setCollectionsType(collectionsType)
        viewModel.uiState.observe(viewLifecycleOwner) { model ->
            model?.let { collectionView?.updateUi(it) }
        }
        // Both event kinds carry an activity id and an area, so they open the player the same way,
        // with this fragment's source.
        viewModel.navigateToActivityRequests.subscribe { event ->
            val (id, area) = when (event) {
                is OpenActivityEvent.Activity -> event.activityId to event.area
                is OpenActivityEvent.CustomActivity -> event.activityId to event.area
            }
            startActivity(
                activityPlayerNavProvider.activityDetail(
                    context = requireContext(),
                    activityId = id,
                    areaId = area.id,
                    source = source,
                )
            )
        }.addTo(disposables)
        viewModel.navigateToArticleRequests.subscribe { articleId ->
            requireActivity().addFullScreenFragment(
                articleDetailNavProvider.provideArticleDetailFragment(articleId, source, -1)
            )
        }.addTo(disposables)
        // Always uses the collection-view source, not the source argument.
        viewModel.showPremiumProcessRequests.subscribe {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CAT_COLLECTION_VIEW))
        }.addTo(disposables)
        // Loads only on first creation; after a recreation the uiState observer is given the view
        // model's current state instead.
        if (savedInstanceState == null) viewModel.loadCollectionDetail(collectionId)
    }

    /**
     * Subscriptions are cleared before the view, so no navigation or update reaches a cleared
     * view; nulling the field makes any later callback skip.
     */
    override fun onDestroyView() {
        disposables.clear()
        collectionView?.clear()
        collectionView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_COLLECTION_ID = "arg.collection.id"
        private const val ARG_SOURCE = "arg.source"
        private const val ARG_COLLECTION_TYPE = "arg.collection.type"

        /**
         * Stores the three values under the keys that the lazy fields read.
         */
        fun newInstance(collectionId: Int, source: String, collectionType: Int) = CollectionDetailFragment().apply {
            arguments = bundleOf(
                ARG_COLLECTION_ID to collectionId,
                ARG_SOURCE to source,
                ARG_COLLECTION_TYPE to collectionType,
            )
        }
    }
}
