package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds its dependencies but declares no operations yet.
 */
class GetInterestsPaginatedInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object
}
