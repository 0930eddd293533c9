/*
 * Same contract for SkillDetailFragment; the nested Factory is implicitly public as an interface
 * member.
 */
package com.cyvafen.skilldetail;

import dagger.android.AndroidInjector;

public interface SkillDetailModule_ContributeSkillDetailFragment$SkillDetailFragmentSubcomponent extends AndroidInjector<SkillDetailFragment> {
    interface Factory extends AndroidInjector.Factory<SkillDetailFragment> {}
}
