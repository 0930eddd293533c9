/*
 * Loads the search filter options for the user's language and unwraps the response to its data.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.search.SearchFilterData
import io.reactivex.rxjava3.core.Single

class GetExploreSearchConfigurationInteractor (
  private val service: CatalogService,
  private val userPrefsV2: IUserPrefsV2
) {

  /**
   * Token and language are read when getFilters is called, and errors reach the subscriber
   * unchanged.
   */
  fun getFilters(): Single<SearchFilterData> = service.getSearchOptions(
    userPrefsV2.getToken(), userPrefsV2.language
  ).map { it.data }
}
