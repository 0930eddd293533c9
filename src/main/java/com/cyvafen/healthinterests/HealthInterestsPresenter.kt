/*
 * Loads health interests and saves the user's choices through IHealthInterestsRepo, running repo
 * calls on the io scheduler and delivering results on the ui scheduler to the attached view. Each
 * save builds one InterestSetting per interest and sends nothing unless at least four are
 * selected. A successful save logs a HEALTH_INTEREST event to three providers before the view is
 * updated. Subscriptions go into the shared CompositeDisposable that stop clears, so attachView
 * must come before any call.
 */
package com.cyvafen.healthinterests

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.healthinterests.data.IHealthInterestsRepo
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.model.healthinterests.PostBody
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver

class HealthInterestsPresenter(
    private val eventLogger: IEventLogger,
    private val healthInterestsRepo: IHealthInterestsRepo,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : BasePresenterV2<HealthInterestsView>() {

    /**
     * On success progress hides and the grid is filled; on error progress hides and the grid stays
     * hidden with no message.
     */
    fun loadHealthInterests() {
        view.hideInterests()
        view.setLoadingIndicator(true)
        disposables.add(healthInterestsRepo.getHealthInterests()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(object : DisposableSingleObserver<List<Interest>>() {
                override fun onSuccess(interests: List<Interest>) {
                    view.setLoadingIndicator(false)
                    view.showInterests(interests)
                }

                override fun onError(e: Throwable) {
                    view.setLoadingIndicator(false)
                }
            }))
    }

    /**
     * Sends every interest, selected or not, so the server receives each one's flag.
     */
    fun saveInterests(interests: List<Interest>, source: Source) {
        var numSelected = 0
        val interestSettings: MutableList<InterestSetting> = ArrayList()

        interests.forEach {
            if (it.isSelected) {
                numSelected++
            }
            interestSettings.add(InterestSetting(it.id, it.isSelected))
        }

        // With 3 of 10 selected numSelected is 3, so the toast shows and no request is made; with
        // 4 of 10 all 10 settings are posted.
        if (numSelected < 4) {
            view.showSelectFourInterestsToast()
            return
        }
        view.setSavingText(true)
        disposables.add(healthInterestsRepo.saveHealthInterests(PostBody(interestSettings))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnComplete {
                val analyticsState: MutableSet<AnalyticProvider> = HashSet(2)
                analyticsState.add(AnalyticProvider.CYVAFEN)
                analyticsState.add(AnalyticProvider.MIXPANEL)
                analyticsState.add(AnalyticProvider.FIREBASE)
                val values = mapOf<EventParam, Any>(
                    EventParam.SOURCE to source.value
                )
                eventLogger.logEvent(AnalyticEvent.HEALTH_INTEREST, analyticsState, values
                )
            }
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    view.showInterestsSavedToast()
                    view.setSavingText(false)
                    view.closeScreen()
                }

                // On failure the screen stays open and the button reads save again.
                override fun onError(e: Throwable) {
                    view.showErrorSavingInterests()
                    view.setSavingText(false)
                }
            }))
    }

    /**
     * Same validation as the other overload, but each request carries a baby id and success does
     * not close the screen.
     */
    fun saveInterests(interests: List<Interest>, firstBabyId: Int, secondBabyId: Int, source: Source) {
        var numSelected = 0
        val interestSettings: MutableList<InterestSetting> = ArrayList()

        interests.forEach {
            if (it.isSelected) {
                numSelected++
            }
            interestSettings.add(InterestSetting(it.id, it.isSelected))
        }

        if (numSelected < 4) {
            view.showSelectFourInterestsToast()
            return
        }
        view.setSavingText(true)

        // A second id above zero means two children; 0 or a negative id takes the single save, so
        // ids 12 and 0 save only baby 12.
        if (secondBabyId > 0) {
            // andThen starts the second baby's save only after the first completes; if the first
            // fails, the second is never sent and onError runs.
            disposables.add(
                healthInterestsRepo.saveHealthInterests(PostBody(interestSettings), firstBabyId)
                    .andThen(
                        healthInterestsRepo.saveHealthInterests(PostBody(interestSettings), secondBabyId)
                    )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnComplete {
                        // Runs once after both saves finish, so a two-baby save logs a single
                        // event.
                        val analyticsState: MutableSet<AnalyticProvider> = HashSet(2)
                        analyticsState.add(AnalyticProvider.CYVAFEN)
                        analyticsState.add(AnalyticProvider.MIXPANEL)
                        analyticsState.add(AnalyticProvider.FIREBASE)
                        val values = mapOf<EventParam, Any>(
                            EventParam.SOURCE to source.value
                        )
                        eventLogger.logEvent(AnalyticEvent.HEALTH_INTEREST, analyticsState, values
                        )
                    }
                    .subscribeWith(disposableHealth())
            )
        } else { // 1 child
            disposables.add(healthInterestsRepo.saveHealthInterests(PostBody(interestSettings), firstBabyId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnComplete {
                    val analyticsState: MutableSet<AnalyticProvider> = HashSet(2)
                    analyticsState.add(AnalyticProvider.CYVAFEN)
                    analyticsState.add(AnalyticProvider.MIXPANEL)
                    analyticsState.add(AnalyticProvider.FIREBASE)
                    val values = mapOf<EventParam, Any>(
                        EventParam.SOURCE to source.value
                    )
                    eventLogger.logEvent(AnalyticEvent.HEALTH_INTEREST, analyticsState, values
                    )
                }
                .subscribeWith(disposableHealth())
            )
        }

    }

    /**
     * A fresh observer is built per call because a disposable observer can be subscribed only
     * once.
     */
    private fun disposableHealth() = object : DisposableCompletableObserver() {
        override fun onComplete() {
            view.showInterestsSavedToast()
            view.setSavingText(false)
        }

        override fun onError(e: Throwable) {
            view.showErrorSavingInterests()
            view.setSavingText(false)
        }
    }

    fun stop() {
        // clear disposes pending requests but keeps the composite usable, so later loads or saves
        // can still be added.
        disposables.clear()
    }
}
