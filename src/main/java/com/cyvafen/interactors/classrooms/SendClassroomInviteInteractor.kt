/*
 * Sends a classroom invite for a prospective teacher with the given name and email, and reports
 * only whether the request completed.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.ProspectUserBody
import com.cyvafen.model.classrooms.TeacherBody
import io.reactivex.rxjava3.core.Single

class SendClassroomInviteInteractor(
    private val classroomsService: ClassroomsService,
    private val userPrefs: IUserPrefsV2
) {

    fun sendInvite(
        name: String,
        email: String
    ): Single<Result> {
        val formattedInviteToken = "Token token=${userPrefs.accessToken}"
        val request = ProspectUserBody(
            TeacherBody(
                name = name,
                email = email
            )
        )
        // No defer is used here, so the request is built immediately with the access token read
        // now. Completion becomes Success, and any error becomes Failure, which drops the
        // throwable.
        return classroomsService.sendClassroomInvite(formattedInviteToken, request)
            .toSingleDefault(Result.Success as Result)
            .onErrorReturn { Result.Failure }
    }

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }
}
