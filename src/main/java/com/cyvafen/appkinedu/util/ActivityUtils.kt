package com.cyvafen.appkinedu.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyvafen.utilitiesandroid.R

object ActivityUtils {

    /**
     * Replaces what the frame shows with the fragment, sliding it in. Nothing goes on the back
     * stack, so back does not return to the replaced screen.
     */
    @JvmStatic
    fun switchFragmentToActivityCustomAnimate(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes frameId: Int
    ) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            .replace(frameId, fragment)
            .commitAllowingStateLoss()
    }
}
