/*
 * Hosts a single chat conversation: it reads the chat and channel ids from its arguments, hands
 * them to ChatViewModel, and builds a ChatAndroidView that draws the screen and reports user
 * actions. Those actions go back to the view model or into local helpers that open attachments,
 * pick files, compress them and check their size. Results come back through LiveData and Rx
 * streams, which onViewCreated subscribes and onDestroyView clears through the shared disposables.
 * While the view exists, the chats home bus is told Stop; when the view is destroyed, it is told
 * Start again.
 */
package com.cyvafen.classrooms.chat.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.ClassroomsNavigationProvider
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.message.state.ChatState
import com.cyvafen.classrooms.events.ChatsHomeEventBus
import com.cyvafen.classrooms.events.ChatsHomeStatus
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.util.UUIDGenerator
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.FileCompressor
import com.cyvafen.utilitiesandroid.FileUtils
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import com.cyvafen.utilitiesandroid.extensions.android.app.closeKeyboard
import java.io.File
import javax.inject.Inject

/**
 * Its dependencies are injected in onAttach, so every lateinit field and the view model factory
 * are ready before onCreate first reads vm.
 */
class ChatFragment : Fragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val vm: ChatViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var fileCompressor: FileCompressor

    @Inject
    lateinit var classroomsNavigationProvider: ClassroomsNavigationProvider

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var chatsHomeEventBus: ChatsHomeEventBus

    @Inject
    lateinit var uuidGenerator: UUIDGenerator

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Filled from the arguments in onCreate. Later checks treat an empty value as missing chat
     * data.
     */
    private var chatId = ""

    private var channelId = ""

    private var isGroup = false

    /**
     * Holds every Rx subscription tied to the current view. It is cleared, not disposed, in
     * onDestroyView, so it can be reused when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Exists only between onCreateView and onDestroyView. The Rx callbacks use !! on it and rely
     * on that window being the only time they can fire.
     */
    private var androidView: ChatAndroidView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Runs before any view exists, and the returned instance is not kept.
        TransferNetworkLossHandler.getInstance(requireContext())
        // requireArguments throws if there are no arguments, and the !! calls throw if either id
        // key is absent. newInstance always sets all three keys.
        requireArguments().run {
            chatId = this.getString(CHAT_ID)!!
            channelId = this.getString(CHANNEL_ID)!!
            isGroup = this.getBoolean(IS_GROUP, false)
            vm.setChatData(chatId, channelId, isGroup)
        }
        validateChatData()
    }

    /**
     * If the chat data already exist then the viewmodel it's going to initialize, otherwise
     * the viewmodel it's going to try to load that data
     * */
    private fun validateChatData() {
        // Example: chatId "42" with a null or empty access token takes the loadBabyData branch.
        if (hasCompleteChatData()) vm.initSetUp() else vm.loadBabyData()
    }

    /**
     * Runs on every view creation. Each listener below connects one ChatAndroidView callback
     * either to the view model or to a method in this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rxPermissions = RxPermissions(this@ChatFragment)
        this.androidView = ChatAndroidView(
            inflater,
            container,
            classroomsPrefs.chatPersonId.toString(),
            disposables,
            rxPermissions,
            networkUtils,
            uuidGenerator,
            userExperienceHelper.isLearnPremiumUser,
            eventLogger,
            chatId
        )
        this.androidView?.run {
            onDeleteMessageClickListener {
                sendDeleteChatEvent()
                vm.deleteMessage(it)
            }
            // The send event is logged before the message is handed over. The reply event is
            // logged only when a reply target is present.
            onSendMessage { content, uuid, reply ->
                sendChatEvent()
                vm.sendMessage(content, uuid, reply)
                reply?.run { sendReplayMessageEvent() }
            }
            onAttachmentClickListener(::openAttachment)
            loadMoreItemsListener(vm::loadMessages)
            onRetrySendClickListener(vm::sendMessage)
            onRetrySendAttachmentsClickListener(vm::sendMessageAttachments)
            onReloadMessagesListener(vm::reloadMessages)
            onAddAttachmentListener(::sendAttachment)
            onReConnectedPusherClickListener(vm::connectPusher)
            onRetryGetDataClickListener(vm::loadBabyData)
            onGroupDetailClickListener(::showGroupDetail)
            setOnCloseClickListener(::close)
            setOnReportMessageListener {
                vm.reportMessage(it)
                sendReportMessageEvent()
            }
        }
        // Called each time a view is built, not only once per fragment instance.
        vm.initCurrentPage()
        return this.androidView!!.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window resize for the keyboard, so the input and message list stay visible
        // while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Missing token or ids stop setup here: nothing is subscribed and no Stop is sent.
        // onDestroyView still sends Start later.
        if (classroomsPrefs.chatAccessToken == null || chatId.isEmpty() || channelId.isEmpty()) {
            logChatDataError()
            displayToastError(R.string.classrooms_chat_invalid_chat_data)
            return
        }
        // Missing bucket settings are only reported; the chat still opens.
        if (classroomsPrefs.chatBucketPath == null ||
            classroomsPrefs.chatBucketRegion == null ||
            classroomsPrefs.chatBucketName == null
        ) {
            logChatDataError()
        }
        sendChatShownEvent(chatId)
        // LiveData is bound to the view lifecycle. Each Rx subscription below is added to
        // disposables, so all of them end in onDestroyView.
        vm.state.observe(this.viewLifecycleOwner) { androidView!!.renderState(it) }
        vm.showDataErrorState.subscribe { androidView!!.showDataErrorState(it) }.add()
        vm.oldMessages.subscribe { androidView!!.displayOldMessages(it) }.add()
        vm.requestCompleted.subscribe { androidView!!.requestCompleted(it) }.add()
        // Only this stream and the next two are moved to the UI scheduler. The others are
        // delivered on whatever thread emits them.
        vm.updateSentMessage.observeOn(schedulerProvider.ui())
            .subscribe { androidView!!.updateSentMessage(it) }.add()
        vm.newMessage.observeOn(schedulerProvider.ui())
            .subscribe { androidView!!.displayNewMessage(it) }.add()
        vm.deletedMessage.observeOn(schedulerProvider.ui())
            .subscribe { androidView!!.displayDeletedMessage(it) }.add()
        vm.sendingMessagesError.subscribe { androidView!!.displayMessagesError(it) }.add()
        vm.sendingMessagesAttachmentsError.subscribe { androidView!!.displayMessagesAttachmentError(it) }.add()
        vm.showEmptyState.subscribe { androidView!!.showEmptyState(it) }.add()
        vm.showErrorState.subscribe { androidView!!.showErrorState(it) }.add()
        vm.showErrorToast.subscribe { displayToastError(it) }.add()
        vm.clearMessageContent.subscribe { androidView!!.clearMessageContent(it) }.add()
        vm.updatePusherStatus.subscribe { androidView!!.updateSnackBar(it) }.add()
        // The checks differ here. An empty, non-null token passes the null test above, but this
        // call is skipped because hasCompleteChatData also rejects empty values.
        if (hasCompleteChatData()) vm.loadMessages()
        chatsHomeEventBus.accept(ChatsHomeStatus.Stop)
    }

    private fun sendReplayMessageEvent() {
        eventLogger.logEvent(
            AnalyticEvent.REPLAY_MESSAGE,
            setOf(AnalyticProvider.MIXPANEL)
        )
    }

    private fun sendReportMessageEvent() {
        eventLogger.logEvent(
            AnalyticEvent.REPORT_MESSAGE,
            setOf(AnalyticProvider.MIXPANEL)
        )
    }

    /**
     * True only when chatId is non-empty and the token is neither null nor empty. channelId is not
     * checked.
     */
    private fun hasCompleteChatData() = chatId.isNotEmpty()
        && !classroomsPrefs.chatAccessToken.isNullOrEmpty()

    /**
     * Nullable prefs are turned into text with toString, so a missing bucket value is sent as
     * "null".
     */
    private fun logChatDataError() {
        eventLogger.logEvent(
            AnalyticEvent.CHAT_DATA_NULL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CHAT_ID to chatId,
                EventParam.CHANNEL_ID to channelId,
                // Only report whether the token exists, never its value
                EventParam.CHAT_TOKEN to if (classroomsPrefs.chatAccessToken == null) "null" else "<redacted>",
                EventParam.CHAT_BUCKET_NAME to classroomsPrefs.chatBucketName.toString(),
                EventParam.CHAT_BUCKET_PATH to classroomsPrefs.chatBucketPath.toString(),
                EventParam.CHAT_BUCKET_REGION to classroomsPrefs.chatBucketRegion.toString()
            )
        )
    }

    private fun showGroupDetail() {
        // Nothing happens while the state has no value.
        vm.state.value?.also {
            // ClassroomDetail holds string resources, which are resolved here with getString.
            // GroupDetail already holds plain text.
            val chatFragment: Fragment = when (it) {
                is ChatState.Display.ClassroomDetail -> {
                    classroomsNavigationProvider.provideClassroomsChatGroupDetailFragment(
                        chatGroupId = chatId,
                        title = getString(it.chatName),
                        description = getString(it.chatDescription),
                        theme = it.chatTheme,
                        isGroup
                    )
                }
                is ChatState.Display.GroupDetail -> {
                    classroomsNavigationProvider.provideClassroomsChatGroupDetailFragment(
                        chatGroupId = chatId,
                        title = it.chatName,
                        description = it.chatDescription,
                        theme = it.chatTheme,
                        isPalsCyvafenGroup = isGroup
                    )
                }
                else -> {
                    // Any other state is logged, and the detail still opens, with empty title,
                    // description and theme and isPalsCyvafenGroup false.
                    Timber.tag("showGroupDetail").e(Resources.NotFoundException("Weird case"))
                    classroomsNavigationProvider.provideClassroomsChatGroupDetailFragment(chatId, "", "", "", false)
                }
            }
            // The detail is added over the activity's content view instead of replacing this
            // fragment, and the back stack entry lets Back remove it. commitAllowingStateLoss lets
            // the commit go through even after state has been saved, at the cost of possibly
            // losing it.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                add(android.R.id.content, chatFragment)
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onStop() {
        // The snackbar is hidden before the superclass stops the fragment.
        androidView?.hideSnackBar()
        super.onStop()
    }

    private fun close() {
        // Pops the top entry of the activity's back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun sendChatShownEvent(groupId: String) {
        eventLogger.logView(
            AnalyticEvent.S_CHAT_VIEW,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE),
            mapOf(EventParam.GROUP_ID to groupId)
        )
    }

    private fun sendChatEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SEND_CHAT_MESSAGE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun sendDeleteChatEvent() {
        eventLogger.logEvent(
            AnalyticEvent.DELETE_CHAT_MESSAGE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * URLs that fail URLUtil.isValidUrl are ignored silently. Any exception from building or
     * launching the custom tab is only logged.
     */
    private fun openAttachment(url: String) {
        try {
            if (URLUtil.isValidUrl(url)) {
                val intentBuilder = CustomTabsIntent.Builder()
                intentBuilder.setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cyvafenMainShade5
                    )
                )
                val customTabsIntent = intentBuilder.build()
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            }
        } catch (e: Exception) {
            Timber.tag("openAttachmentCached:").e(e)
        }
    }

    /**
     * Both pickers return through onActivityResult, each with its own request code.
     */
    private fun sendAttachment(type: AttachmentFileType) {
        when (type) {
            AttachmentFileType.IMAGE -> launchImagePicker()
            AttachmentFileType.FILE -> launchFilePicker()
        }
    }

    private fun launchImagePicker() {
        // Allows exactly one item of any type Matisse supports. Because of that, onActivityResult
        // reads only index 0.
        Matisse.from(this)
            .choose(MimeType.ofAll())
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.6f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(REQUEST_CODE_IMAGES)
    }

    private fun launchFilePicker() {
        // Asks for any MIME type that can be opened as a stream and is stored on the device.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, REQUEST_CODE_FILES)
    }

    /**
     * Compression runs on the IO scheduler and results arrive on the UI thread. Loading is shown
     * on subscribe, and every end state, including an error, hides it again. Only Finish leads to
     * an upload.
     */
    private fun compressFile(uri: Uri) {
        fileCompressor.compressFile(uri)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { androidView?.displayLoading(true) }
            .subscribe({
                Timber.v(it.toString())
                when (it) {
                    is FileCompressor.CompressState.Start -> androidView?.displayLoading(true)
                    is FileCompressor.CompressState.Error -> {
                        Timber.tag("compressFile").e(it.error)
                        androidView?.displayLoading(false)
                    }
                    is FileCompressor.CompressState.Finish -> {
                        androidView?.displayLoading(false)
                        uploadFile(it.compressedFile)
                    }
                    FileCompressor.CompressState.Canceled -> {
                        Timber.i("FileCompressor.CompressState.Canceled")
                        androidView?.displayLoading(false)
                    }
                }
            }, {
                Timber.tag("compressFile").e(it)
                androidView?.displayLoading(false)
            }).add()
    }

    private fun uploadFile(file: File) {
        val fileUtils = FileUtils(requireContext())
        if (fileUtils.isValidSize(file)) {
            // Whatever text is in the input at that moment is sent with the file. An empty string
            // is used when the view or its content is absent.
            vm.checkFileAndSend(androidView?.messageContent().orEmpty(), file)
        } else {
            // Files that fail the size check are rejected with a toast, and nothing is sent.
            displayToastError(R.string.classrooms_chat_attachment_file_exceeds_size_allowed)
        }
    }

    /**
     * message is a string resource id, not literal text.
     */
    private fun displayToastError(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Subscriptions end first, so no emission reaches the view after this point. The view
        // reference is dropped last.
        disposables.clear()
        requireActivity().closeKeyboard()
        super.onDestroyView()
        // Pairs with the Stop sent in onViewCreated, but is sent even when that method returned
        // early.
        chatsHomeEventBus.accept(ChatsHomeStatus.Start)
        androidView = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, and unknown request codes give a null uri, which is also
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            val uri = when (requestCode) {
                REQUEST_CODE_IMAGES -> Matisse.obtainResult(data)[0]
                REQUEST_CODE_FILES -> data?.data
                else -> null
            }
            uri?.run { compressFile(this) }
        }
    }

    /**
     * Ties a subscription to the current view's lifetime through disposables.
     */
    private fun Disposable.add() {
        this.addTo(disposables)
    }

    companion object {

        /**
         * Argument keys read in onCreate, and written by newInstance.
         */
        const val CHAT_ID = "chat.id"

        const val CHANNEL_ID = "channel.id"

        const val IS_GROUP = "is.group"

        /**
         * The two codes must differ so that onActivityResult can tell the pickers apart.
         */
        private const val REQUEST_CODE_IMAGES = 1001
        private const val REQUEST_CODE_FILES = 2002

        private val TAG = ChatFragment::class.java.simpleName

        /**
         * The only shown way to create the fragment with the arguments onCreate requires.
         */
        fun newInstance(chatId: String, channelId: String, isGroup: Boolean): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = bundleOf(
                CHAT_ID to chatId,
                CHANNEL_ID to channelId,
                IS_GROUP to isGroup
            )
            return fragment
        }
    }
}
