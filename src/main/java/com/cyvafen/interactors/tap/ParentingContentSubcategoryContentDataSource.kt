/*
 * Fetches the content of one parenting subcategory for the current baby and locale, and delivers
 * it as a single Result in a cold Flow that runs on the injected dispatcher. An unsuccessful HTTP
 * status and any thrown exception become failures.
 */
package com.cyvafen.interactors.tap

import com.cyvafen.api.ParentingContentServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.tap.GetParentingSubcategoryContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ParentingContentSubcategoryContentDataSource(
    private val parentingContentServiceV6: ParentingContentServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getParentingContentSubcategoryContent(subcategoryId: Int): Flow<Result<GetParentingSubcategoryContentResponse?>> {
        return flow {
            // The token, baby id and language are read on each collection, not when the flow is
            // built.
            val response = parentingContentServiceV6.getParentingContentSubcategoryContent(
                authorization = userPrefsV2.getToken(),
                subcategoryId = subcategoryId,
                babyId = babyPrefs.getBabyId(),
                locale = userPrefsV2.getLanguage(),
                showAllContent = false
            )
            if (response.isSuccessful) {
                // A successful response without a body or data gives success(null), so collectors
                // must handle a null value rather than expect a failure.
                val data: GetParentingSubcategoryContentResponse? = response.body()?.data
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable("Error getParentingContentCarouselContents, error code: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }

}
