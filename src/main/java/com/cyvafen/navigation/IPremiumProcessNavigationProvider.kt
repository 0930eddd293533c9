package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.cyvafen.model.events.eventvalues.Source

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
}
