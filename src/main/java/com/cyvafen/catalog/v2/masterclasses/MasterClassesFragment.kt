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
import com.cyvafen.utilities.helper.UserExperienceHelper

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import unnamed.addFullScreenFragment

class MasterClassesFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * viewModelFactory must be injected before this is first read.
     */
    private val viewModel: MasterClassesViewModel by viewModels { viewModelFactory }

    /**
     * Read once and cached. Throws if the fragment has no arguments.
     */
    private val deeplinkSource by lazy {
        requireArguments().getString("arg_deeplink_source", null)
    }

    /**
     * Null when there are no arguments. Defaults to the Modules tab title in lowercase.
     */
    val tab by lazy {
        arguments?.getString("tab", DEFAULT_TAB)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Logs again each time the view is recreated.
        logView()

        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than to window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MasterClasses(viewModel = viewModel, onSelectMasterClass = {
                    addFullScreenFragment(
                        requireActivity(),
                        MasterClassDetailFragment.newInstance(
                            masterClassId = it.id,
                            tab = tab,
                            lessonId = arguments?.getInt("lesson_id", -1),
                            deeplinkSource = arguments?.getString("arg_deeplink_source")
                        )
                    )
                })

                // Open the requested class once, then clear it from the arguments
                val classId = arguments?.getInt("class_id", -1)
                // This runs inside the composition, so it repeats on recomposition and view
                // recreation. -1 means no class was requested.
                if (classId != null && classId != -1) {
                    addFullScreenFragment(
                        requireActivity(),
                        MasterClassDetailFragment.newInstance(
                            masterClassId = classId,
                            tab = tab,
                            lessonId = arguments?.getInt("lesson_id", -1),
                            deeplinkSource = arguments?.getString("arg_deeplink_source")
                        )
                    )

                    // Replaces all arguments, keeping tab and deeplink source. class_id and
                    // lesson_id become -1, so later selections pass lesson_id -1, and any other
                    // keys are dropped.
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
        eventLogger.logView(
            AnalyticEvent.S_CATALOG_MASTER_CLASS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    companion object {
        private val DEFAULT_TAB = MasterClassTab.Modules.title.lowercase()
    }
}
