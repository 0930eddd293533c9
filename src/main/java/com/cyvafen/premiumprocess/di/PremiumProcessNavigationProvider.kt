/*
 * Implements the shared premium navigation interface by handing each request to a factory method
 * of this feature, returning an Intent, a DialogFragment or a Fragment. None of the methods starts
 * or shows what it returns, so the caller does that.
 */
package com.cyvafen.premiumprocess.di

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.premiumprocess.PremiumProcessActivity
import com.cyvafen.premiumprocess.ui.DetailExperiencePPFragment
import com.cyvafen.premiumprocess.vidasbundles.BundleVidasFragment

class PremiumProcessNavigationProvider : IPremiumProcessNavigationProvider {
    /**
     * Builds the Intent only, and the caller starts it. title and dornetiaError are passed by
     * name.
     */
    override fun providePremiumProcess(
        context: Context,
        source: Source,
        title: String,
        dornetiaError: String
    ): Intent =
        PremiumProcessActivity.newInstance(
            context,
            source,
            title = title,
            dornetiaError = dornetiaError
        )

    /**
     * Returns the DialogFragment from BundleVidasFragment.newInstance, with source and isModal
     * passed straight through.
     */
    override fun provideBundleVidasModal(source: Source, isModal: Boolean): DialogFragment =
        BundleVidasFragment.newInstance(source, isModal)

    /**
     * Passes parentSource, title and experienceType by position, so their order must match the
     * parameters of DetailExperiencePPFragment.newInstance.
     */
    override fun provideExperiencePPDetailFragment(
        parentSource: Source,
        title: String,
        experienceType: PPExperienceType
    ): Fragment = DetailExperiencePPFragment.newInstance(parentSource, title, experienceType)

}
