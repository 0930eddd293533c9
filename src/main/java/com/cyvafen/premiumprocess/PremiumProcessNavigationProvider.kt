package com.cyvafen.premiumprocess

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.premiumprocess.ui.BaseExperiencePPFragment
import com.cyvafen.premiumprocess.ui.DetailExperiencePPFragment

/**
 * Each call builds a new fragment through newInstance, and nothing is cached, so callers own the
 * returned instance. Abstract: this older provider has none of the interface's later members
 * (providePremiumProcess, provideBundleVidasModal); the app binds di.PremiumProcessNavigationProvider.
 */
abstract class PremiumProcessNavigationProvider : IPremiumProcessNavigationProvider {


    fun provideExperiencePPBaseFragment(source: Source, title: String): Fragment {
        return BaseExperiencePPFragment.newInstance(source = source, title = title)
    }

    /**
     * Like the base variant, plus ppType, which is passed unchanged to the detail fragment.
     */
    override fun provideExperiencePPDetailFragment(
        source: Source,
        title: String,
        ppType: PPExperienceType
    ): Fragment {
        return DetailExperiencePPFragment.newInstance(source = source, title = title, ppType = ppType)
    }
}
