/*
 * Exposes the module's IArticleDetailNavigationProvider binding, built from a concrete
 * ArticleDetailNavigationProvider. The constructor stores the module and the dependency's
 * provider. get() reads that provider, then calls the static method, which forwards to the module
 * and checks the result.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.articledetail.ArticleDetailNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideArticleDetailNavigationProviderFactory implements Provider<IArticleDetailNavigationProvider> {
  private final NavigationModule module;

  private final Provider<ArticleDetailNavigationProvider> articleDetailNavigationProvider;

  public NavigationModule_ProvideArticleDetailNavigationProviderFactory(NavigationModule module,
      Provider<ArticleDetailNavigationProvider> articleDetailNavigationProvider) {
    this.module = module;
    this.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  @Override
  public IArticleDetailNavigationProvider get() {
    return provideArticleDetailNavigationProvider(module, articleDetailNavigationProvider.get());
  }

  public static IArticleDetailNavigationProvider provideArticleDetailNavigationProvider(
      NavigationModule instance, ArticleDetailNavigationProvider articleDetailNavigationProvider) {
    // The static form lets a caller supply both the module and the dependency directly; a null
    // from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDetailNavigationProvider(articleDetailNavigationProvider));
  }
}
