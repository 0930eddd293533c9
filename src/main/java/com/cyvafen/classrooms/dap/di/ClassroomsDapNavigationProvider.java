/*
 * Implements IClassroomsDapNavigationProvider by returning, on each call, the fragment built by
 * ClassroomsDapFragment's companion newInstance, so callers holding only the interface can show
 * that screen.
 */
package com.cyvafen.classrooms.dap.di;

import androidx.fragment.app.Fragment;

import com.cyvafen.classrooms.dap.plan.ClassroomsDapFragment;
import com.cyvafen.navigation.IClassroomsDapNavigationProvider;

public final class ClassroomsDapNavigationProvider implements IClassroomsDapNavigationProvider {

    @Override
    public Fragment provideClassroomDapFragment() {
        return ClassroomsDapFragment.Companion.newInstance();
    }
}
