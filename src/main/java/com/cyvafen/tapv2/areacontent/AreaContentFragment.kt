/*
 * Shows one area's content list in a Compose view that the fragment hosts, and turns the view
 * model's one-off effects into navigation. The fragment reads the area id from its arguments, asks
 * the view model to load it once, and renders the view model's state through AreaContentScreen.
 * Clicks on the screen come back to onUiAction. Back and catalog are handled in the fragment, and
 * every other action goes to the view model, which answers through its effect stream. The fragment
 * collects that stream only while its view is started, and it opens an activity detail, a
 * slideshow or the premium process.
 */
package com.cyvafen.tapv2.areacontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.plan.ContentItemType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.tapv2.areacontent.components.ContentCard
import com.cyvafen.tapv2.areacontent.state.Effect
import com.cyvafen.tapv2.areacontent.state.UiAction
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.resources
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * The content of one development area, opened from the plan screen's area cards: its activities,
 * articles and slideshows with their done, seen and locked tags.
 */
@AndroidEntryPoint
class AreaContentFragment : Hilt_AreaContentFragment() {

    /**
     * These lateinit fields are filled by field injection when the fragment attaches, so reading
     * one before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var navigation: INavigator

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var interstitialAdProvider: InterstitialAdProvider

    @Inject
    lateinit var admobConfig: IAdMobConfig

    /**
     * Cleared in onDestroy, so anything added to it lives as long as the fragment and not just as
     * long as its view.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * The view model is scoped to this fragment, so the same instance and its loaded list survive
     * a configuration change.
     */
    private val viewModel: AreaContentViewModel by viewModels()

    /**
     * Read from the arguments set by newInstance on each access. requireArguments throws when
     * there are no arguments, and a bundle without the key gives the physical area's id.
     */
    private val areaId: Int
        get() = requireArguments().getInt(ARG_AREA_ID, CyvafenArea.PHYSICAL.id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only on a fresh creation. A fragment restored from saved state relies on whatever
        // the view model's state already holds.
        if (savedInstanceState == null) viewModel.loadAreaContent(areaId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so each new view
        // of the fragment gets a new composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // collectAsState recomposes the screen on each new State, and it uses the StateFlow's
            // current value for the first frame.
            val state by viewModel.state.collectAsState()
            // onUiAction is passed as a function reference, so back and catalog clicks are handled
            // by the fragment and not by the view model.
            AreaContentScreen(state, ::onUiAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only between start and stop of the view lifecycle and restarts on
            // each start. Effects sent while the screen is stopped wait in the view model's
            // buffered channel until collection resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When opening an activity, the area id comes from the view model's state, which
                // loadAreaContent set, and not from the arguments.
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is Effect.OpenActivity -> requireActivity().startActivity(
                            activityPlayerNavProvider.activityDetail(
                                context = requireContext(),
                                activityId = effect.activityId,
                                areaId = viewModel.state.value.areaId,
                            )
                        )

                        is Effect.OpenSlideshow -> requireActivity().addFullScreenFragment(
                            slideshowNavigationProvider.provideSlideshowDetail(effect.slideshowId, Source.TAP.value)
                        )

                        // Opening the premium process only posts on the shared bus with the tap
                        // source. Whatever listens on that bus does the opening.
                        Effect.OpenPP -> openPPEventBus.accept(OpenPPEventBus.Params(source = Source.TAP))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // clear disposes what the composite holds but leaves it usable, unlike dispose.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Back and catalog need the fragment's manager or navigator, so they are handled here. Any
     * other action goes to the view model, which turns open requests into effects.
     */
    private fun onUiAction(action: UiAction) {
        when (action) {
            UiAction.Back -> parentFragmentManager.popBackStack()
            UiAction.OpenCatalog -> navigation.navigateTo(Destination.CatalogHome)
            else -> viewModel.onUiAction(action)
        }
    }

    companion object {
        private const val ARG_AREA_ID = "arg.area.id"

        /**
         * The only shown way to pass the area id. A fragment built with the plain constructor has
         * no arguments, and reading areaId then throws.
         */
        fun newInstance(areaId: Int): AreaContentFragment =
            AreaContentFragment().apply { arguments = bundleOf(ARG_AREA_ID to areaId) }
    }
}

/**
 * A stateless screen: it draws everything from state and sends every click out through onUiAction.
 * The header row is fixed, and the list below it scrolls.
 */
@Composable
internal fun AreaContentScreen(state: State, onUiAction: (UiAction) -> Unit) {
    // Maps the state's area id to the area whose name heads the screen and whose resources style
    // each card.
    val area = CyvafenArea.fromId(state.areaId)
    val areaResources = area.resources()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onUiAction(UiAction.Back) }) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
            Text(text = area.areaName, style = Typography.proximaNovaWithWeight(20, FontWeight.W700))
        }
        // weight(1f) gives the list the height left under the header row, so the list scrolls and
        // the header stays put.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (state.isLoading) {
                // Placeholders replace the list whenever isLoading is true. Items kept from an
                // earlier load are therefore hidden during a reload, such as one triggered by a
                // tag update.
                items(LOADING_ITEMS) { AreaContentLoadingItem() }
            } else {
                // No key is given, so rows are identified by their position in the list.
                items(state.items) { content ->
                    ContentCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clickable {
                                // An article has no action of its own here
                                when (content.contentType) {
                                    // The card's locked flag travels with the action, so the view
                                    // model can choose between the content and the premium
                                    // process.
                                    ContentItemType.Activity -> UiAction.OpenActivity(content.locked, content.id)
                                    ContentItemType.Slideshow -> UiAction.OpenSlideshow(content.locked, content.id)
                                    // This when has no else branch, so it must cover every
                                    // ContentItemType, and a new type will not compile until it is
                                    // handled here.
                                    ContentItemType.Article -> null
                                }?.let(onUiAction)
                            },
                        areaResources = areaResources,
                        content = content,
                    )
                }
            }
            // Added after both branches, so the catalog link is always the list's last row, even
            // while loading, and it scrolls with the list.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable { onUiAction(UiAction.OpenCatalog) },
                    horizontalArrangement = Arrangement.Center,
                ) { ExploreOnDemandContentText() }
            }
        }
    }
}

/**
 * The number of placeholder rows shown while the area's content loads.
 */
private const val LOADING_ITEMS = 3
