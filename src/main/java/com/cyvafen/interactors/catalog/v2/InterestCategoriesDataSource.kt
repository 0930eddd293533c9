/*
 * Wraps three catalog service calls as cold flows that each emit exactly one Result: success with
 * the response data, or failure carrying either the HTTP code or any exception thrown upstream.
 * Every request draws on the same preferences: the token, the language, and one baby id that is
 * routed by isPrenatal. flowOn moves the request and emission onto ioDispatcher, so collectors can
 * stay on their own context. Because the flows are cold, each collection sends a fresh request.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.api.CatalogServiceV5
import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.Content
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.catalog.v2.InterestSubcategories
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InterestCategoriesDataSource(
    private val catalogServiceV4: CatalogServiceV4,
    private val catalogServiceV5: CatalogServiceV5,
    private val catalogServiceV6: CatalogServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getInterestCategories(showAllCategories: Boolean): Flow<Result<List<InterestCategories.Category>>> = flow {
        // A successful response with no body or no data still counts as success and yields an
        // empty list.
        val body = catalogServiceV4.getInterestCategories(
            auth = userPrefsV2.getToken(),
            babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
            showAllCategories = showAllCategories,
            locale = userPrefsV2.language
        )
        if (body.isSuccessful) {
            emit(
                Result.success(
                    body.body()?.data?.categories ?: emptyList()
                )
            )
        } else {
            // A non-2xx status such as 404 becomes a failure whose message carries that code, and
            // the error body is not read.
            emit(
                Result.failure(
                    Throwable(
                        message = "Error getting interest categories, error code: ${body.code()}"
                    )
                )
            )
        }
    }.catch {
        // Exceptions from the request, such as network errors or errors while reading the token,
        // become a failure element, so collectors get a Result instead of an exception.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    fun interestSubcategories(
        categoryId: Int
    ): Flow<Result<Pair<String, List<InterestSubcategories.Subcategory>>>> = flow {
        val body = catalogServiceV5.interestSubcategories(
            auth = userPrefsV2.getToken(),
            babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
            categoryId = categoryId,
            locale = userPrefsV2.language
        )
        if (body.isSuccessful) {
            // A missing name becomes "" and a missing list becomes empty, so a success result does
            // not guarantee that any data was returned.
            emit(
                Result.success(
                    Pair(
                        body.body()?.data?.categoryName ?: "",
                        body.body()?.data?.subcategories ?: emptyList()
                    )
                )
            )
        } else {
            emit(
                Result.failure(
                    Throwable(
                        message = "Error getting interest subcategories, error code: ${body.code()}"
                    )
                )
            )
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    // Only subcategoryId is sent to the service; categoryId is not used in the request.
    fun getSubcategoryContents(
        categoryId: Int,
        subcategoryId: Int
    ): Flow<Result<List<Content>?>> = flow {
        val body = catalogServiceV6.getSubcategoryContents(
            auth = userPrefsV2.getToken(),
            scapaId = subcategoryId,
            babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
            locale = userPrefsV2.language
        )
        if (body.isSuccessful) {
            // Unlike the other two methods, this one applies no default, so a success result may
            // carry a null list.
            emit(
                Result.success(
                    body.body()?.data?.contents
                )
            )
        } else {
            emit(
                Result.failure(
                    Throwable(
                        message = "Error getting interest subcategory details, error code: ${body.code()}"
                    )
                )
            )
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
