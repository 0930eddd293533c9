/*
 * Exposes the repository's paged master-class list to the UI, cached in viewModelScope so that
 * collectors share the loaded pages and keep them across configuration changes until the ViewModel
 * is cleared.
 */
package com.cyvafen.catalog.v2.masterclasses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvafen.model.catalog.v2.MasterClass
import kotlinx.coroutines.flow.Flow

class MasterClassesViewModel(private val masterClassRepository: MasterClassRepository) : ViewModel() {

    internal val masterClassesFlow: Flow<PagingData<MasterClass>> =
            masterClassRepository.getMasterClassesPage()
                    .cachedIn(viewModelScope)
}
