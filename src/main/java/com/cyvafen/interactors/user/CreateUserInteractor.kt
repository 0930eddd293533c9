/*
 * Signs a new user up through the auth service and turns each request into a stream of states:
 * InProgress first, then Success with the token and user, or Failure. The signup body depends on
 * whether a purchase receipt is stored in the vidas prefs.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.AuthService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.util.UUIDGenerator
import com.cyvafen.model.common.Member
import com.cyvafen.model.user.ReceiptData
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.model.user.response.User
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.extensions.gender

import io.reactivex.rxjava3.core.ObservableTransformer

class CreateUserInteractor(
    internal val authService: AuthService,
    private val userPrefs: IUserPrefsV2,
    private val vidasPrefs: IVidasNewExperiencePrefs,
    private val uuidGenerator: UUIDGenerator
) : BaseInteractor<CreateUserInteractor.Params, CreateUserInteractor.Result>() {

    override val transformer: ObservableTransformer<Params, Result>
        get() = ObservableTransformer {
            // flatMap runs one signup per Params, and each inner stream keeps its own InProgress,
            // Success or Failure sequence.
            it.flatMap { params ->
                authService
                    .signUp(createSignUpBody(params))
                    .toObservable()
                    .map<Result> { response ->
                        val token = response.data.token!!
                        val user = response.data.user
                        Result.Success(token, user)
                    }
                    .onErrorReturn { e -> Result.Failure(CommonError.fromThrowable(e), e) }
                    .startWithItem(Result.InProgress)
            }
        }

    internal fun createSignUpBody(params: Params): SignUpBody {
        val receiptData = vidasPrefs.purchaseReceiptData

        // A stored receipt selects the body that carries it with step null; with no receipt, the
        // body sends step 3 and receiptData null.
        return when (receiptData) {
            null -> createSignUpBodyThatDoesNotCreateFamily(params)
            else -> createSignUpBodyThatCreatesFamily(params, receiptData)
        }
    }

    private fun createSignUpBodyThatDoesNotCreateFamily(params: Params) = SignUpBody(
        email = params.email,
        password = params.password,
        name = params.firstName,
        lastname = params.familyName,
        locale = userPrefs.language,
        gender = params.member.gender().value,
        idfa = uuidGenerator.random(),
        relationship = params.member.id,
        receiptData = null,
        step = 3,
        appInstanceId = userPrefs.appInstanceId
    )

    private fun createSignUpBodyThatCreatesFamily(
        params: Params,
        receiptData: ReceiptData
    ) = SignUpBody(
        email = params.email,
        password = params.password,
        name = params.firstName,
        lastname = params.familyName,
        locale = userPrefs.language,
        gender = params.member.gender().value,
        idfa = uuidGenerator.random(),
        relationship = params.member.id,
        appInstanceId = userPrefs.appInstanceId,
        receiptData = receiptData,
        step = null
    )

    /**
     * Success needs a non-null token; Failure keeps the raw Throwable next to its CommonError
     * mapping.
     */
    sealed class Result {
        data class Success(val token: String, val user: User) : Result()
        data class Failure(val commonError: CommonError, val error: Throwable) : Result()
        object InProgress : Result()
    }

    data class Params(
        val email: String,
        val password: String,
        val firstName: String,
        val familyName: String,
        val member: Member
    )
}
