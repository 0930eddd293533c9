package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.premiumprocess.config.PPExperienceType

interface IPremiumProcessNavigationProvider {
    /**
     * Returns an Intent the caller must start; title and dornetiaError may be omitted.
     */
    fun providePremiumProcess(
        context: Context,
        source: Source,
        title: String = "",
        dornetiaError: String = "",
    ): Intent

    /**
     * Back is disabled unless isBackEnabled is passed as true.
     */
    fun provideBundleVidasModal(source: Source, isBackEnabled: Boolean = false): DialogFragment

    /**
     * The premium process's plan detail for experienceType, opened from parentSource.
     */
    fun provideExperiencePPDetailFragment(parentSource: Source, title: String, experienceType: PPExperienceType): Fragment
}
