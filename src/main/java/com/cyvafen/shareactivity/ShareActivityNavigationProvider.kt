/*
 * Implements IShareActivityNavigationProvider by delegating to
 * ShareActivityDialogFragment.newInstance, so code holding only that interface receives the share
 * dialog typed as a plain DialogFragment.
 */
package com.cyvafen.shareactivity

import androidx.fragment.app.DialogFragment

import com.cyvafen.navigation.IShareActivityNavigationProvider

class ShareActivityNavigationProvider : IShareActivityNavigationProvider {

    override fun provideShareActivityDialogFragment(
        streamActivityId: Int,
        babyId: Int,
        imageUrl: String
    ): DialogFragment{
        return ShareActivityDialogFragment.newInstance(streamActivityId, babyId, imageUrl)
    }
}
