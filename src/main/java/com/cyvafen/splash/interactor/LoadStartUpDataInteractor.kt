/*
 * Gathers everything the splash screen needs at start-up by running three interactors (families,
 * user and pending invites) and merging their answers into one StartUpData. Each loader feeds a
 * single Params value through its interactor's transformer, drops InProgress results and keeps the
 * one final result, turning Failure into an error. Single.zip waits for all three. onErrorReturn
 * turns any error into Result.Failure, so callers get a Result value instead of an error signal.
 */
package com.cyvafen.splash.interactor

import com.cyvafen.interactors.family.GetUserFamiliesInteractor
import com.cyvafen.interactors.user.GetPendingFamilyInvitesInteractor
import com.cyvafen.interactors.user.GetUserInteractor
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.families.Family
import com.cyvafen.model.families.LastViewed
import com.cyvafen.model.membership.Membership
import com.cyvafen.model.user.response.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class LoadStartUpDataInteractor(
    private val getUserFamiliesInteractor: GetUserFamiliesInteractor,
    private val getUserInteractor: GetUserInteractor,
    private val getPendingFamilyInvitesInteractor: GetPendingFamilyInvitesInteractor,
) {

    /**
     * Callers branch on this result instead of handling Rx errors.
     */
    sealed class Result {
        data class Success(val data: StartUpData) : Result()
        data class Failure(val e: Throwable) : Result()
    }

    /**
     * loadStartUpData always leaves accountPlanStatus null; it is a var so it can be filled in
     * later.
     */
    data class StartUpData(
        val families: List<Family>,
        val lastViewed: LastViewed?,
        val isPremium: Boolean,
        val source: String,
        val hasPendingClassroomsInvites: Boolean,
        val hasPendingFamilyInvites: Boolean,
        val classroomsInvites: List<Membership>,
        val signupProvider: String,
        var accountPlanStatus: AccountPlanStatus?,
    )

    fun loadStartUpData(): Single<Result> =
        Single.zip<FamilyAllData, User, List<Membership>, Result>(
            loadFamilyData(),
            loadUserData(),
            loadPendingInvites(),
            { familyData, user, invites ->
                val classroomsInvites = invites.filter { it.status == "classrooms_pending" }
                val families = familyData.families
                val lastViewed = familyData.lastViewed
                /**
                 * Only the first family's flag counts. For example, if the first family is not
                 * premium, a later one is, and the user has no active pass, the result is false.
                 */
                val isPremium = familyData.families.firstOrNull()?.isPremium == true  || user.activePass
                /**
                 * Only the exact status "pending" counts here, so invites marked
                 * "classrooms_pending" go only to classroomsInvites.
                 */
                val hasPendingFamilyInvites = invites.any { it.status == "pending" }
                val hasPendingClassroomsInvites = classroomsInvites.isNotEmpty()
                /**
                 * A null source defaults to "KIN", and a null signup provider defaults to
                 * "cyvafen".
                 */
                val source = user.source ?: "KIN"
                val signupProvider = user.signupProvider ?: "cyvafen"
                /**
                 * The arguments are positional, so they must keep the constructor's order if
                 * fields are added or moved.
                 */
                val data =
                    StartUpData(families, lastViewed, isPremium, source, hasPendingClassroomsInvites, hasPendingFamilyInvites, classroomsInvites, signupProvider, null)
                Result.Success(data)
            })
            .onErrorReturn { Result.Failure(it) }

    /**
     * singleOrError fails if the transformer emits no result or more than one after InProgress is
     * filtered out. That error reaches onErrorReturn in loadStartUpData.
     */
    private fun loadFamilyData(): Single<FamilyAllData> =
        Observable.just(GetUserFamiliesInteractor.Params)
            .compose(getUserFamiliesInteractor.transformer)
            .filter { it !is GetUserFamiliesInteractor.Result.InProgress }
            .singleOrError()
            .flatMap {
                // A throw inside flatMap becomes an error of the returned Single, just like the
                // Failure branch.
                when (it) {
                    is GetUserFamiliesInteractor.Result.Success ->
                        Single.just(FamilyAllData(it.families, it.lastViewed))
                    is GetUserFamiliesInteractor.Result.Failure ->
                        Single.error(it.e)
                    else -> throw IllegalStateException()
                }
            }

    /**
     * This follows the same pattern as loadFamilyData and yields the User behind isPremium, source
     * and signupProvider.
     */
    private fun loadUserData(): Single<User> =
        Observable.just(GetUserInteractor.Params)
            .compose(getUserInteractor.transformer)
            .filter { it !is GetUserInteractor.Result.InProgress }
            .singleOrError()
            .flatMap {
                when (it) {
                    is GetUserInteractor.Result.Success ->
                        Single.just(it.user)
                    is GetUserInteractor.Result.Failure ->
                        Single.error(it.e)
                    else -> throw IllegalStateException()
                }
            }

    /**
     * This returns every invite regardless of status; loadStartUpData splits them into family and
     * classrooms invites.
     */
    private fun loadPendingInvites(): Single<List<Membership>> =
        Observable.just(GetPendingFamilyInvitesInteractor.Params)
            .compose(getPendingFamilyInvitesInteractor.transformer)
            .filter { it !is GetPendingFamilyInvitesInteractor.Result.InProgress }
            .singleOrError()
            .flatMap {
                when (it) {
                    is GetPendingFamilyInvitesInteractor.Result.Success ->
                        Single.just(it.invites)
                    is GetPendingFamilyInvitesInteractor.Result.Failure ->
                        Single.error(it.e)
                    else -> throw IllegalStateException()
                }
            }

    /**
     * This pairs families with lastViewed so that one Single can carry both into the zip.
     */
    data class FamilyAllData(
        val families: List<Family>,
        val lastViewed: LastViewed?,
    )

    companion object
}
