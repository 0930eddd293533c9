/*
 * Loads one page of expert classes as a cold Flow that emits a single Result on the given IO
 * dispatcher. Token, language and baby data are read when the flow is collected, the request
 * branches on prenatal status, and a good response becomes the page's activities paired with the
 * total page count.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.ActivitiesResponse
import com.cyvafen.model.catalog.v2.BaseActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetExpertClassesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    /*
     * Loads a page of expert classes together with the total page count */
    fun loadExpertClasses(id: Int, pageNumber: Int): Flow<Result<Pair<List<BaseActivity.Activity>, Int>>> = flow {
        // Prefs are read on each collection, so a changed token or baby is picked up on the next
        // collect.
        val token = userPrefsV2.getToken()
        val language = userPrefsV2.language
        val babyId = babyPrefsV2.babyId

        // Prenatal babies send the same id as the named pregnancyId argument instead of in the
        // babyId position. Page size is fixed at 20.
        val response = if (!babyPrefsV2.isPrenatal) {
            catalogServiceV4.loadExpertClasses(
                token, id, pageNumber, 20, language, babyId
            )
        } else {
            catalogServiceV4.loadExpertClasses(
                token, id, pageNumber, 20, language, pregnancyId = babyId
            )
        }

        if (response.isSuccessful) {
            // A successful response with no body throws here, and the catch below emits that as a
            // failure.
            val body = response.body()!!
            val activities =
                body.data.activities
            val totalPages = body.meta.totalPages

            emit(Result.success(activities to totalPages))
        } else {
            emit(Result.failure(Throwable("Load expert classes error, error code: ${response.code()}")))
        }
    }.catch {
        // Because catch comes before flowOn, errors raised on the IO dispatcher reach the
        // collector as a failure value instead of an exception.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)


    companion object
}
