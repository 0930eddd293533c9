package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilities.SchedulerProvider

// Has a Dagger factory; no file of the project calls a member of it.
class DeletePrenatalInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyService: BabyService,
    private val schedulerProvider: SchedulerProvider,
)
