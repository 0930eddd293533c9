/*
 * Fetches the first page of new catalog content for the current baby or child as a cold Flow that
 * emits one Result. Request parameters come from the user and baby preferences, and the
 * transformer maps the response. HTTP errors and thrown exceptions both become Result.failure, and
 * the work runs on the injected IO dispatcher.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.utilities.TypeOfContent
import kotlin.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPrenatalNewContentInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val transformer: SearchActivityItemTransformer,
    private val ioDispatcher: CoroutineDispatcher
){

    companion object

    fun loadNewContent(
        fromClass: Boolean
    ): Flow<Result<List<NewContent>>> = flow {
        // Classes only request activities; otherwise slideshows are included too
        val typeOfContent = if (fromClass){
            "${TypeOfContent.Activities.id}"
        } else {
            "${TypeOfContent.Activities.id},${TypeOfContent.Slideshows.id}"
        }

        // A prenatal profile sends its id as babyId with childId null; otherwise the same id is
        // sent as childId.
        val response = catalogServiceV4.getPrenatalNewContentActivities(
            userPrefsV2.getToken(),
            userPrefsV2.language,
            page = 1,
            pageSize = 20,
            typeOfContent = typeOfContent,
            babyId = if(babyPrefs.isPrenatal) babyPrefs.babyId else null,
            childId = if(babyPrefs.isPrenatal.not()) babyPrefs.babyId else null,
            addReactions = if(fromClass) 1 else 0
        )

        if(response.isSuccessful){
            // A missing body, data or results field yields an empty success list rather than a
            // failure.
            val list = response.body()?.data?.results?.let {
                transformer.transformNewContent(it)
            } ?: emptyList()
            emit(Result.success(list))
        } else {
            emit(Result.failure(Throwable("Load new content error, error code: ${response.code()}")))
        }
    }.catch {
        // Exceptions from the request or the transformer are emitted as a failure value, so
        // collectors receive them as data instead of having them thrown.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
