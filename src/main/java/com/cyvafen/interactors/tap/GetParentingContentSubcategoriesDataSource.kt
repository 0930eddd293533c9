package com.cyvafen.interactors.tap

import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.api.ParentingContentServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.tap.GetParentingContentSubcategoriesResponse
import com.cyvafen.model.tap.GetParentingContentSubcategoriesResponseDto
import com.cyvafen.model.tap.Subcategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class GetParentingContentSubcategoriesDataSource(
    private val parentingContentServiceV6: ParentingContentServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getParentingContentSubcategories(): Flow<Result<GetParentingContentSubcategoriesResponse>> {
        return flow {
            // The preferences are read inside the flow block, so a later collection picks up a
            // changed token, baby or language.
            val response: Response<CyvafenDataResponse<GetParentingContentSubcategoriesResponseDto>> =
                parentingContentServiceV6.getParentingContentSubcategories(
                    bearerKey = userPrefsV2.getToken(),
                    babyId = babyPrefs.getBabyId(),
                    locale = userPrefsV2.getLanguage(),
                    showAllContent = false
                )
            if (response.isSuccessful) {
                val data: GetParentingContentSubcategoriesResponseDto? = response.body()?.data
                // A successful status with no body, or a body whose data is null, is reported as a
                // failure, not as an empty list.
                if (data == null) {
                    emit(Result.failure(Throwable("Empty getParentingContentSubcategories response body")))
                } else {
                    val result = data.toDomain()
                    emit(Result.success(result))
                }
            } else {
                // Only the status code is kept; the error body is not read.
                emit(Result.failure(Throwable("Error getParentingContentSubcategories, error code: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }

}

// Subcategories missing an id or a name are dropped
fun GetParentingContentSubcategoriesResponseDto.toDomain() =
    GetParentingContentSubcategoriesResponse(
        title = this.title ?: "",
        subtitle = this.subtitle ?: "",
        subcategories = this.subcategories?.mapNotNull {
            // Copying into locals lets the null checks below smart-cast them for the constructor.
            val id = it.id
            val name = it.name
            // Example: entries (3, "Sleep") and (5, null) give a single Subcategory with id 3.
            if (id != null && name != null) {
                Subcategory(id = id, name = name)
            } else {
                null
            }
        } ?: emptyList()
    )
