/*
 * Shows the master class list in a Compose view inside a fragment, with the view model built by an
 * injected factory. Picking a class opens its detail screen full-screen, and a class id passed in
 * the arguments opens that detail without a tap. The arguments bundle is shared state:
 * `newInstance` writes it, the lazy fields read it, and the composition rewrites it once the
 * requested class has opened.
 */
package com.cyvafen.catalog.v2.masterclasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailFragment
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassTab
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

class MasterClassesFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * The view model is created through the injected factory, so it must not be read before
     * injection has run.
     */
    private val viewModel: MasterClassesViewModel by viewModels { viewModelFactory }

    /**
     * `requireArguments` throws if the fragment was created without arguments. When the source is
     * null, each navigation falls back to `Source.CATALOG.value`.
     */
    private val deeplinkSource by lazy {
        requireArguments().getString("arg_deeplink_source", null)
    }

    /**
     * Bundle `getString` with a default returns `DEFAULT_TAB` when "tab" is missing or null. The
     * result is null only when the arguments bundle itself is null.
     */
    val tab by lazy {
        arguments?.getString("tab", DEFAULT_TAB)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Called from `onCreateView`, so a view event is logged each time the view is rebuilt, for
        // example when returning from the back stack.
        logView()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MasterClasses(viewModel = viewModel, onSelectMasterClass = {
                    requireActivity().addFullScreenFragment(
                        MasterClassDetailFragment.newInstance(
                            masterClassId = it.id,
                            source = deeplinkSource ?: Source.CATALOG.value,
                            totalDuration = null,
                            categoryImage = null,
                            finishedCount = 0,
                            imageUrl = it.image,
                            isEvent = false
                        )
                    )
                })

                // Open the requested class once, then clear it from the arguments
                val classId = arguments?.getInt("class_id", -1)
                // `getInt` returns -1 when "class_id" is absent or null, as it is after
                // `newInstance(null, …)`. The null check only covers a missing arguments bundle.
                if (classId != null && classId != -1) {
                    requireActivity().addFullScreenFragment(
                        MasterClassDetailFragment.newInstance(
                            masterClassId = classId,
                            source = deeplinkSource ?: Source.CATALOG.value,
                            totalDuration = null,
                            categoryImage = null,
                            finishedCount = 0,
                            imageUrl = null,
                            isEvent = false
                        )
                    )

                    // This block runs inside the composable body, so it can run again on
                    // recomposition or when the view is recreated. Resetting the ids to -1 stops
                    // the detail from opening twice, while keeping the tab and source values.
                    arguments = bundleOf(
                        "class_id" to -1,
                        "tab" to tab,
                        "lesson_id" to -1,
                        "arg_deeplink_source" to deeplinkSource
                    )
                }
            }
        }
    }

    private fun logView() {
        // Sends a single screen-view event to both Mixpanel and Firebase.
        eventLogger.logView(
            AnalyticEvent.S_CATALOG_MASTER_CLASS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    companion object {
        /**
         * Lowercased tab title; for example, a title of "Modules" gives "modules".
         */
        private val DEFAULT_TAB = MasterClassTab.Modules.title.lowercase()

        /**
         * classId and lessonId, when given, open that class's detail once the list shows.
         */
        fun newInstance(
            classId: Int?,
            tab: String?,
            lessonId: Int?,
            deeplinkSource: String?
        ) = MasterClassesFragment().apply {
            // A null `classId` or `lessonId` is stored as a null value, which later reads as -1.
            arguments = bundleOf(
                "class_id" to classId,
                "tab" to tab,
                "lesson_id" to lessonId,
                "arg_deeplink_source" to deeplinkSource
            )
        }
    }
}
