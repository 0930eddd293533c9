/*
 * Hosts the classrooms home screen: it reads its launch arguments, builds a
 * ClassroomsHomeAndroidView, wires that view's callbacks to two view models, and embeds a calendar
 * child fragment. Attachments flow from a picker choice through onActivityResult to compression, a
 * size check and finally EvidenceViewModel.checkFileAndSend. The view wrapper and the Rx
 * subscriptions are shared across these methods. Both live only between onCreateView and
 * onDestroyView, where the subscriptions are cleared and the view is released. onCreate must read
 * the arguments first, because onViewCreated uses deepLinkDate and deeplinkSource to pick and
 * configure the calendar.
 */
package com.cyvafen.classrooms.home

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.evidences.AttachmentFileType
import com.cyvafen.classrooms.evidences.EvidenceAttachmentError
import com.cyvafen.classrooms.evidences.EvidenceViewModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.FileCompressor
import com.cyvafen.utilitiesandroid.FileUtils
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.ui.ProgressDialogBar
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.io.File
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ClassroomsHomeFragment : Hilt_ClassroomsHomeFragment() {
    /**
     * Holds every Rx subscription made here and is also handed to the view wrapper. onDestroyView
     * clears it rather than disposing it, so a re-created view can add new subscriptions to it.
     */
    private val disposable = CompositeDisposable()
    private val classroomHomeViewModel: ClassroomsHomeViewModel by viewModels()
    private val evidenceViewModel: EvidenceViewModel by viewModels()
    /**
     * Null outside the onCreateView to onDestroyView window. Callbacks reach it with ?., so
     * compression results that arrive after the view is gone are dropped.
     */
    private var androidView: ClassroomsHomeView? = null

    private var currentSection: Int = 0
    /**
     * Stays null unless the argument holds a non-zero id.
     */
    private var programId: Int? = null
    private var deepLinkDate = ""
    private var deeplinkSource: String? = null

    /**
     * Kept as NAVIGATION_BAR when the arguments carry no source.
     */
    private var source: Source = Source.NAVIGATION_BAR

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Used for the compression stream, while the separate schedulers field below drives the error
     * toast stream.
     */
    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var fileCompressor: FileCompressor

    @Inject
    lateinit var progressDialogBar: ProgressDialogBar

    @Inject
    lateinit var classroomsNavProvider: IClassroomsNavigationProvider

    @Inject
    lateinit var schedulers: SchedulerProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    companion object {
        private val TAG = ClassroomsHomeFragment::class.java.simpleName

        // Argument keys
        private const val TAB_VALUE = "tab_position_value"
        private const val DEEPLINK_DATE = "deeplink_date"
        private const val PROGRAM_ID = "program_id"
        private const val SOURCE = "source"
        private const val DEEPLINK_SOURCE = "deeplink.source"

        // Request codes for the image and file pickers
        private const val PICK_IMAGE_URI = 1001
        private const val PICK_FILE_URI = 2002

        /**
         * Builds the fragment with its arguments. A null programId or deeplinkSource is stored as
         * a null entry, and the Source enum is stored as a Serializable.
         */
        fun newInstance(
            tabPosition: Int,
            deepLinkDate: String = "",
            programId: Int? = null,
            source: Source? = null,
            deeplinkSource: String? = null,
        ): ClassroomsHomeFragment {
            val fragment = ClassroomsHomeFragment()
            fragment.arguments = bundleOf(
                TAB_VALUE to tabPosition,
                DEEPLINK_DATE to deepLinkDate,
                PROGRAM_ID to programId,
                SOURCE to source,
                DEEPLINK_SOURCE to deeplinkSource,
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        arguments?.let {
            currentSection = it.getInt(TAB_VALUE)
            deepLinkDate = it.getString(DEEPLINK_DATE, "")
            deeplinkSource = it.getString(DEEPLINK_SOURCE, null)
            // getInt returns the default 0 when the key is missing or holds null. So both "no
            // program" and an id of 0 leave programId null.
            if (it.getInt(PROGRAM_ID, 0) != 0) {
                programId = it.getInt(PROGRAM_ID, 0)
            }
            // The value is only cast to Source after the null check, so a missing entry keeps the
            // default.
            if (it.getSerializable(SOURCE).isNotNull()) {
                source = it.getSerializable(SOURCE) as Source
            }
        }
        // Only users who have classrooms without premium trigger the evidence setup and classroom
        // data load here.
        if (userExperienceHelper.isOnlyClassroomsAndNoPremium) {
            evidenceViewModel.initSetUp()
            classroomHomeViewModel.loadClassroomsData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rxPermission = RxPermissions(this)
        androidView = ClassroomsHomeAndroidView(
            inflater,
            container,
            classroomsPrefs,
            babyPrefs,
            rxPermission,
            networkUtils,
            disposable,
            childFragmentManager,
            progressDialogBar,
            userExperienceHelper.isLearnPremiumUser,
            userExperienceHelper.isClassrooms,
        ).apply {
            // Routes the view's events to their handlers: attachment choices go to the pickers,
            // and upload failures go to analytics. Invalid-user errors become toasts, and the
            // retry buttons go back to the view models.
            onAddAttachmentListener(::sendAttachment)
            onLogUploadError(::onLogUploadError)
            onShowInvalidUserError(::displayToastError)
            onRetryUploadListener(evidenceViewModel::onRetryUploadFile)
            onRetryGetUserData(classroomHomeViewModel::loadBabyData)
        }
        // androidView was assigned just above, so the non-null assertion holds here.
        return androidView!!.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData is bound to viewLifecycleOwner so it stops with the view. The Rx errorToast
        // stream below is instead torn down through the disposable in onDestroyView.
        classroomHomeViewModel.uiState.observe(viewLifecycleOwner) {
            androidView?.updateUi(it)
            Timber.v(it.classroomBaby.toString())
        }

        classroomHomeViewModel.errorToast
            .observeOn(schedulers.ui())
            .subscribe(::displayToastError)
            .addTo(disposable)

        evidenceViewModel.uiState.observe(viewLifecycleOwner) {
            androidView?.updateEvidenceUi(it)
            Timber.v(it.toString())
        }

        // Runs on each view creation, replacing the child calendar using the deep link values read
        // in onCreate.
        loadCalendarFragment(
            userExperienceHelper.isClassrooms,
            userExperienceHelper.isLearnPremiumUser,
        )
        logUserInvalidEvent()
    }

    /**
     * Sends a debug event only for classroom-only, non-premium users whose chatGroupId is null or
     * empty. A null id is logged as the text "null" by toString.
     */
    private fun logUserInvalidEvent() {
        if (userExperienceHelper.isOnlyClassroomsAndNoPremium) {
            if (classroomsPrefs.chatGroupId.isNullOrEmpty()) {
                eventLogger.logEvent(
                    event = AnalyticEvent.CLASSROOMS_DEBUG,
                    providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    params = mapOf(
                        EventParam.GROUP_ID to classroomsPrefs.chatGroupId.toString(),
                        EventParam.CHAT_ID to classroomsPrefs.chatId.toString(),
                        EventParam.DEBUG_ERROR to true,
                        EventParam.SOURCE to EventParam.EVIDENCE_ATTACHMENT,
                    ),
                )
            }
        }
    }

    /**
     * Does nothing when the error carries no file. The type comes from the lowercased extension,
     * so "SCAN.PDF" is looked up as "pdf". The host parameter distinguishes AWS failures from API
     * failures.
     */
    fun onLogUploadError(attachmentError: EvidenceAttachmentError) {
        attachmentError.file?.let { file ->
            val fileType = evidenceViewModel.getFileType(file.extension.lowercase(Locale.ROOT))
            val fileSize = FileUtils(requireContext()).getFileSize(file)

            val awsHost = if (attachmentError.awsError) {
                EventParam.CLASSROOMS_AWS
            } else {
                EventParam.CLASSROOMS_API
            }

            eventLogger.logEvent(
                event = AnalyticEvent.CLASSROOMS_SUBMIT_HOMEWORK,
                providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                params = mapOf(
                    EventParam.FILE_TYPE to fileType,
                    EventParam.FILE_SIZE to fileSize,
                    EventParam.RESPONSE to EventParam.FAIL,
                    EventParam.HOST to awsHost,
                    EventParam.SOURCE to EventParam.EVIDENCE_ATTACHMENT,
                ),
            )
        }

    }

    private fun loadCalendarFragment(classrooms: Boolean, isPremiumUser: Boolean) {
        // Classroom users without premium get the classrooms calendar; everyone else gets the
        // Cyvafen calendar with the deep link source.
        val fragment = if (classrooms && !isPremiumUser) {
            classroomsNavProvider.provideClassroomsCalendarHomeFragment(deepLinkDate)
        } else {
            classroomsNavProvider.provideCyvafenCalendarHomeFragment(deepLinkDate, deeplinkSource)
        }
        // replace swaps whatever is in R.id.content. commitAllowingStateLoss lets the commit go
        // through even after state was saved, at the cost of the transaction possibly not
        // surviving a restore.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.content, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    /**
     * Without a chat group id no picker opens and a toast is shown instead. With an id, only IMAGE
     * and FILE launch a picker, and any other type is ignored.
     */
    fun sendAttachment(item: AttachmentFileType) {
        if (classroomsPrefs.chatGroupId.isNullOrEmpty()) {
            displayToastError(R.string.classrooms_homework_invalid_data)
        } else {
            when (item) {
                AttachmentFileType.IMAGE -> launchImagePicker()
                AttachmentFileType.FILE -> launchFilePicker()
                else -> {
                }
            }
        }
    }

    /**
     * Lets the user pick exactly one item of any MIME type. The result comes back to
     * onActivityResult under PICK_IMAGE_URI.
     */
    private fun launchImagePicker() {
        Matisse.from(this)
            .choose(MimeType.ofAll())
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.6f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(PICK_IMAGE_URI)
    }

    /**
     * Asks for any openable, device-local content, so the returned Uri can be opened as a stream
     * for compression.
     */
    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, PICK_FILE_URI)
    }

    /**
     * Cancelled or failed picks are ignored. For images the first Matisse result is taken, since
     * at most one is selectable. For files, data.data may be null, and unknown request codes give
     * null; either way nothing is compressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val uri = when (requestCode) {
                PICK_IMAGE_URI -> {
                    Matisse.obtainResult(data)[0] as Uri
                }
                PICK_FILE_URI -> {
                    data?.data
                }
                else -> {
                    null
                }
            }
            uri?.let { compressFile(uri) }
        }
    }

    /**
     * Compresses on the io scheduler and handles the states on the ui scheduler. The loading
     * indicator is shown on subscribe and on Start. It is hidden on Error, Canceled, a stream
     * error, or Finish, and only Finish passes the compressed file on to uploadFile.
     */
    private fun compressFile(uri: Uri) {
        fileCompressor.compressFile(uri)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .doOnSubscribe { androidView?.loading(true) }
            .subscribe(
                {
                    Timber.v(it.toString())
                    when (it) {
                        FileCompressor.CompressState.Start -> {
                            androidView?.loading(true)
                        }
                        is FileCompressor.CompressState.Error -> {
                            Timber.tag("compressFile").e(it.error)
                            androidView?.loading(false)
                        }
                        is FileCompressor.CompressState.Finish -> {
                            androidView?.loading(false)
                            uploadFile(it.compressedFile)
                        }
                        FileCompressor.CompressState.Canceled -> {
                            Timber.i("FileCompressor.CompressState.Canceled")
                            androidView?.loading(false)
                        }
                    }
                },
                {
                    Timber.tag("compressFile").e(it)
                    androidView?.loading(false)
                },
            ).addTo(disposable)
    }

    /**
     * The size limit is applied to the compressed file, not to the picked original. Oversized
     * files get a toast and are never sent.
     */
    private fun uploadFile(file: File) {
        if (FileUtils(requireContext()).isValidSize(file)) {
            evidenceViewModel.checkFileAndSend(file)
        } else {
            displayToastError(R.string.classrooms_chat_attachment_file_exceeds_size_allowed)
        }
    }

    /**
     * errorMessage is a string resource id. This same method also serves as the errorToast
     * subscriber and the view's invalid-user callback.
     */
    fun displayToastError(errorMessage: Int) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Subscriptions are cleared before the view is cleared, so no pending emission touches a
     * half-torn-down view. The reference is dropped last so later callbacks see null.
     */
    override fun onDestroyView() {
        disposable.clear()
        androidView?.clear()
        super.onDestroyView()
        androidView = null
    }
}
