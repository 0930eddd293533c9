/*
 * Fetches the user's pending membership requests once for each incoming Params and turns each
 * fetch into a stream of Result values. The stored access token goes into the authorization string
 * on every call. Errors are caught inside flatMap, so a failed fetch emits Failure and the
 * upstream stays alive for later requests.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.MembershipService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.membership.Membership
import com.cyvafen.utilities.CommonError
import io.reactivex.rxjava3.core.ObservableTransformer

class GetPendingFamilyInvitesInteractor(
        private val membershipService: MembershipService,
        private val userPrefs: IUserPrefsV2
) : BaseInteractor<GetPendingFamilyInvitesInteractor.Params, GetPendingFamilyInvitesInteractor.Result>() {

    /**
     * Carries no data; each emission only triggers another fetch.
     */
    object Params

    // Emits InProgress first, then Success with the pending memberships or Failure on error
    override val transformer: ObservableTransformer<Params, GetPendingFamilyInvitesInteractor.Result> get() = ObservableTransformer { upstream ->
        upstream.flatMap { _ ->
            membershipService.getPendingRequests("Token token=${userPrefs.accessToken}")
                    .toObservable()
                    .map {
                        // The cast widens the stream to Result, so Failure and InProgress can join
                        // it.
                        Result.Success(it.data.memberships) as Result
                    }
                    .onErrorReturn {
                        // Keeps both the mapped CommonError and the original throwable.
                        Result.Failure(CommonError.fromThrowable(it), it)
                    }
                    .startWithItem(Result.InProgress)
        }
    }

    sealed class Result {
        data class Failure(val commonError: CommonError, val e: Throwable): Result()
        data class Success(val invites: List<Membership>): Result()
        object InProgress : Result()
    }

}
