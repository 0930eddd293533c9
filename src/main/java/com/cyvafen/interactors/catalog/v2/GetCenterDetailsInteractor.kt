package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

// Injected into the catalog classes repository, which calls none of its members.
class GetCenterDetailsInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val service: ClassroomsService,
    private val ioDispatcher: CoroutineDispatcher,
)
