/*
 * Saves a user's profile and then reloads it, as an RxJava transformer over Params. Each Params
 * goes through update, which picks the multipart call with or without an avatar file, and getUser
 * runs only after that call completes. Because update sits inside Completable.defer, the token is
 * read and the request is built only when the inner chain is subscribed. flatMap lets overlapping
 * saves run at once. An error from either step becomes one final Result item and the outer stream
 * keeps going, while emailError decides whether an HTTP error body holds email messages.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.UpdateEmailErrorResponse
import com.cyvafen.model.user.response.User
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class SaveUserInteractor @Inject constructor(
    private val userService: UserService,
    private val userPrefs: IUserPrefsV2,
) : BaseInteractor<SaveUserInteractor.Params, SaveUserInteractor.Result>() {

    data class Params(
        val idUser: Int,
        val name: String,
        val lastname: String,
        val avatar: File?,
        val gender: Gender,
        val birthday: String,
        val language: String,
        val relationship: Int,
        val email: String,
    )

    sealed class Result {
        object InProgress : Result()
        data class Success(val user: User) : Result()
        data class Failure(val error: Throwable) : Result()
        data class EmailError(val error: UpdateEmailErrorResponse) : Result()
    }

    /**
     * Each Params emission saves the profile (with the new avatar when one is given), then reads
     * the user back: InProgress first, then Success with the stored user, EmailError when the
     * server rejects the email with per-field messages, or Failure.
     */
    override val transformer: ObservableTransformer<Params, Result> = ObservableTransformer { upstream ->
        upstream.flatMap { params ->
            Completable.defer { update(params) }
                .andThen(userService.getUser(userPrefs.getToken(), params.idUser))
                .map { Result.Success(it.data.user) as Result }
                .toObservable()
                .onErrorReturn { emailError(it)?.let { error -> Result.EmailError(error) } ?: Result.Failure(it) }
                .startWithItem(Result.InProgress)
        }
    }

    private fun update(params: Params): Completable {
        val token = userPrefs.getToken()
        return if (params.avatar != null) {
            // Parts are passed by position, so their order must match the UserService signature.
            // Relationship is sent as its decimal text, so 2 becomes "2".
            userService.updateUserWithAvatar(
                token,
                params.idUser,
                params.name.toTextPart(),
                params.lastname.toTextPart(),
                params.language.toTextPart(),
                params.birthday.toTextPart(),
                params.gender.value.toTextPart(),
                params.relationship.toString().toTextPart(),
                MultipartBody.Part.createFormData(
                    "avatar",
                    params.avatar.name,
                    params.avatar.asRequestBody(IMAGE)
                ),
                params.email.toTextPart()
            )
        } else {
            userService.updateUser(
                token,
                params.idUser,
                params.name.toTextPart(),
                params.lastname.toTextPart(),
                params.language.toTextPart(),
                params.birthday.toTextPart(),
                params.gender.value.toTextPart(),
                params.relationship.toString().toTextPart(),
                params.email.toTextPart()
            )
        }
    }

    /**
     * The error body of an HTTP error that carries email messages, else null.
     */
    private fun emailError(e: Throwable): UpdateEmailErrorResponse? {
        if (e !is HttpException) return null
        // Reading the error body consumes it, and a missing response or missing body means there
        // is no email error.
        val body = e.response()?.errorBody()?.string() ?: return null
        // Malformed JSON gives null instead of throwing, so the error ends as Failure.
        val parsed = runCatching { Gson().fromJson(body, UpdateEmailErrorResponse::class.java) }.getOrNull()
        // Example: a body whose errors name only other fields, or that has an empty email list,
        // gives null and so ends as Failure, not EmailError.
        return parsed?.takeIf { !it.error_data?.errors?.email.isNullOrEmpty() }
    }

    private fun String.toTextPart() = toRequestBody(TEXT)

    private companion object {
        val TEXT = "text/plain".toMediaType()
        val IMAGE = "image/*".toMediaType()
    }
}
