/*
 * Backs a master class detail screen. It loads the detail from the repository on the IO
 * dispatcher, builds an optional workbook ebook, and publishes each new state through updateState,
 * which assigns uiState and emits it on the main dispatcher. One-off effects go out through a
 * separate shared flow. Two Rx subscriptions made at construction reload the detail when lives
 * reach zero or a purchase event arrives, using the ids kept in uiState. Saving a lesson spends a
 * life for non-premium users and records the last seen lesson per master class in user prefs.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.masterclasses.MasterClassRepository
import com.cyvafen.catalog.v2.masterclasses.feedback.MasterClassEffect
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.LessonUpdateRequest
import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.MasterClassFeedback
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus
import com.cyvafen.utilitiesandroid.filedownloader.PdfFileDownloader
import com.cyvafen.utilitiesandroid.leanplum.factories.LeanPlumLivesBannerFactory
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class MasterClassDetailViewModel(
    private val masterClassRepository: MasterClassRepository,
    private val userExperienceHelper: UserExperienceHelper,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val vidasStore: IVidasStore,
    private val disposables: CompositeDisposable,
    private val pdfFileDownloader: PdfFileDownloader,
    private val leanPlumLivesBannerFactory: LeanPlumLivesBannerFactory,
    private val inAppPurchaseEventBus: InAppPurchaseEventBus,
) : ViewModel() {

    /**
     * Latest known state, which the loaders copy from. Most writes go through updateState, so it
     * changes only once that main-dispatcher coroutine runs.
     */
    var uiState = DetailState(loading = true, livesBanner = null)
    private val _effect = MutableSharedFlow<MasterClassEffect>()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<DetailState> = _state.asStateFlow()
    /**
     * With the default MutableSharedFlow settings there is no replay, so an effect emitted while
     * nothing collects is lost.
     */
    val effect: SharedFlow<MasterClassEffect> get() = _effect.asSharedFlow()

    init {
        // When the user runs out of lives, flag it and reload the detail
        vidasStore.remainingVidasChanges().subscribe {
            // Only a count of exactly 0 triggers anything; every other count is ignored.
            when (it) {
                0 -> {
                    // uiState is assigned right away rather than only through updateState, so the
                    // reload's uiState.copy already carries lockLessons = true.
                    uiState = uiState.copy(lockLessons = true)
                    updateState(uiState)
                    masterClassDetail(uiState.masterClassId, uiState.thumbnailFlowId)
                }
            }
        }.addTo(disposables)

        // Any purchase event reloads the detail, so contentLock is recomputed from the current
        // premium flag.
        inAppPurchaseEventBus.consume().subscribe {
            masterClassDetail(uiState.masterClassId, uiState.thumbnailFlowId)
        }.addTo(disposables)
    }

    fun masterClassDetail(masterClassId: Int, thumbnailFlowId: Int) {
        viewModelScope.launch(ioDispatcher) {
            // Each emission is handled on its own: every success replaces the detail state, and
            // every failure logs and posts Close.
            masterClassRepository.getMasterClassDetailById(masterClassId, thumbnailFlowId).collect {
                it.onSuccess { masterClass ->
                    Timber.v(masterClass.toString())
                    val ebook = initEbook(
                        masterClassId = masterClassId,
                        workbookFile = masterClass.workbookFile,
                        workbookThumbnail = masterClass.workbookThumbnail
                    )
                    // The copy keeps fields not passed here, such as lockLessons and
                    // deeplinkLessonId. contentLock is true for any user who is not Learn premium.
                    updateState(
                        uiState.copy(
                            false,
                            masterClass,
                            false,
                            contentLock = !userExperienceHelper.isLearnPremiumUser,
                            ebook = ebook,
                            masterClassId = masterClassId,
                            thumbnailFlowId = thumbnailFlowId
                        )
                    )
                }
                    .onFailure {
                        Timber.tag("masterClassDetailById").e(it)
                        // A failed load closes the screen rather than showing an error state.
                        postEffect(MasterClassEffect.Close)
                    }
            }
        }
    }

    private fun initEbook(
        masterClassId: Int,
        workbookFile: String?,
        workbookThumbnail: String?
    ): Ebook? {
        // Both values must be present. For example, a workbook file with a null thumbnail gives
        // null, and downloadGuideBook then does nothing.
        return if (workbookFile != null && workbookThumbnail != null) {
            Ebook(
                masterClassId = masterClassId,
                pdfUrl = workbookFile,
                thumbnail = workbookThumbnail
            )
        } else {
            null
        }
    }

    fun sendMasterClassFeedback(masterClassFeedback: MasterClassFeedback) {
        viewModelScope.launch(ioDispatcher) {
            masterClassRepository.sendMasterClassFeedback(masterClassFeedback).collect {
                it.onSuccess { sendFeedbackResponse ->
                    Timber.v(sendFeedbackResponse.toString())
                    // Success and failure post the same effect, so the feedback UI closes whatever
                    // the outcome.
                    postEffect(MasterClassEffect.CloseFeedbackEffect)
                }.onFailure { postEffect(MasterClassEffect.CloseFeedbackEffect) }
            }
        }
    }

    fun clearState() {
        // The reset goes through updateState, so it takes effect asynchronously on the main
        // dispatcher.
        updateState(DetailState(true, null, false, 0, true, null))
    }

    private fun spendLifeLesson(lessonId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Lessons from all modules are flattened. If no detail is loaded, the list stays empty
            // and no life is spent.
            val allLessons: MutableList<Lesson> = arrayListOf()
            uiState.masterClassDetail?.modules?.forEach { module ->
                allLessons.addAll(module.lessons)
            }

            val lessonMatch: Lesson? = allLessons.firstOrNull { it.id == lessonId }

            if (lessonMatch != null) {
                // A life is spent only when the flag equals false.
                if (lessonMatch.dapLifesChecked == false) {
                    masterClassRepository.spendLife(lessonId).collect { result ->
                        if (result.isSuccess) {
                            // After a successful spend, the lives store config is fetched again on
                            // the main dispatcher.
                            viewModelScope.launch(mainDispatcher) { vidasStore.fetchConfig() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job. The result is otherwise ignored, and a failure gets no handling
     * here.
     */
    fun masterClassView(lessonUpdateRequest: LessonUpdateRequest, lessonId: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            masterClassRepository.masterClassViewed(lessonUpdateRequest, lessonId).collect {
                it.onSuccess {
                }
            }
        }

    fun saveLesson(lessonId: Int) {
        // Premium users skip spending a life, but their seen lesson is still recorded below.
        if (!userExperienceHelper.isLearnPremiumUser) {
            spendLifeLesson(lessonId)
        }
        uiState.masterClassDetail?.let {
            // This is a read-modify-write keyed by master class id, assigned back so that prefs
            // store the change. For example, detail 12 and lesson 40 store 12 -> 40, and
            // lastLesson(12) then returns 40.
            val allLessons = userPrefs.allSeenLessons
            allLessons[it.id] = lessonId
            userPrefs.allSeenLessons = allLessons
        }
    }

    fun setDeeplinkLessonId(lessonId: Int) {
        // Assigned synchronously, so getDeeplinkId sees the new value at once, before the emit
        // runs.
        uiState = uiState.copy(deeplinkLessonId = lessonId)
        updateState(uiState)
    }

    fun getDeeplinkId() = uiState.deeplinkLessonId

    /**
     * Without a saved lesson this falls back to the first module's first lesson id; it throws if the
     * detail is not loaded or has no modules or lessons.
     */
    fun lastLesson(masterClassId: Int): Int {
        return userPrefs.allSeenLessons[masterClassId]
            ?: uiState.masterClassDetail!!.modules.first().lessons.first().id
    }

    private fun updateState(state: DetailState) {
        // Assignment and emission happen together in a main-dispatcher coroutine, so the state
        // flow and uiState end up matching.
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    private fun postEffect(effect: MasterClassEffect) =
        viewModelScope.launch(mainDispatcher) { _effect.emit(effect) }

    fun downloadGuideBook() {
        // Does nothing until a loaded detail has produced an ebook.
        uiState.ebook?.let {
            viewModelScope.launch(ioDispatcher) {
                pdfFileDownloader.downloadFile(it.pdfUrl)
            }
        }
    }

    override fun onCleared() {
        // Clearing disposes both subscriptions made in init, so they can no longer reload the
        // detail once the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
