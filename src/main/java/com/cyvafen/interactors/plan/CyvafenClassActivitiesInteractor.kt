package com.cyvafen.interactors.plan

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

// Injected into TapRepository; no file of the project calls a member of it.
class CyvafenClassActivitiesInteractor(
    private val todayActivityPlanService: TodayActivityPlanService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
)
