/*
 * Android view for the classrooms home screen: it inflates the fragment layout, shows the center's
 * name and avatar, and drives adding homework attachments. A tap on the add-homework button goes
 * through a storage-permission request, then checks the saved chat group id and the network before
 * opening a bottom-sheet picker of image or file sources. Callers plug in behaviour through
 * listener setters and push state in through updateUi and updateEvidenceUi, which share one
 * progress dialog and show result alerts. Both Rx subscriptions are added to the caller's
 * CompositeDisposable, so their lifetime follows that owner.
 */
package com.cyvafen.classrooms.home

import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsHomeFragmentBinding
import com.cyvafen.classrooms.evidences.AttachmentFilePickerItem
import com.cyvafen.classrooms.evidences.AttachmentFileType
import com.cyvafen.classrooms.evidences.EvidenceAttachmentError
import com.cyvafen.classrooms.evidences.EvidencesUiModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.ui.ProgressDialogBar
import com.tbruyelle.rxpermissions3.RxPermissions
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * Which controls are shown depends on isClassrooms and isLearnUser, and organization data depends
 * on the preference flags read in loadOrganizationData.
 */
class ClassroomsHomeAndroidView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    private val classroomsPrefs: IClassroomsPrefs,
    private var babyPrefs: IBabyPrefs,
    private val rxPermissions: RxPermissions,
    private val networkUtils: NetworkUtils,
    private val parentDisposables: CompositeDisposable,
    private val childFragmentManager: FragmentManager,
    private val progressDialogBar: ProgressDialogBar,
    private val isLearnUser: Boolean,
    private val isClassrooms: Boolean,
) : ClassroomsHomeView {

    /**
     * Listeners start as no-op lambdas, so events raised before a setter is called are dropped
     * without error.
     */
    private var onAddAttachmentListener: (fileType: AttachmentFileType) -> Unit = {}
    private var onLogErrorListener: (data: EvidenceAttachmentError) -> Unit = {}
    private var onRetryUploadListener: () -> Unit = {}
    private var onRetryGetUserDataListener: () -> Unit = {}
    private var onShowToastError: (messageId: Int) -> Unit = {}

    private val binding =
        ClassroomsHomeFragmentBinding.inflate(inflater, group, false)
    /**
     * Nullable because clear() drops the adapter, and every later use goes through a safe call.
     */
    private var attachmentPickerAdapter: GroupieAdapter? = GroupieAdapter()

    /**
     * Property initializers run top to bottom, so binding (read through the context getter) and
     * the adapter must stay declared above this dialog.
     */
    private val attachmentFileSourceDialog: MaterialDialog =
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            attachmentPickerAdapter?.let { customListAdapter(it) }
        }

    override val viewRoot: View
        get() = binding.root

    private val context: Context
        get() = viewRoot.context

    /**
     * Runs after all property initializers, so the dialog and adapter already exist when the
     * picker items are added.
     */
    init {
        initAttachmentsPickerDialog()
        // The button shows only on the classrooms screen for users who are not learn users.
        binding.btnAddHomework.isVisible = isClassrooms && !isLearnUser
        loadOrganizationData()

        // For each click, RxPermissions asks for READ_EXTERNAL_STORAGE and emits whether it is
        // granted.
        binding.btnAddHomework.clicks()
            .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE))
            .subscribe { isGranted ->
                val chatGroupId = classroomsPrefs.chatGroupId
                // The chat group id is checked before permission or network. A missing id asks for
                // user data again and shows an error, even if permission was granted.
                if (chatGroupId.isNullOrEmpty()) {
                    onRetryGetUserDataListener()
                    onShowToastError(R.string.classrooms_homework_invalid_data)
                } else if (networkUtils.isNetworkAvailable) {
                    if (isGranted) {
                        showAddAttachmentDialog()
                    } else {
                        // On a denial a second request is made, and the picker opens only if that
                        // one succeeds.
                        requestReadPermissions()
                    }
                } else {
                    displayToastInternetError()
                }
            }.addTo(parentDisposables)
    }

    /**
     * Each call updates the sync progress dialog. When syncCompleted is set, the picker opens if a
     * chat group id is now saved, or an error is shown if not.
     */
    override fun updateUi(uiModel: ClassroomHomeUiModel) {
        loading(uiModel.loading)
        if (uiModel.syncCompleted) {
            val chatGroupId = classroomsPrefs.chatGroupId
            if (chatGroupId.isNullOrEmpty().not()) {
                showAddAttachmentDialog()
            } else {
                onShowToastError(R.string.classrooms_homework_invalid_data)
            }
        }
        // Runs on every update, so name and avatar follow any preference values changed by the
        // sync.
        loadOrganizationData()
    }

    /**
     * Each flag is checked on its own, so one model with both error and success set shows both
     * alerts. Any exception thrown while showing dialogs is logged instead of being passed on.
     */
    override fun updateEvidenceUi(uiModel: EvidencesUiModel) {
        Timber.tag("Data").i(uiModel.toString())
        try {
            // This uses the same progressDialogBar as loading(), so an upload and a sync share one
            // dialog, and either can dismiss it.
            if (uiModel.loading) {
                showProgressDialog(context.getString(R.string.classrooms_homework_uploading))
            } else {
                progressDialogBar.dismiss()
            }
            if (uiModel.unsupportedFileType) {
                showFileNotSupportedError()
            }
            if (uiModel.error) {
                // Error details are passed to the logging listener only when present. The retry
                // alert is shown either way.
                uiModel.attachmentErrorData?.let {
                    onLogErrorListener(it)
                }
                showUploadErrorAlert()
            }
            if (uiModel.success) {
                showUploadSuccessAlert()
            }
        } catch (e: java.lang.Exception) {
            Timber.tag("ClassroomsHomeView").e(e)
        }
    }

    /**
     * The message goes to the dialog through its arguments under "key_message", and the dialog's
     * own tag is used for the show.
     */
    private fun showProgressDialog(message: String) {
        progressDialogBar.arguments = bundleOf(
            "key_message" to message
        )
        progressDialogBar.show(childFragmentManager, progressDialogBar.getTag())
    }

    /**
     * Uses the "not sent" title with a single button that only closes the dialog.
     */
    private fun showFileNotSupportedError() {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.classrooms_homework_no_sent_title))
            .setMessage(context.getString(R.string.classrooms_homework_type_no_supported_msg))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.classrooms_homework_sent_action), null)
            .show()
    }

    private fun showUploadSuccessAlert() {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.classrooms_homework_sent_title))
            .setMessage(context.getString(R.string.classrooms_homework_sent_msg))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.classrooms_homework_sent_action), null)
            .show()
    }

    /**
     * The positive button calls the retry listener, and the negative button only closes the alert.
     */
    private fun showUploadErrorAlert() {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.classrooms_homework_no_sent_title))
            .setMessage(context.getString(R.string.classrooms_homework_no_sent_msg))
            .setCancelable(false)
            .setPositiveButton(
                context.getString(R.string.classrooms_homework_no_sent_positive_action)
            ) { _, _ ->
                onRetryUploadListener()
            }
            .setNegativeButton(
                context.getString(R.string.classrooms_homework_no_sent_negative_action),
                null
            )
            .show()
    }

    override fun loading(isLoading: Boolean) {
        if (isLoading) {
            showProgressDialog(context.getString(R.string.classrooms_homework_sync_data))
        } else {
            progressDialogBar.dismiss()
        }
    }

    /**
     * Two options, image and file. Each reports its type to the add-attachment listener and then
     * closes the sheet.
     */
    private fun initAttachmentsPickerDialog() {
        listOf(
            AttachmentFilePickerItem(
                icon = R.drawable.classrooms_chat_attachment_image_type,
                label = R.string.classrooms_chat_add_attachments_source_image,
                onOptionClickListener = {
                    onAddAttachmentListener(AttachmentFileType.IMAGE)
                    attachmentFileSourceDialog.dismiss()
                }
            ),
            AttachmentFilePickerItem(
                icon = R.drawable.classrooms_chat_attachment_file_type,
                label = R.string.classrooms_chat_add_attachments_source_file,
                onOptionClickListener = {
                    onAddAttachmentListener(AttachmentFileType.FILE)
                    attachmentFileSourceDialog.dismiss()
                }
            )
        ).apply {
            // The adapter is null only after clear(), and this runs only from init.
            attachmentPickerAdapter?.addAll(this)
        }
    }

    /**
     * The fallback request after a denial. A second denial does nothing further.
     */
    private fun requestReadPermissions() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { isGranted ->
                if (isGranted) {
                    showAddAttachmentDialog()
                }
            }.addTo(parentDisposables)
    }

    private fun showAddAttachmentDialog() {
        // Prevents a second show when both a click and a completed sync try to open the picker.
        if (attachmentFileSourceDialog.isShowing.not())
            attachmentFileSourceDialog.show()
    }

    private fun displayToastInternetError() {
        Toast.makeText(
            context,
            context.getString(R.string.classrooms_chat_no_internet_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun loadOrganizationData() {
        // Name and avatar are set only for classrooms members whose baby is a classrooms baby, or
        // for learn users. Otherwise the views keep their layout defaults.
        if ((classroomsPrefs.isClassroomsMember && babyPrefs.isClassroomsBaby) || isLearnUser) {
            binding.classroomName.text = classroomsPrefs.centerName
            val image = classroomsPrefs.centerAvatar
            // Glide caches the transformed result on disk, circle-crops the image and falls back
            // to the organization placeholder if loading fails.
            Glide.with(context)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(com.cyvafen.utilitiesandroid.R.drawable.empty_state_organization)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.classroomAvatar)
        }
    }

    /**
     * Removes the container's child views and releases the picker adapter. Listeners and the
     * parent disposables are left alone.
     */
    override fun clear() {
        binding.container.removeAllViews()
        attachmentPickerAdapter?.clear()
        attachmentPickerAdapter = null
    }

    /**
     * Each setter replaces the previous listener, so only one listener per event is kept.
     */
    fun onAddAttachmentListener(listener: (fileType: AttachmentFileType) -> Unit) {
        onAddAttachmentListener = listener
    }

    fun onLogUploadError(listener: (data: EvidenceAttachmentError) -> Unit) {
        onLogErrorListener = listener
    }

    fun onRetryUploadListener(listener: () -> Unit) {
        onRetryUploadListener = listener
    }

    fun onRetryGetUserData(listener: () -> Unit) {
        onRetryGetUserDataListener = listener
    }

    /**
     * The listener receives a string resource id, and it is also used for the missing chat group
     * id error.
     */
    fun onShowInvalidUserError(listener: (messageId: Int) -> Unit) {
        onShowToastError = listener
    }

    companion object
}
