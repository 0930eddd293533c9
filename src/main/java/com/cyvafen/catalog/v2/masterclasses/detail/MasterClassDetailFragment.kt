/*
 * Hosts the master class detail screen in a ComposeView and turns the screen's callbacks into
 * navigation. An unlocked lesson is added as a full-screen fragment, while a locked one goes to
 * the premium process. The e-book URL opens in another app, and the class name is shared through a
 * chooser. The class id is read back from the arguments that newInstance writes.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.masterclasses.detail.lesson.LessonFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.filedownloader.FileDownloaderEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.once.Once
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * A master class: its modules (lessons), overview and guide book. A locked lesson leads to the
 * premium process; an open one plays in the lesson screen.
 */
@AndroidEntryPoint
class MasterClassDetailFragment : Hilt_MasterClassDetailFragment() {

    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var userPrefs: IUserPrefsV2
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var once: Once
    @Inject lateinit var fileDownloaderEventBus: FileDownloaderEventBus
    @Inject lateinit var admobConfig: IAdMobConfig
    @Inject lateinit var leanPlumHelper: LeanPlumHelper
    @Inject lateinit var interstitialAdProvider: InterstitialAdProvider
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var purchaseParamsHolder: PurchaseParamsHolder
    @Inject lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    @Inject lateinit var dorneTiaNavigation: DorneTiaNavigation

    // The activity's: the lesson player and coach feedback (activityViewModels) read the detail loaded here.
    private val viewModel: MasterClassDetailViewModel by activityViewModels()

    /**
     * Lazy, so the arguments are read after the fragment is attached. requireArguments throws if
     * no arguments were set, and getInt gives 0 if the key is missing.
     */
    private val masterClassId by lazy { requireArguments().getInt(ARG_MASTER_CLASS_ID) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, in step with
        // onDestroyView, rather than when the ComposeView detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Always opens on the Modules tab. The trailer goes through openLesson as unlocked, so
            // it never leads to the premium process.
            MasterClassDetailScreen(
                viewModel = viewModel,
                classId = masterClassId,
                tab = MasterClassTab.Modules.title,
                thumbnailFlowId = ThumbnailFlow.CATALOG.flowId,
                onLessonClick = ::openLesson,
                onEbookClick = ::openEbook,
                onPlayTrailerClick = { openLesson(it.getTrailerVideo().id, false) },
                onBackClickListener = { parentFragmentManager.popBackStack() },
                onShareClick = ::share,
            )
        }
    }

    /**
     * isLocked chooses between posting the premium process on the shared bus, tagged
     * Source.CATALOG, and opening the lesson screen.
     */
    private fun openLesson(lessonId: Int, isLocked: Boolean) {
        if (isLocked) {
            openPremiumProcessEventBus.accept(OpenPPEventBus.Params(source = Source.CATALOG))
        } else {
            // The lesson screen is added on the activity, not in this fragment's manager, and is
            // given both the lesson id and the class id.
            requireActivity().addFullScreenFragment(LessonFragment.newInstance(lessonId, masterClassId))
        }
    }

    private fun openEbook(url: String) {
        // Uri.parse does no checking; if no app handles the URL, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun share() {
        // Nothing is shared until the detail has loaded: a null detail or a null name returns
        // early. Only the name is sent, as plain text.
        val title = viewModel.state.value.masterClassDetail?.name ?: return
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title),
                null
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the injected CompositeDisposable each time the view is destroyed; clear leaves it
        // usable if the view is created again.
        disposables.clear()
    }

    companion object {
        /**
         * The keys are private, so these arguments are written only through newInstance.
         */
        private const val ARG_MASTER_CLASS_ID = "arg.master.class.id"
        private const val ARG_SOURCE = "arg.source"
        private const val ARG_TOTAL_DURATION = "arg.total.duration"
        private const val ARG_CATEGORY_IMAGE = "arg.category.image"
        private const val ARG_FINISHED_COUNT = "arg.finished.count"
        private const val ARG_IMAGE_URL = "arg.image.url"
        private const val ARG_IS_EVENT = "arg.is.event"

        fun newInstance(
            masterClassId: Int,
            source: String,
            totalDuration: Int?,
            categoryImage: String?,
            finishedCount: Int,
            imageUrl: String?,
            isEvent: Boolean,
        ) = MasterClassDetailFragment().apply {
            // bundleOf takes the nullable values as they are, so a null totalDuration is stored as
            // null, not as 0.
            arguments = bundleOf(
                ARG_MASTER_CLASS_ID to masterClassId,
                ARG_SOURCE to source,
                ARG_TOTAL_DURATION to totalDuration,
                ARG_CATEGORY_IMAGE to categoryImage,
                ARG_FINISHED_COUNT to finishedCount,
                ARG_IMAGE_URL to imageUrl,
                ARG_IS_EVENT to isEvent,
            )
        }
    }
}
