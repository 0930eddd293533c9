package com.cyvafen.tapv2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Launches a new collection for
 * the [Effect]s in the ViewModel
 * while the view lifecycle is at
 * least in [minActiveState].
 * */
internal fun TapFragment.launchEffectCollection(
    fragment: Fragment,
    minActiveState: Lifecycle.State
) = fragment
    .viewLifecycleOwner
    .lifecycleScope
    .launch {
        // Collection is cancelled when the view lifecycle drops below minActiveState and restarts
        // when it returns, so no effect is handled in between.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            // A new collector is built on every restart.
            viewModel.effect.collect(TapEffectCollector(this@launchEffectCollection))
        }
    }
