/*
 * Declares a Dagger Android injector for ArticleDetailFragment, with a nested factory that builds
 * it.
 */
package com.cyvafen.articledetail;

import dagger.android.AndroidInjector;

public interface ArticleDetailModule_ContributeArticleDetailFragment$ArticleDetailFragmentSubcomponent extends AndroidInjector<ArticleDetailFragment> {

    interface Factory extends AndroidInjector.Factory<ArticleDetailFragment> {}
}
