/*
 * Fetches the family settings for the stored family and baby and turns their dapLifes block into a
 * Result for the caller. getLifeData picks one of two service calls by prenatal state, then passes
 * the response through a logging step, a filter and a mapping step. A response without dapLifes is
 * logged as an error for non-premium users and then dropped, so the returned Maybe completes
 * empty.
 */
package com.cyvafen.interactors.vidas

import com.google.gson.Gson
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.FamilyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.vidas.UnlockedSections
import com.cyvafen.utilities.helper.UserExperienceHelper

import io.reactivex.rxjava3.core.Maybe

/**
 * Gson is used only to serialize the settings into the error event.
 */
class GetCurrentDAPVidasConfigurationInteractor(
    private val familyService: FamilyService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val familyPrefs: IFamilyPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val gson: Gson
) {

    /**
     * extraVidaIsAvailable is true only while userHasUsedExtraLife is false.
     */
    data class Result(
        val remainingActivities: Int,
        val daysUntiNewPlan: Int,
        val unlockedSections: UnlockedSections,
        val bannerTexts: List<ResourceText>,
        val extraVidaIsAvailable: Boolean
    )

    /**
     * Token, ids and language are read when this method is called, not at subscription.
     */
    fun getLifeData(): Maybe<Result> {
        // Prenatal babies pass the baby id in the fourth slot, born babies in the third
        val familySettings = if (babyPrefs.isPrenatal) {
            familyService.getFamilySettings(
                userPrefs.getToken(), familyPrefs.familyId, null, babyPrefs.babyId,
                userPrefs.getLanguage()
            )
        } else {
            familyService.getFamilySettings(
                userPrefs.getToken(), familyPrefs.familyId, babyPrefs.babyId, null,
                userPrefs.getLanguage()
            )
        }

        /**
         * Logging runs as a side effect before the filter, so the event fires even though the
         * emission is then discarded.
         */
        return familySettings.map { result ->
            if (result.data.settings.dapLifes == null && !userExperienceHelper.isPremiumUser) {
                eventLogger.logEvent(
                    AnalyticEvent.ERROR_VIDAS,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(
                        EventParam.MESSAGE to gson.toJson(result.data.settings)
                    )
                )
            }

            // The later non-null assertions on dapLifes hold only because this filter runs first.
            result
        }.filter { it.data.settings.dapLifes != null }
            .map { res ->
                Result(
                    res.data.settings.dapLifes!!.activitiesLeft,
                    res.data.settings.dapLifes!!.daysUntilNewPlan,
                    res.data.settings.sectionsUnlocked,
                    res.data.settings.dapLifes!!.texts.map { ResourceText(it.name, it.content, it.color) },
                    !res.data.settings.dapLifes!!.userHasUsedExtraLife
                )
            }
    }
}
