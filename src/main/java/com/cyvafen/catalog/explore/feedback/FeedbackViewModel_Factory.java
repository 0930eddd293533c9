/*
 * Builds FeedbackViewModel from a feedback-sending interactor, a CompositeDisposable and a
 * scheduler source. Each get() resolves the three providers left to right and passes the values to
 * newInstance, which calls the view model's constructor in that same order.
 */
package com.cyvafen.catalog.explore.feedback;

import com.cyvafen.interactors.catalog.SendFeedbackInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<SendFeedbackInteractor> sendFeedbackInteractorProvider;

  /**
   * The disposable container is the second constructor argument, ahead of the scheduler source,
   * and get() and newInstance both keep that order.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FeedbackViewModel_Factory(
      Provider<SendFeedbackInteractor> sendFeedbackInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.sendFeedbackInteractorProvider = sendFeedbackInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call takes a fresh value from every provider, so the disposable a view model gets
    // depends on how its provider is bound.
    return newInstance(sendFeedbackInteractorProvider.get(), disposableProvider.get(), schedulerProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<SendFeedbackInteractor> sendFeedbackInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Returns a new factory on every call, with no caching.
    return new FeedbackViewModel_Factory(sendFeedbackInteractorProvider, disposableProvider, schedulerProvider);
  }

  public static FeedbackViewModel newInstance(SendFeedbackInteractor sendFeedbackInteractor,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider) {
    return new FeedbackViewModel(sendFeedbackInteractor, disposable, schedulerProvider);
  }
}
