/*
 * Sends the user's selected completed milestones to the milestone service, one request per
 * package, and turns the outcomes into a stream of Success or Failure. Packages with no selected
 * ids are dropped and the rest become answer lists. Each package's request runs through
 * flatMapSingle, so several can be in flight at once and results arrive in completion order.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.api.MilestoneService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.milestones.body.Answer
import com.cyvafen.model.milestones.body.DataListBody
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.toObservable

class UpdateMilestonesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneService
) {

    /**
     * Emits one Success per non-empty package, and an empty or all-empty map completes without
     * emitting. On the first error, one Failure is emitted and the stream completes, so later
     * packages report nothing. For example, three packages where one fails can give Success,
     * Failure.
     */
    fun updateMilestones(milestones: Map<Int, List<Int>>): Observable<Result> =
        milestones.filterValues { it.isNotEmpty() } // Filters "Empty" packages, no activities selected
            .map { entry ->
                entry.key to entry.value // packageId to milestoneIds
                    .map { Answer(it) }  // milestoneIds to answers
            }
            .toObservable()
            .flatMapSingle { (packageId, answers) ->
                milestoneService.updateCompletedMilestones(
                    bearer_key = userPrefs.getToken(),
                    babyId = babyPrefs.babyId,
                    skillId = packageId,
                    dataListBody = DataListBody(answers = answers)
                ).map<Result> { Result.Success } // Map response to "Success"
            }
            .onErrorReturn { Result.Failure } // If any of the previous packages fails, returns "Failure"

    /**
     * Neither case carries data, so callers only learn whether a package succeeded, not which
     * package it was.
     */
    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }
}
