package com.cyvafen.interactors.milestones

import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.milestones.MilestoneDetail

import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Loads a [MilestoneDetail] from [MilestoneService]
 *
 * @property milestoneService the service to load the Milestone Detail
 * @property userPrefs User & Baby preferences
 */
class GetMilestoneDetailInteractor(
	private val userPrefs: IUserPrefsV2,
	private val milestoneService: MilestoneService
) : BaseInteractor<GetMilestoneDetailInteractor.Params, GetMilestoneDetailInteractor.Result>() {

	/**
	 * Each emitted Params makes a new request, using the access token and language as they are at
	 * that moment.
	 */
	data class Params(val milestoneId: Int)

	/**
	 * The possible Results from our [transformer]
	 * @param Failure if an error [e] occurs when attempting to load our milestone detail
	 * @param InProgress if we are loading our milestone detail
	 * @param Success we loaded our milestone detail successfully
	 */
	sealed class Result {
		data class Failure(private val e: Throwable) : Result()
		object InProgress : Result()
		data class Success(val milestoneDetail: MilestoneDetail) : Result()
	}

	/**
	 * ObservableTransformer to load a [MilestoneDetail]
	 *
	 * @emits InProgress while we are loading a milestone detail set
	 * @emits Success with [MilestoneDetail] if we successfully load our milestone detail
	 * @emits Failure if we are unable to load our milestone detail
	 *
	 */

	override val transformer = ObservableTransformer<Params, Result> { paramsObservable ->
		paramsObservable.flatMapSingle { params ->
			milestoneService.getMilestoneDetail(
				"Token token=${userPrefs.accessToken}",
				params.milestoneId,
				userPrefs.getLanguage()
			)
				.map {
					it.data
				}
				.map {
					// Errors from each request are caught inside flatMapSingle, so a failure emits
					// one Failure and later Params still get a request. InProgress is
					// emitted once at subscription, not for each request. No scheduler is set
					// here, so the caller chooses the threads.
					Result.Success(it.milestone) as Result
				}
				.onErrorReturn(Result::Failure)
		}
			.onErrorReturn(Result::Failure)
			.startWithItem(Result.InProgress)
	}

}
