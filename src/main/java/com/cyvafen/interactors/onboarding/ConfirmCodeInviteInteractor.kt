/*
 * Confirms a classroom invite code for the stored baby and returns a summary for the UI. On
 * success it first saves the returned account and classroom details into the family, classroom and
 * baby preferences. Those saves run as side effects inside map, so preferences are written only
 * after a successful response and before Success is emitted. Any error, including one thrown while
 * saving, becomes Result.Failure through onErrorReturn, so the returned Single itself does not
 * signal an error.
 */
package com.cyvafen.interactors.onboarding

import com.cyvafen.api.UserService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.onboarding.AccountInformation
import com.cyvafen.model.onboarding.ClassroomsBabyAttributes
import com.cyvafen.model.onboarding.ClassroomsJoinConfirmationData
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject

class ConfirmCodeInviteInteractor @Inject constructor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService,
    private val babyPrefsV2: IBabyPrefs,
    private val familyPrefs: IFamilyPrefs,
    private val classroomsPrefs: IClassroomsPrefs) {

    sealed class Result {
        data class Success(val classroomsData: ClassroomsJoinConfirmationData) : Result()
        data class Failure(val t: Throwable) : Result()
    }

    fun joinByCodeConfirmation(codeId: String): Single<Result> =
        userService.joinByCodeConfirmation(
            userPrefs.getToken(),
            codeId,
            babyPrefsV2.getBabyId().toString()
        )
            .map { response ->
                val baby = response.data.baby
                val classroomsBabyAttributes = response.data.accountInformation.classroomsBabyAttributes
                // Account information is saved before the classroom data. Both must finish before
                // Success is built, so an exception in either turns the whole call into Failure.
                saveAccountInformation(response.data.accountInformation)
                saveClassroomsData(classroomsBabyAttributes)
                // The cast widens Success to Result so that onErrorReturn can return a Failure of
                // the same Single type.
                Result.Success(
                    ClassroomsJoinConfirmationData(
                        name = baby.name,
                        centerName = classroomsBabyAttributes.centerName,
                        organizationName = classroomsBabyAttributes.organizationName,
                        status = classroomsBabyAttributes.status
                    )
                ) as Result
            }
            .onErrorReturn { Result.Failure(it) }

    private fun saveAccountInformation(information: AccountInformation) {
        familyPrefs.setPremiumFamily(information.isPremium)
        classroomsPrefs.setClassroomsMembership(
            IClassroomsPrefs.ClassroomsMembership.fromKey(information.subscriptionType)
        )
    }

    private fun saveClassroomsData(attributes: ClassroomsBabyAttributes){
        classroomsPrefs.setCenterName(attributes.centerName)
        classroomsPrefs.setStatus(attributes.status.lowercase(Locale.getDefault()))
        babyPrefsV2.setClassroomBabyId(attributes.classroomsBabyId)
        // Status is lowercased with the default locale before the check. For example, "Accepted"
        // or "ACCEPTED" sets the classroom baby flag, while any other value, such as "pending",
        // clears it.
        babyPrefsV2.setClassroomsBaby(attributes.status.lowercase(Locale.getDefault()) == "accepted")
    }

    companion object
}
