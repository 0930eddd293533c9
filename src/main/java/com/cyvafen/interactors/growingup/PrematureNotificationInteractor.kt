/*
 * Turns each Params into a request that posts a premature notification for that baby id, passing a
 * string built from the stored access token. Each request emits InProgress first, then Success
 * when the call completes or Failure carrying the error, working on the io scheduler and
 * delivering on the ui scheduler.
 */
package com.cyvafen.interactors.growingup

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Interactor used to post a premature notification to the API
 * @param babyService implementation of [BabyService]
 * @param userPrefs implementation of [IUserPrefs]
 * @param schedulerProvider implementation of [SchedulerProvider]
 */
class PrematureNotificationInteractor(private val babyService: BabyService,
									  private val userPrefs: IUserPrefs,
									  private val schedulerProvider: SchedulerProvider) : BaseInteractor<PrematureNotificationInteractor.Params, PrematureNotificationInteractor.Result>() {

	sealed class Result {
		object InProgress : Result()
		data class Failure(val error: Throwable) : Result()
		object Success : Result()
	}

	data class Params(val babyId: Int)

	override val transformer = ObservableTransformer<Params, Result> {
		/**
		 * flatMap lets requests for successive Params overlap, so their results can interleave;
		 * errors are caught per request, so one failure does not end the stream.
		 */
		it.flatMap { views ->
			babyService.postPrematureNotification(
					"Token token=${userPrefs.accessToken}",
					views.babyId
			)
					.toSingleDefault(Result.Success as Result)
					.toObservable()
					.onErrorReturn(Result::Failure)
					.subscribeOn(schedulerProvider.io())
					.observeOn(schedulerProvider.ui())
					.startWithItem(Result.InProgress)
		}
	}
}
