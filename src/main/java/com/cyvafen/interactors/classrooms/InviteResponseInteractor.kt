/*
 * Sends an accept or deny answer for a classroom invite and reports the outcome as a Result. Both
 * public methods delegate to respondToInvite with a fixed status string. Completion of the service
 * call maps to the Success singleton, and any error maps to Failure, so the returned Single never
 * signals an error itself.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.InviteResponseBody
import io.reactivex.rxjava3.core.Single

class InviteResponseInteractor(
    private val classroomsService: ClassroomsService,
    private val userPrefs: IUserPrefsV2
) {

    fun acceptInvite(classroomId: Int, inviteId: Int): Single<Result> =
        respondToInvite(classroomId, inviteId, "classrooms_accepted")

    fun rejectInvite(classroomId: Int, inviteId: Int): Single<Result> =
        respondToInvite(classroomId, inviteId, "classrooms_denied")

    private fun respondToInvite(
        classroomId: Int,
        inviteId: Int,
        status: String
    ): Single<Result> {
        // The authorization header is built here directly from the stored access token in the
        // "Token token=" format.
        return classroomsService.respondToInvite(
            "Token token=${userPrefs.accessToken}",
            classroomId,
            inviteId,
            InviteResponseBody(status)
        ).toSingleDefault(Result.Success as Result)
            .onErrorReturn { Result.Failure(it) }
    }

    companion object {}

    sealed class Result {
        object Success: Result()
        data class Failure(val t: Throwable): Result()
    }
}
