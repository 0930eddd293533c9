/*
 * Checks an invite code with the user service and maps the response into
 * ClassroomsCodeValidationData for display, without writing any preferences. Request errors and
 * errors thrown while reading the response both become Result.Failure, so the returned Single does
 * not signal an error.
 */
package com.cyvafen.interactors.onboarding

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.onboarding.ClassroomsCodeValidationData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ValidateCodeInviteInteractor @Inject constructor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService) {

    sealed class Result {
        data class Success(val classroomsData: ClassroomsCodeValidationData) : Result()
        data class Failure(val t: Throwable) : Result()
    }

    /**
     * Both centerName and name are filled from the center's name, and the group and organization
     * names come from their own response objects.
     */
    fun validateCode(codeId: String): Single<Result> =
        userService.validateCode(userPrefs.getToken(), codeId)
            .map { response ->
                Result.Success(
                    ClassroomsCodeValidationData(
                        centerName = response.data.center.name,
                        name = response.data.center.name,
                        groupName = response.data.group.name,
                        organizationName = response.data.organization.name,
                        logo = response.data.logo
                    ),
                ) as Result
            }
            .onErrorReturn {
                Result.Failure(it)
            }
}
