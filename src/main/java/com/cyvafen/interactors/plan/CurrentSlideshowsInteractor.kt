package com.cyvafen.interactors.plan

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

// Injected into TapRepository; no file of the project calls a member of it.
class CurrentSlideshowsInteractor(
    private val prenatalServiceV4: PrenatalServiceV4,
    private val todayActivityPlanService: TodayActivityPlanService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
)
