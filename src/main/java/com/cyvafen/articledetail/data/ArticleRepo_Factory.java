/*
 * Supplies ArticleRepo instances to the injection graph. create or the constructor stores four
 * providers, and get resolves them and hands the results to newInstance, which calls the
 * ArticleRepo constructor. Each get builds a new ArticleRepo, while the interactors it receives
 * are whatever the providers return at that moment, shared or fresh depending on their bindings.
 */
package com.cyvafen.articledetail.data;

import com.cyvafen.interactors.articledetails.GetArticleInteractor;
import com.cyvafen.interactors.articledetails.MarkArticleReadInteractor;
import com.cyvafen.interactors.articledetails.SendFeedbackInteractor;
import com.cyvafen.interactors.content.SendContentLikesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ArticleRepo from the get, mark-read, send-feedback and send-likes interactors, each resolved through
 * its provider.
 */
public final class ArticleRepo_Factory implements Factory<ArticleRepo> {
  private final Provider<GetArticleInteractor> getArticleInteractorProvider;

  private final Provider<MarkArticleReadInteractor> markArticleReadInteractorProvider;

  private final Provider<SendFeedbackInteractor> sendFeedbackInteractorProvider;

  private final Provider<SendContentLikesInteractor> sendContentLikesInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that throws surfaces at get
   * rather than here.
   */
  public ArticleRepo_Factory(Provider<GetArticleInteractor> getArticleInteractorProvider,
      Provider<MarkArticleReadInteractor> markArticleReadInteractorProvider,
      Provider<SendFeedbackInteractor> sendFeedbackInteractorProvider,
      Provider<SendContentLikesInteractor> sendContentLikesInteractorProvider) {
    this.getArticleInteractorProvider = getArticleInteractorProvider;
    this.markArticleReadInteractorProvider = markArticleReadInteractorProvider;
    this.sendFeedbackInteractorProvider = sendFeedbackInteractorProvider;
    this.sendContentLikesInteractorProvider = sendContentLikesInteractorProvider;
  }

  @Override
  public ArticleRepo get() {
    // The four provider calls run left to right in the order the ArticleRepo constructor takes its
    // arguments. If one throws, the remaining providers are not called and no repository is built.
    return newInstance(getArticleInteractorProvider.get(), markArticleReadInteractorProvider.get(), sendFeedbackInteractorProvider.get(), sendContentLikesInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static ArticleRepo_Factory create(Provider<GetArticleInteractor> getArticleInteractorProvider,
      Provider<MarkArticleReadInteractor> markArticleReadInteractorProvider,
      Provider<SendFeedbackInteractor> sendFeedbackInteractorProvider,
      Provider<SendContentLikesInteractor> sendContentLikesInteractorProvider) {
    return new ArticleRepo_Factory(getArticleInteractorProvider, markArticleReadInteractorProvider, sendFeedbackInteractorProvider, sendContentLikesInteractorProvider);
  }

  /**
   * Constructs directly, without providers, for callers that already hold the four interactors.
   */
  public static ArticleRepo newInstance(GetArticleInteractor getArticleInteractor,
      MarkArticleReadInteractor markArticleReadInteractor,
      SendFeedbackInteractor sendFeedbackInteractor,
      SendContentLikesInteractor sendContentLikesInteractor) {
    return new ArticleRepo(getArticleInteractor, markArticleReadInteractor, sendFeedbackInteractor, sendContentLikesInteractor);
  }
}
