/*
 * Dagger Android injector for MenuV2Fragment, whose Factory creates an injector per fragment
 * instance.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.home.MenuV2Fragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeMenuFragment$MenuV2FragmentSubcomponent extends AndroidInjector<MenuV2Fragment> {
  interface Factory extends AndroidInjector.Factory<MenuV2Fragment> {
  }
}
