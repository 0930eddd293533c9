/*
 * Shows one master-class lesson in a Compose view and reports the viewer's playback position to
 * the detail view model it shares with the activity. newInstance puts the lesson and class ids in
 * the arguments. onCreate records the pair as seen, subscribes to feedback events and may open a
 * coach feedback screen. LessonScreen writes the playback position into currentTime, and
 * updateLesson sends it as mm:ss on back, pause, play and video end. The back callback is added in
 * onStart and removed in onDestroyView, and the feedback subscription is cleared in onDestroy.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailViewModel
import com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen.FullScreenPlayerActivity
import com.cyvafen.catalog.v2.masterclasses.feedback.CoachFeedbackFragment
import com.cyvafen.catalog.v2.masterclasses.feedback.FeedbackEventBus
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.billing.InAppPurchaseType
import com.cyvafen.model.catalog.LessonUpdateRequest
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.Locale

import javax.inject.Inject

import jonathanfinerty.once.Amount

import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class LessonFragment : Hilt_LessonFragment() {

    /**
     * Scoped to the host activity, so lesson updates and saved lessons go to the same instance the
     * master-class detail screen uses.
     */
    private val viewModel: MasterClassDetailViewModel by activityViewModels()

    /**
     * Read lazily from the bundle built by newInstance; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val lessonId by lazy { requireArguments().getInt(LESSON_ID) }
    private val classId by lazy { requireArguments().getInt(CLASS_ID) }

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Playback position shared as Compose state with LessonScreen; updateLesson reads it as
     * milliseconds.
     */
    private val currentTime = mutableStateOf(0L)
    /**
     * Passed to LessonScreen as mutable state, so updates and share links read its current value
     * rather than the fixed lessonId argument.
     */
    private val selectedLessonId = mutableStateOf(0)

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var openPremiumProcessEventBus: OpenPPEventBus

    @Inject
    lateinit var feedbackEventBus: FeedbackEventBus

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var purchaseParamsHolder: PurchaseParamsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // Seeded from the arguments here, before any composable or back callback can read it.
        selectedLessonId.value = requireArguments().getInt(LESSON_ID)
        // Appends this class and lesson pair to the stored seen lessons on every onCreate,
        // including when the fragment is recreated.
        userPrefs.allSeenLessons = userPrefs.allSeenLessons + (classId to lessonId)

        // Any feedback event closes this lesson by popping the parent back stack. The subscription
        // is cleared in onDestroy.
        feedbackEventBus.consume()
            .subscribe {
                parentFragmentManager.popBackStack()
            }.addTo(disposables)

        // Keyed by the class id as a string, so each master class has its own Once count; when the
        // exactly-six check passes, the coach feedback fragment is shown full screen over the
        // activity.
        if (once.beenDone(classId.toString(), Amount.exactly(6))) {
            requireActivity().addFullScreenFragment(CoachFeedbackFragment.newInstance())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view tree lifecycle, so a back-stack view
        // teardown does not keep a stale composition alive.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            // Gives every composable under LessonScreen the injected logger through
            // LocalEventLogger.
            CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                // Each playback callback saves the current position before acting. Back also pops
                // this fragment. Fullscreen saves the lesson and passes the progress to the player
                // activity instead.
                LessonScreen(
                    viewModel = viewModel,
                    selectedLessonId = selectedLessonId,
                    currentTime = currentTime,
                    onBackClickListener = {
                        updateLesson(currentTime.value, selectedLessonId.value)
                        parentFragmentManager.popBackStack()
                    },
                    onVideoEnded = {
                        updateLesson(currentTime.value, selectedLessonId.value)
                    },
                    onPause = {
                        updateLesson(currentTime.value, selectedLessonId.value)
                    },
                    onFullscreenClick = { masterClass, lessonId, progress ->
                        viewModel.saveLesson(lessonId)
                        requireActivity().startActivity(
                            FullScreenPlayerActivity.newInstance(
                                context = requireActivity(),
                                masterClass = masterClass,
                                lessonId = lessonId,
                                progress = progress
                            ),
                        )
                    },
                    onShareClick = { lesson ->
                        val lessonPosition = if (lesson.isNull()) selectedLessonId.value else lesson
                        val shareIntent = Intent().apply {
                            // Shares the link as plain text through a chooser-free ACTION_SEND
                            // intent. When the screen passes no lesson, the selected lesson id
                            // fills the direct_id parameter.
                            action = Intent.ACTION_SEND
                            val textToShare = "https://catalog.example/catalog?section=masterclass&id=${classId}&tab=modules&direct_id=${lessonPosition}"
                            putExtra(Intent.EXTRA_TEXT, textToShare)
                            type = "text/plain"
                        }
                        context.startActivity(shareIntent)
                    },
                    onOpenPremiumProcess = {
                        purchaseParamsHolder.put(InAppPurchaseType.MasterClass(classId))
                        requireActivity().addFullScreenFragment(
                            dorneTiaNavigation
                                .dorneTiaHomeFragment(
                                    placement = "aos_pp",
                                    editorialTitle = Source.CATALOG_MASTER_CLASS.value,
                                    editorialType = Source.CATALOG_MASTER_CLASS.value,
                                )
                        )
                    },
                    onPlay = {
                        updateLesson(currentTime.value, selectedLessonId.value)
                    },
                )
            }
        }
    }

    private fun updateLesson(
        resumeTime: Long,
        selectedLessonId: Int
    ) {
        // Integer division drops sub-second parts. For example, 125500 ms gives 125 s, then 2
        // minutes and 5 seconds, formatted as "02:05". Minutes are not capped at 59 or wrapped
        // into hours, so 6000000 ms becomes "100:00".
        val seconds = resumeTime / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // Locale.US keeps ASCII digits in the position string whatever the device locale is.
        val formattedTime = String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds)
        // forceCompleted is always false here, so these updates report position only and never
        // mark the lesson completed themselves.
        viewModel.masterClassView(
            lessonUpdateRequest = LessonUpdateRequest(
                lessonLocale = userPrefs.language,
                lastPosition = formattedTime,
                forceCompleted = false
            ),
            lessonId = selectedLessonId
        )
    }

    // handle go back with action
    override fun onStart() {
        super.onStart()
        // Added without a lifecycle owner, so only the explicit remove in onDestroyView detaches
        // it from the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * Enabled from creation, it makes system back behave like the on-screen back button: save the
     * position, then pop this fragment.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            updateLesson(currentTime.value, selectedLessonId.value)
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Removed before the view goes away, so a back press after this no longer reaches this
        // fragment's state.
        callback.remove()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear, not dispose, ends the feedback subscription while leaving the injected composite
        // usable for later additions.
        disposables.clear()
    }

    companion object {
        private val TAG: String = LessonFragment::class.java.simpleName
        private const val LESSON_ID = "lesson_id"
        private const val CLASS_ID = "class_id"

        /**
         * Stores both ids under the keys the lazy properties read. This is how the fragment gets
         * its required arguments.
         */
        fun newInstance(lessonId: Int, classId: Int) = LessonFragment().apply {
            arguments = bundleOf(
                LESSON_ID to lessonId,
                CLASS_ID to classId
            )
        }
    }
}
