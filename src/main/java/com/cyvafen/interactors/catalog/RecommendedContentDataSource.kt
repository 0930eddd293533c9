/*
 * Fetches recommended catalog content for the current baby or pregnancy as a cold Flow that emits
 * a single Result. The token and locale come from user prefs, and the id comes from baby prefs.
 * Work runs on the injected dispatcher, and both HTTP errors and thrown exceptions are turned into
 * failed Results.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.response.RecommendedContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Data source for getting recommended content for a baby.
 */
class RecommendedContentDataSource(
	private val catalogServiceV6: CatalogServiceV6,
	private val userPrefsV2: IUserPrefsV2,
	private val babyPrefs: IBabyPrefs,
	private val ioDispatcher: CoroutineDispatcher,
) {

	/**
	 * Get recommended content for a baby.
	 * 
	 * @return a flow of results containing the recommended content response
	 */
	fun getRecommendedContent(): Flow<Result<RecommendedContentResponse?>> = flow {
		val token = userPrefsV2.getToken()
		
		// The stored id is sent as pregnancyId when prenatal and as babyId otherwise, and the
		// other parameter is null.
		val response = catalogServiceV6.getRecommendedContent(
			auth = token,
			babyId = if (babyPrefs.isPrenatal()) null else babyPrefs.babyId,
			pregnancyId = if (babyPrefs.isPrenatal()) babyPrefs.babyId else null,
			locale = userPrefsV2.getLanguage()
		)
		
		if (response.isSuccessful) {
			// A successful response with an empty body emits success(null), so collectors must
			// handle a null value.
			val recommendedContent = response.body()?.data
			emit(Result.success(recommendedContent))
		} else {
			// Only the HTTP status code is kept; the error body is dropped.
			emit(Result.failure(Throwable("Error getting recommended content: ${response.code()}")))
		}
		
	}.catch { error ->
		emit(Result.failure(error))
	}.flowOn(ioDispatcher)
}
