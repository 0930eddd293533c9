/*
 * Asks FamilyService to make the given family the user's default, sending the token read from user
 * prefs, and reports the outcome as a one-shot Flow of Result. A non-2xx response becomes a
 * failure carrying the HTTP code. Exceptions thrown upstream are emitted as failures instead of
 * propagating.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.DefaultFamilyResponseBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetDefaultFamilyDataSource(
    private val familyService: FamilyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun setDefaultFamily(familyId: Int): Flow<Result<DefaultFamilyResponseBody?>> = flow {
        val result = familyService.setDefaultFamily(
            token = userPrefsV2.getToken(),
            familyId = familyId
        )
        if(result.isSuccessful)
            // A null body yields success(null). Data of another type throws, and the
            // catch below turns that into a failure.
            emit(Result.success(result.body()?.data))
        else
            emit(
                Result.failure(
                    Throwable(message = "Error setting default family, error code: ${result.code()}"
                    )
                )
            )
    }.catch {
        // Because flowOn is applied after catch, this emit also runs on ioDispatcher, along with
        // the token read and the network call.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
