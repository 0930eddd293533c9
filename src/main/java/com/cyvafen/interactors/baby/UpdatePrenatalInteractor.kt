package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilities.SchedulerProvider

// Has a Dagger factory; no file of the project calls a member of it.
class UpdatePrenatalInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val babyService: BabyService,
    private val schedulerProvider: SchedulerProvider,
)
