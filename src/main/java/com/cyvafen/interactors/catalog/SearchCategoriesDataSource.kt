package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.response.GetSearchCategoriesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Data source for getting search categories.
 */
class SearchCategoriesDataSource(
	private val catalogServiceV6: CatalogServiceV6,
	private val userPrefsV2: IUserPrefsV2,
	private val babyPrefs: IBabyPrefs,
	private val ioDispatcher: CoroutineDispatcher
) {
	/**
	 * Fetch search categories. If the baby is prenatal, the baby id is passed as prenatalBabyId
	 * and the regular babyId is null.
	 * 
	 * @return a flow of results containing the search categories response
	 */
	fun getSearchCategories(): Flow<Result<GetSearchCategoriesResponse?>> = flow {
		// Errors thrown while reading the token or calling the service reach the collector as a
		// failure Result through catch, not as exceptions.
		val token = userPrefsV2.getToken()
		
		val response = catalogServiceV6.getSearchCategories(
			auth = token,
			babyId = if (babyPrefs.isPrenatal()) null else babyPrefs.babyId,
			pregnancyId = if (babyPrefs.isPrenatal()) babyPrefs.babyId else null,
			locale = userPrefsV2.getLanguage()
		)
		
		if (response.isSuccessful) {
			// A success with a missing body or data emits Result.success(null), so collectors must
			// handle null.
			val categories = response.body()?.data
			emit(Result.success(categories))
		} else {
			// Only non-2xx codes land here, and the code is kept only inside the message text.
			emit(Result.failure(Throwable("Error getting search categories, error code: ${response.code()}")))
		}
		
	}.catch { error ->
		emit(Result.failure(error))
	}.flowOn(ioDispatcher)
}
