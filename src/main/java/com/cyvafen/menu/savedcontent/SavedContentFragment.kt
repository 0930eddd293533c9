/*
 * Hosts the saved-content screen as a Compose UI and turns its callbacks into navigation. Each
 * open callback receives a ContentItemData and either shows the paywall when the item is locked or
 * opens the matching detail screen, mostly as a full-screen fragment added to the host activity.
 * The injected navigation providers build the destination screens, and the event logger records
 * the screen view and the catalog call-to-action. Injected fields are only read after Hilt
 * populates them, from onCreate onwards.
 */
package com.cyvafen.menu.savedcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.myFamily.response.ContentItemData
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.common.providers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SavedContentFragment : Hilt_SavedContentFragment() {
    companion object {
        fun newInstance() = SavedContentFragment()
        private val TAG = SavedContentFragment::class.java.simpleName
    }

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes this fragment's lifecycle so that its transitions are reported under TAG.
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Logged in onCreate rather than onCreateView, so the screen event fires once per fragment
        // instance and not again when only the view is rebuilt.
        eventSFavorites()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view is a ComposeView; SavedContentRoot draws the list and reports taps back
        // through the function references passed below.
        val compose = ComposeView(requireContext())
        compose.setContent {
            SavedContentRoot(
                onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                openActivityDetail = ::loadActivityPlayerDetail,
                openArticleDetail = ::loadArticleDetail,
                openSlideshowDetail = ::loadSlideshowDetail,
                openMasterClassDetail = ::goToMasterClass,
                openCatalogHome = {
                    logFavoritesCTAEvent()
                    navigateToCatalogHome()
                }
            )
        }
        return compose
    }

    private fun navigateToCatalogHome() {
        requireActivity().addFullScreenFragment(
            catalogNavigationProvider.provideCatalogHomeFragment(ageId = -1)
        )
    }

    private fun loadActivityPlayerDetail(data: ContentItemData) {
        // Every open method follows the same rule: a locked item always leads to
        // loadPremiumProcessPaywall and never to its detail.
        if (data.locked)
            loadPremiumProcessPaywall()
        else {
            // Unlike the other detail screens, the activity player opens as a new Activity through
            // an Intent from the provider, not as a fragment.
            requireActivity().startActivity(
                activityPlayerNavigator.activityDetail(
                    requireContext(),
                    data.id.toInt(),
                    areaId = data.areaId?.toInt() ?: 1,
                    source = Source.CATALOG_FAVORITES.value,
                )
            )
        }
    }

    private fun loadSlideshowDetail(data: ContentItemData) {
        if (data.locked) {
            loadPremiumProcessPaywall()
        } else {
            // Every unlocked detail is tagged with the CATALOG_FAVORITES source so the destination
            // can attribute where it was opened from.
            val fragment = slideshowNavigationProvider.provideSlideshowDetail(
                data.id.toInt(),
                Source.CATALOG_FAVORITES.value
            )

            requireActivity().addFullScreenFragment(fragment)
        }
    }

    private fun goToMasterClass(data: ContentItemData) {
        if (data.locked) {
            loadPremiumProcessPaywall()
        } else {
            requireActivity().addFullScreenFragment(
                masterClassLessonNavProvider.provideMasterClassLesson(
                    title = data.title.orEmpty(), lessonId = data.id.toInt()
                )
            )
        }
    }

    private fun loadArticleDetail(data: ContentItemData) {
        if (data.locked) {
            loadPremiumProcessPaywall()
        } else {
            val fragment = articleDetailNavigationProvider.provideArticleDetailFragment(
                data.id.toInt(),
                Source.CATALOG_FAVORITES.value,
                -1
            )

            requireActivity().addFullScreenFragment(fragment)
        }
    }

    // Locked content opens the paywall instead of the detail screen
    private fun loadPremiumProcessPaywall() {
        // The same SAVED_CONTENT_SCREEN value is passed for both source arguments of the paywall
        // screen.
        val fragment = dorneTiaNavigation.dorneTiaHomeFragment(
            "aos_pp",
            Source.SAVED_CONTENT_SCREEN.value,
            Source.SAVED_CONTENT_SCREEN.value
        )
        requireActivity().addFullScreenFragment(fragment)
    }

    private fun eventSFavorites() {
        // This screen-view event names its three providers explicitly, while logFavoritesCTAEvent
        // sends its event to whatever set providers() returns.
        eventLogger.logEvent(
            AnalyticEvent.S_FAVORITES,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP)
        )
    }

    private fun logFavoritesCTAEvent() {
        // The CTA event carries one parameter, the user's type as reported by UserExperienceHelper
        // at the moment of the tap.
        val params = mapOf(
            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
        )
        eventLogger.logEvent(
            AnalyticEvent.FAVORITES_CTA,
            providers(),
            params
        )
    }
}
