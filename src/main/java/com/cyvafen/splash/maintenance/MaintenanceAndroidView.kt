/*
 * Inflates the maintenance layout through view binding and exposes the layout's root as the
 * MaintenanceView content.
 */
package com.cyvafen.splash.maintenance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.splash.databinding.SplashFragmentMaintenanceBinding

class MaintenanceAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?
) : MaintenanceView {
    /**
     * Passing false leaves attaching to the fragment, so the parent only supplies layout params.
     */
    private val viewBindings: SplashFragmentMaintenanceBinding = SplashFragmentMaintenanceBinding.inflate(inflater, parent, false)

    override val viewRoot: View
        get() = viewBindings.root
}
