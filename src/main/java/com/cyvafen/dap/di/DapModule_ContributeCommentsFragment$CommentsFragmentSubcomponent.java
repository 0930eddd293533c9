/*
 * Dagger Android injector contract for CommentsFragment; its Factory builds the injector from a
 * fragment instance.
 */
package com.cyvafen.dap.di;

import com.cyvafen.dap.comment.CommentsFragment;

import dagger.android.AndroidInjector;

public interface DapModule_ContributeCommentsFragment$CommentsFragmentSubcomponent extends AndroidInjector<CommentsFragment> {
  interface Factory extends AndroidInjector.Factory<CommentsFragment> {}
}
