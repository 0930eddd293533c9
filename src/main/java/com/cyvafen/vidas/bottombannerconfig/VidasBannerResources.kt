/*
 * Holds the inputs for configuring bottom banners: a private copy of a text resource list,
 * counters for remaining activities and days until a new plan, section flags, an extra-vida flag,
 * and one BannerModel for each of four sections. Callers push each value in through its own
 * setter, and loadDataBySection fills the four banner fields. The class has no getters, so every
 * field is only written here.
 */
package com.cyvafen.vidas.bottombannerconfig

import com.cyvafen.interactors.vidas.ResourceText
import com.cyvafen.model.vidas.UnlockedSections
import com.cyvafen.utilitiesandroid.leanplum.models.vidas.BannerVidas

class VidasBannerResources {


    /**
     * Owned by this class; loadStringMap copies the caller's entries into it rather than keeping
     * the caller's list.
     */
    private val resourceMap = arrayListOf<ResourceText>()

    /**
     * Both counters stay -1 until their setters are called.
     */
    private var remainingActivities = -1
    private var daysUntilNewPlan = -1
    /**
     * Starts as emptyConfig, with all six flags false, until setLockedSections replaces it.
     */
    private var unlockedSections: UnlockedSections =
        emptyConfig
    private var extraVidaIsAvailable = false
    /**
     * The four banner fields stay null until loadDataBySection runs.
     */
    private var tapBannerData: BannerModel? = null
    private var catalogBannerData: BannerModel? = null
    private var progressBannerData: BannerModel? = null
    private var familyBannerData: BannerModel? = null


    fun loadStringMap(resourceMap: List<ResourceText>) {
        // Clearing first makes each call a full replacement rather than an append; an empty input
        // leaves the list empty.
        this.resourceMap.clear()
        this.resourceMap.addAll(resourceMap)
    }

    fun setRemainingActivities(remainingActivities: Int) {
        this.remainingActivities = remainingActivities
    }

    fun setExtraVidaIsAvailable(extraVidaIsAvailable: Boolean) {
        this.extraVidaIsAvailable = extraVidaIsAvailable
    }

    fun setLockedSections(lockedSections: UnlockedSections) {
        this.unlockedSections = lockedSections
    }

    fun setDaysUntilNewPlan(daysUntilNewPlan: Int) {
        this.daysUntilNewPlan = daysUntilNewPlan
    }


    fun loadDataBySection(
        tapData: BannerVidas,
        catalogData: BannerVidas,
        progressData: BannerVidas,
        familyData: BannerVidas
    ) {
        // Each section's input goes through the same private mapper and is stored in its own
        // field.
        tapBannerData = mapBannerVidasToBannerModel(tapData)
        catalogBannerData = mapBannerVidasToBannerModel(catalogData)
        progressBannerData = mapBannerVidasToBannerModel(progressData)
        familyBannerData = mapBannerVidasToBannerModel(familyData)
    }


    private fun mapBannerVidasToBannerModel(vidas: BannerVidas): BannerModel {
        TODO()
    }

    companion object {
        private val emptyConfig = UnlockedSections(
            false,
            false,
            false,
            false,
            false,
            false
        )

    }
}
