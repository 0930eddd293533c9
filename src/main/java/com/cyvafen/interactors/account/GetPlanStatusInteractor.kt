/*
 * Fetches the family account's plan status and caches its fields in user, family and classrooms
 * prefs. Each collection of getCurrentPlanStatus waits a second, reads the token and family id,
 * calls the account service, saves the body through savePrefs, and then emits it, all on the IO
 * dispatcher. Both HTTP failures and thrown exceptions reach collectors as Result.failure.
 */
package com.cyvafen.interactors.account

import com.cyvafen.api.AccountServiceV4
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.account.AccountPlanStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPlanStatusInteractor(
    private val accountService: AccountServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val classroomsPrefs: IClassroomsPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getCurrentPlanStatus(): Flow<Result<AccountPlanStatus>> {
        return flow {
            delay(1000) // Delay of 1 second before requesting the plan status.

            val token = userPrefs.getToken()
            val familyId = familyPrefs.familyId

            val planStatusResponse = accountService.getAccountStatusPlan(
                accessToken = token,
                accountId = familyId
            )

            if (planStatusResponse.isSuccessful) {
                // A successful response with a null body emits nothing, so the flow completes
                // without a value.
                planStatusResponse.body()?.let {
                    savePrefs(it)
                    // Prefs are written first, so collectors that read them on this result see the
                    // new plan.
                    emit(Result.success(it))
                }
            } else {
                // A non-successful status becomes a failure carrying a message-less
                // IllegalStateException; exceptions thrown above, including from savePrefs, are
                // turned into failures by catch.
                emit(Result.failure(IllegalStateException()))
            }

        }.catch { throwable ->
            emit(Result.failure(throwable))

        }.flowOn(ioDispatcher)
    }

    private fun savePrefs(accountPlanStatus: AccountPlanStatus) {
        userPrefs.planStatus = accountPlanStatus.plan
        userPrefs.planMembershipStatus = accountPlanStatus.status

        familyPrefs.membershipPlan = accountPlanStatus.plan
        familyPrefs.isPremiumFamily = accountPlanStatus.isPremium

        userPrefs.cyvafenUserExperience = CyvafenUserExperience.getCyvafenExperience(
            accountPlanStatus.plan
        )

        // Membership follows the presence of classroomsData; the membership type falls back to
        // NONE when that data or its subscriptionType is null.
        classroomsPrefs.isClassroomsMember = accountPlanStatus.classroomsData != null
        classroomsPrefs.classroomsMembership =
            if (accountPlanStatus.classroomsData?.subscriptionType != null) {
                IClassroomsPrefs.ClassroomsMembership.fromKey(accountPlanStatus.classroomsData!!.subscriptionType!!)
            } else {
                IClassroomsPrefs.ClassroomsMembership.NONE
            }
    }

}
