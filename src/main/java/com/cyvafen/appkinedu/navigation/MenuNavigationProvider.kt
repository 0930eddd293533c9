/*
 * Supplies Intents and Fragments for the family-menu screens. Three methods return Intents for
 * MyFamiliesActivity that differ in their entry.point extra, and two return new Fragment
 * instances. Nothing is started here: callers launch the Intents or attach the Fragments.
 */
package com.cyvafen.appkinedu.navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesActivity
import com.cyvafen.menu.addfamilymember.AddFamilyMemberFragment
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint

class MenuNavigationProvider : IMenuNavigationProvider {

    override fun provideAddMemberActivityIntent(
        context: Context,
        entryPoint: MyFamiliesActivityEntryPoint,
        familyId: Int,
        memberRole: Int,
        inviteSource: InviteMemberSource
    ): Intent {
        return Intent(context, MyFamiliesActivity::class.java)
            .apply {
                // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold,
                // so entryPoint and inviteSource must be of a storable type such as Serializable
                // or Parcelable.
                putExtras(
                    bundleOf(
                        "entry.point" to entryPoint,
                        "family.id" to familyId,
                        "family.member.role" to memberRole,
                        "open.invite.source" to inviteSource,
                    )
                )
            }
    }

    /**
     * Only entry.point is set, so MyFamiliesActivity gets no family id, role or invite source on
     * this path.
     */
    override fun provideWeirdCaseEmptyFamilyIntent(context: Context): Intent {
        return Intent(context, MyFamiliesActivity::class.java)
            .putExtra("entry.point", MyFamiliesActivityEntryPoint.WEIRD_CASE_EMPTY_FAM)
    }

    override fun provideMarkDefaultFamilyFlowIntent(context: Context): Intent {
        return Intent(context, MyFamiliesActivity::class.java)
            .putExtra("entry.point", MyFamiliesActivityEntryPoint.FLOW_DEFAULT_FAMILY)
    }

    override fun provideMenuV2Fragment(): Fragment {
        // Returns a fresh MyFamilyFragment on each call.
        return MyFamilyFragment()
    }

    override fun provideAddFamilyMemberFragment(source: Source): Fragment {
        return AddFamilyMemberFragment.newInstance(source)
    }
}
