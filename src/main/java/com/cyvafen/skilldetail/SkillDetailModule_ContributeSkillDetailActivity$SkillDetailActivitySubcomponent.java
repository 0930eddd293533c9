/*
 * Dagger subcomponent contract whose Factory yields an AndroidInjector that fills a
 * SkillDetailActivity's injected members.
 */
package com.cyvafen.skilldetail;

import dagger.android.AndroidInjector;

public interface SkillDetailModule_ContributeSkillDetailActivity$SkillDetailActivitySubcomponent extends AndroidInjector<SkillDetailActivity> {
    public interface Factory extends AndroidInjector.Factory<SkillDetailActivity> {}
}
