/*
 * Sends a multipart update for one baby to BabyService, using the token from user prefs, and
 * reports the returned Baby as a one-shot Flow of Result that runs on the injected dispatcher.
 * Each optional text field passes through the nullable toTextPart extensions, so a null argument
 * becomes a null part rather than an empty one. HTTP errors become failures that hold the code and
 * error body, and thrown exceptions are emitted as failures.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.babyresponse.Baby
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UpdateBabyDataSource(
    private val babyService: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val TEXT = "text/plain".toMediaType()

    fun updateBaby(
        babyId: String,
        name: String?,
        gender: String?,
        weeksBeforeBirth: Int?,
        birthday: String?,
        avatar: MultipartBody.Part?
    ): Flow<Result<Baby?>> = flow {
        val resp = babyService.updateMyBaby(
            token = userPrefsV2.getToken(),
            babyId = babyId,
            name = name.toTextPart(),
            gender = gender.toTextPart(),
            weeks_before_birth = weeksBeforeBirth.toTextPart(),
            birthday = birthday.toTextPart(),
            avatar = avatar
        )

        if (resp.isSuccessful) {
            val baby = resp.body()?.data?.baby
            emit(Result.success(baby))
        } else {
            val code = resp.code()
            // string() reads the whole error body; when there is none, the message shows the text
            // null.
            val err = resp.errorBody()?.string()
            emit(Result.failure(Throwable("Update baby failed ($code): $err")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    fun String?.toTextPart(): RequestBody? = this?.toRequestBody(TEXT)
    /**
     * For example, weeksBeforeBirth 12 becomes a text/plain part whose body is 12.
     */
    fun Int?.toTextPart(): RequestBody? = this?.toString()?.toRequestBody(TEXT)
}
