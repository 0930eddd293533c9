/*
 * Creates a family account through the family service and reports the outcome as a cold Flow of
 * Result states. execute emits InProgress, reads the auth token from user prefs and builds the
 * request body from Params. It then emits Success with the returned account, or Failure if any of
 * those steps throws.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.Member
import com.cyvafen.model.families.CreateFamilyAccount
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.utilities.CommonError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateFamilyDataSource(
    private val familyService: FamilyService,
    private val userPrefs: IUserPrefsV2
) {
    sealed class Result {
        object InProgress : Result()
        data class Failure(val commonError: CommonError, val e: Throwable) : Result()
        data class Success(val familyData: CreateFamilyAccount) : Result()
    }

    fun execute(params: Params): Flow<Result> = flow {
        // InProgress comes before the token lookup, so collectors see it even when the request
        // later fails.
        emit(Result.InProgress)

        try {
            with(familyService) {
                val token = userPrefs.getToken()

                // The body takes the relationship's id first and then the name.
                val creationResult = newCreateFamily(
                    authorization = token,
                    body = createFamilyBodyFromParams(params)
                )

                emit(
                    Result.Success(
                        familyData = creationResult.data.account
                    )
                )
            }

        } catch (e: Throwable) {
            // Failure keeps both the mapped CommonError and the raw throwable for callers.
            emit(Result.Failure(commonError = CommonError.fromThrowable(e), e = e))
        }
    }

    // The third constructor argument keeps its default value.
    private fun createFamilyBodyFromParams(params: Params): CreateFamilyBody =
        CreateFamilyBody(params.relationship.id, params.name)

    data class Params(val name: String, val relationship: Member)
}
