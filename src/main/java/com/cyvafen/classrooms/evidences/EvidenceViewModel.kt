/*
 * Uploads a student's evidence file to an S3 bucket and then registers the uploaded key with the
 * backend, publishing each step to the UI through LiveData of EvidencesUiModel. Callers must run
 * initSetUp first, because it builds the S3 clients and loads the allowed extensions that
 * checkFileAndSend filters on. checkFileAndSend reads the group id, sets filename and
 * lastUploadFile, and runs sendFile on the io scheduler. On success it calls sendAttachments,
 * which reuses the stored groupId. Every Rx subscription goes into the shared CompositeDisposable,
 * and onCleared clears it, which also cancels any transfer still running.
 */
package com.cyvafen.classrooms.evidences

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.api.S3Endpoint
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.classrooms.GetFileTypesInteractor
import com.cyvafen.interactors.classrooms.SendEvidenceInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.FileUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.io.File
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

/**
 * Holds upload state across calls. groupId, filename and lastUploadFile are overwritten by each
 * checkFileAndSend, and later steps (sendAttachments, retry, analytics, error data) read whatever
 * the latest call left there.
 */
class EvidenceViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val sendEvidenceInteractor: SendEvidenceInteractor,
    private val getFileTypesInteractor: GetFileTypesInteractor,
    private val classroomPref: IClassroomsPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val context: Context
) : ViewModel() {

    /**
     * Both S3 fields stay null unless initSetUp reached initAws. While they are null, the safe
     * calls in sendFile start no transfer, and its observable emits nothing.
     */
    private var s3Client: AmazonS3Client? = null
    private var awsS3TransferUtility: TransferUtility? = null
    /**
     * Starts empty and is filled only by a successful getFileTypes, so until then checkFileAndSend
     * reports every file as an unsupported type.
     */
    val allowedAttachmentFileTypes: MutableList<String> = mutableListOf()
    /**
     * Read from prefs on each checkFileAndSend call; sendAttachments depends on that earlier read.
     */
    private var groupId: String? = null
    /**
     * Set only once a file passes the extension check; onRetryUploadFile, the analytics event and
     * the API error data all read it.
     */
    private var lastUploadFile: File? = null

    private val uiStateLiveData = MutableLiveData<EvidencesUiModel>()
    val uiState: LiveData<EvidencesUiModel> get() = uiStateLiveData
    var filename: String = ""
        private set

    /**
     * Prebuilt state for a file whose extension is not in allowedAttachmentFileTypes.
     */
    private val typeNotSupportedError =
        EvidencesUiModel(
            loading = false,
            unsupportedFileType = true
        )

    private val startWithLoading =
        EvidencesUiModel(
            loading = true,
            error = false
        )

    /**
     * Used when no chat group id is available, so neither the upload nor the API call is
     * attempted.
     */
    private val uploadError =
        EvidencesUiModel(
            loading = false,
            success = false,
            error = true
        )

    /**
     * The AWS clients and the type list are set up only when isOnlyClassroomsAndNoPremium is true;
     * in any other case both stay unset.
     */
    fun initSetUp() {
        if(userExperienceHelper.isOnlyClassroomsAndNoPremium){
            initAws()
            getFileTypes()
        }
    }

    /**
     * Configures an HTTPS client with 5 retries and 35000 ms connect and socket timeouts, then
     * wraps it in a TransferUtility bound to the same client.
     */
    private fun initAws(){
        val clientConfig = ClientConfiguration().apply {
            protocol = Protocol.HTTPS
            maxErrorRetry = 5
            maxConnections = 12000
            connectionTimeout = 35000
            socketTimeout = 35000
        }

        val awsKey = context.resources.getString(R.string.s3_secret_key)
        val awsSecret = context.resources.getString(R.string.s3_access_key)
        val awsCredentials = BasicAWSCredentials(awsSecret, awsKey)
        // Uses the region stored in prefs, and us-east-1 when that pref is null.
        val awsRegion = classroomPref.chatBucketRegion ?: "us-east-1"
        s3Client = AmazonS3Client(awsCredentials, Region.getRegion(awsRegion), clientConfig)
        // Hands the new client to S3Endpoint.applyTo before the TransferUtility is built around
        // it.
        s3Client?.let(S3Endpoint::applyTo)

        awsS3TransferUtility = TransferUtility.builder()
            .context(context)
            .s3Client(s3Client)
            .build()
    }


    /**
     * Runs in this order: group id check, extension check, loading state, upload, then
     * sendAttachments on success. A failure at any step ends in an error state instead of the next
     * step.
     */
    fun checkFileAndSend(fileToUpload: File) {
        groupId = classroomPref.getChatGroupId()
        if(groupId.isNullOrEmpty()){
            uploadUserDataErrorEvent()
            uiStateLiveData.value = uploadError
            return
        }

        // The match is exact and case-sensitive on the text after the last dot: "PDF" does not
        // match "pdf", and a name with no dot has an empty extension.
        if (allowedAttachmentFileTypes.contains(fileToUpload.extension)) {

            uiStateLiveData.value = startWithLoading
            lastUploadFile = fileToUpload

            // Prefixing the current epoch milliseconds keeps object keys distinct across uploads.
            // For example, photo.jpg becomes something like 1234_photo.jpg.
            filename = Calendar.getInstance().timeInMillis.toString() + "_" + fileToUpload.name
            sendFile(filename, fileToUpload)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ result ->
                    when (result) {
                        is ResultUploadAttachment.Success -> {
                            Timber.v("Upload state: ${result.fileUrl}")
                            onFileUploadEvent(EventParam.CLASSROOMS_AWS.value)
                            // Passes the S3 key with a leading slash as the only attachment. For
                            // example, key evidence/1234_a.pdf becomes "/evidence/1234_a.pdf".
                            sendAttachments(arrayOf("/${result.fileUrl}").toMutableList())

                        }
                        is ResultUploadAttachment.Failure -> {
                            Timber.tag("checkFileAndSend").e(result.error)
                            attachmentErrorEvent(
                                EvidenceAttachmentError(
                                    fileName = filename,
                                    path = fileToUpload.absolutePath,
                                    file = fileToUpload,
                                    awsError = true,
                                    apiError = false,
                                    errorMsg = result.error.toString()
                                )
                            )
                        }
                    }
                }, { error ->
                    attachmentErrorEvent(
                        EvidenceAttachmentError(
                            fileName = filename,
                            path = fileToUpload.absolutePath,
                            file = fileToUpload,
                            awsError = true,
                            apiError = false,
                            errorMsg = error.toString()
                        )
                    )
                    Timber.tag("checkFileAndSend").e(error)

                }).addTo(disposable)
        } else {
            Timber.v("Return file type error")
            uiStateLiveData.value = typeNotSupportedError
        }
    }

    /**
     * Ends the loading state and carries the failed file's details, so the UI can offer a retry.
     */
    private fun attachmentErrorEvent(evidence: EvidenceAttachmentError) {
        uiStateLiveData.value = EvidencesUiModel(loading = false, error = true, attachmentErrorData = evidence)
    }


    /**
     * Public, but it needs groupId from an earlier checkFileAndSend; calling it first takes the
     * uploadError path.
     */
    fun sendAttachments(attachments: MutableList<String>) {
        if(groupId.isNullOrEmpty()){
            uploadUserDataErrorEvent()
            uiStateLiveData.value = uploadError
            return
        }
        sendEvidenceInteractor.sendEvidence(attachments, groupId.toString())
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ result ->
                Timber.v("Send attachment result $result")
                // A successful submission therefore logs two events, one with the AWS host after
                // the upload and one with the API host here.
                onFileUploadEvent(EventParam.CLASSROOMS_API.value)
                uiStateLiveData.value =
                    EvidencesUiModel(
                        loading = false,
                        success = true,
                        error = false
                    )
            }, { error ->
                Timber.tag("sendAttachment").e(error)
                attachmentErrorEvent(
                    EvidenceAttachmentError(
                        fileName = filename,
                        path = lastUploadFile?.absolutePath.toString(),
                        file = lastUploadFile,
                        awsError = false,
                        apiError = true,
                        errorMsg = error.toString()
                    )
                )
            }).addTo(disposable)
    }


    /**
     * Reruns the whole check. The group id is read again and a fresh timestamp is taken, so the
     * retried upload goes to a new key.
     */
    fun onRetryUploadFile() {
        lastUploadFile?.let {
            checkFileAndSend(it)
        }
    }

    /**
     * Does nothing when no file is stored. It classifies the lowercased extension and reports the
     * file's size.
     */
    private fun onFileUploadEvent(host: String) {
        lastUploadFile?.let {
            val fileType = getFileType(it.extension.lowercase(Locale.ROOT))
            val fileSize = FileUtils(context).getFileSize(it)
            eventLogger.logEvent(
                AnalyticEvent.CLASSROOMS_SUBMIT_HOMEWORK,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                mapOf(
                    EventParam.FILE_TYPE to fileType,
                    EventParam.FILE_SIZE to fileSize,
                    EventParam.RESPONSE to EventParam.SUCCESS,
                    EventParam.HOST to host,
                    EventParam.SOURCE to EventParam.EVIDENCE_ATTACHMENT
                )
            )
        }
    }

    /**
     * The first matching list wins, so the order decides overlaps. mp4 gives "video" (VIDEO before
     * AUDIO), ppt and key give "document" (DOCUMENT before SLIDES), pptx gives "slide", and
     * anything else gives "file".
     */
    fun getFileType(extension: String): String {
        return when {
            IMAGE_TYPE.contains(extension) -> "image"
            PDF_TYPE.contains(extension) -> "pdf"
            VIDEO_TYPE.contains(extension) -> "video"
            DOCUMENT_TYPE.contains(extension) -> "document"
            AUDIO_TYPE.contains(extension) -> "audio"
            SLIDES_TYPE.contains(extension) -> "slide"
            else -> "file"
        }
    }


    /**
     * Wraps a TransferUtility upload in an Observable. Along the shown paths it emits a single
     * Success and completes, or it errors; it never emits Failure.
     */
    private fun sendFile(
        fileName: String,
        attachment: File
    ): Observable<ResultUploadAttachment> {
        return Observable.create { emitter ->
            // Set once progress reports every byte sent; a COMPLETED state without it is logged as an error event
            var uploadFileCompleted = false
            // Builds the key by dropping the first slash of the bucket path and appending the file
            // name. For example, "/evidence" plus 1234_a.pdf gives "evidence/1234_a.pdf"; this key
            // is also what Success carries.
            val ext = classroomPref.getEvidenceBucketPath()?.replaceFirst("/", "") + "/" + fileName
            val transferObserver: TransferObserver? =
                awsS3TransferUtility?.upload(classroomPref.chatBucketName, ext, attachment)

            // Runs on disposal, for example from onCleared. It detaches the listener before
            // cancelling, so no callbacks reach a disposed emitter.
            emitter.setCancellable {
                transferObserver?.let {
                    it.cleanTransferListener()
                    awsS3TransferUtility?.cancel(it.id)
                }
            }

            transferObserver?.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    when (state) {
                        // Completion is always treated as success; a missing full-progress report
                        // only adds an analytics event.
                        TransferState.COMPLETED -> {
                            if (!uploadFileCompleted) {
                                uploadCompleteWithErrorEvent()
                            }
                            emitter.onNext(ResultUploadAttachment.Success(ext))
                            emitter.onComplete()
                        }
                        // The isDisposed check keeps onError from firing after the subscriber is
                        // gone, such as when the cancellable itself triggered the CANCELED state.
                        TransferState.CANCELED, TransferState.FAILED -> {
                            if (!emitter.isDisposed) {
                                emitter.onError(Exception(state?.name))
                            }
                        }
                        else -> Timber.tag("AWS S3- Status").i(state.toString())
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Timber.tag("AWS S3- progress").i("$bytesCurrent - $bytesTotal")
                    // Any report where the two counts are equal marks completion, for example 5000
                    // of 5000 bytes.
                    if (bytesCurrent == bytesTotal) {
                        uploadFileCompleted = true
                    }
                }

                override fun onError(id: Int, ex: java.lang.Exception) {
                    if (!emitter.isDisposed) {
                        emitter.onError(ex)
                    }
                }

            })
            // Also writes the same file to the same bucket and key through the client. This call
            // blocks the subscribing thread, which is the io scheduler because of subscribeOn.
            s3Client?.putObject(classroomPref.chatBucketName, ext, attachment)
            Timber.tag("Evidence-Path").v(ext)
        }
    }

    /**
     * Called only when the group id is null or empty; toString records a null id as the text
     * "null".
     */
    private fun uploadUserDataErrorEvent(){
        eventLogger.logEvent(
            AnalyticEvent.CLASSROOMS_SUBMIT_HOMEWORK,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to EventParam.EVIDENCE_ATTACHMENT,
                EventParam.GROUP_ID to groupId.toString()
            )
        )
    }

    /**
     * Logged when S3 reports COMPLETED without a progress callback that reached the total byte
     * count.
     */
    internal fun uploadCompleteWithErrorEvent() {
        eventLogger.logEvent(
            AnalyticEvent.UPLOAD_COMPLETE_WITH_ERROR,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to EventParam.EVIDENCE_ATTACHMENT)
        )
    }

    /**
     * Replaces the list only on Success. A Failure result or a stream error leaves the previous
     * contents, which may still be empty.
     */
    fun getFileTypes(){
        getFileTypesInteractor.getFileTypes()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ result ->
                Timber.v(result.toString())
                if(result is GetFileTypesInteractor.Result.Success){
                    allowedAttachmentFileTypes.clear()
                    allowedAttachmentFileTypes.addAll(result.fileTypes)
                }else if (result is GetFileTypesInteractor.Result.Failure){
                    Timber.tag("getFileTypes").e(result.error)
                }
            }, { error ->
                Timber.tag("getFileTypes").e(error)
            }).addTo(disposable)
    }

    /**
     * Clearing the disposable ends every pending subscription from this class, which runs
     * sendFile's cancellable for any transfer in flight.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Outcome of one upload attempt. Success carries the S3 key without a leading slash.
     */
    sealed class ResultUploadAttachment {
        data class Success(val fileUrl: String) : ResultUploadAttachment()
        data class Failure(val error: Throwable) : ResultUploadAttachment()
    }

    companion object {
        private val FILE_FORMAT_NOT_ALLOWED =  R.string.classrooms_chat_attachment_file_not_allowed

        /**
         * These lists are used only for analytics categories in getFileType, not for deciding
         * which uploads are allowed. Some extensions appear in more than one list, and
         * getFileType's check order resolves them.
         */
        private val IMAGE_TYPE =  mutableListOf("jpeg" , "jpg" , "png")
        private val PDF_TYPE =  mutableListOf("pdf")
        private val VIDEO_TYPE =  mutableListOf("mp4" , "avi" , "flv" , "wmv" , "mov")
        private val DOCUMENT_TYPE =  mutableListOf("doc" , "xls" , "ppt" , "key")
        private val SLIDES_TYPE =  mutableListOf("ppt" , "pptx" , "key")
        private val AUDIO_TYPE =  mutableListOf("mp3" , "mpeg-4" , "mp4" , "m4a" , "aac" , "wav" , "wma" , "ogg")
    }
}
