/*
 * Fetches one page of the classroom feed for the current baby and wraps it in a Result, turning
 * any error into Failure instead of propagating it.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.classrooms.FeedItem
import io.reactivex.rxjava3.core.Single

class GetFeedPageInteractor(
        private val classroomsService: ClassroomsService,
        private val userPrefs: IUserPrefsV2,
        private val babyPrefs: IBabyPrefs
) {

    private var perPage = 10

    fun getFeedPage(page: Int): Single<Result> {
        return classroomsService.getFeed(userPrefs.getToken(),
                babyPrefs.babyId, page, perPage, userPrefs.language)
                .map {
                    val data = it.data
                    val meta = it.meta
                    val total = meta?.total ?: 0
                    var next: Int? = null
                    // A next page is offered only while page times perPage is below the total: for
                    // example, page 2 with 10 per page and a total of 25 gives 20 < 25, so next is
                    // 3, while a total of 20 gives null. A missing meta or total counts as 0, so
                    // next is null.
                    if (page * perPage < total) {
                        next = page + 1
                    }
                    Result.Success(next, data) as Result
                }.onErrorReturn({
                    Result.Failure(it)
                })
    }

    sealed class Result {
        data class Success(val next: Int?, val items: List<FeedItem>) : Result()
        data class Failure(val t: Throwable) : Result()
    }

    companion object
}
