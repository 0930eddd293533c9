/*
 * Supplies fragments for the classrooms flow: a feed built for the source that opened it, and the
 * classroom's daily plan.
 */
package com.cyvafen.navigation;

import androidx.fragment.app.Fragment;

import com.cyvafen.model.events.eventvalues.Source;

public interface IClassroomsDapNavigationProvider {

    Fragment provideFeedFragment(Source source);

    /**
     * Builds the classroom's daily plan.
     */
    Fragment provideClassroomDapFragment();
}
