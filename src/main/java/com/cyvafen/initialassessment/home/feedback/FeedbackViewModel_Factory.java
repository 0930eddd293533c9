/*
 * Builds FeedbackViewModel objects for Dagger's Factory interface from three providers: a
 * FeedbackInteractor provider and two CoroutineDispatcher providers. The providers are fixed at
 * construction, and none is asked for a value until get runs. Each get call then resolves all
 * three and passes them to newInstance, so every call yields a new view model.
 */
package com.cyvafen.initialassessment.home.feedback;

import com.cyvafen.interactors.initialassessment.FeedbackInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Order matters here: the second value becomes the IO dispatcher and the third the main one.
    // Both are CoroutineDispatcher, so a swap would still compile and go unnoticed.
    return newInstance(feedbackInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new FeedbackViewModel_Factory(feedbackInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static FeedbackViewModel newInstance(FeedbackInteractor feedbackInteractor,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new FeedbackViewModel(feedbackInteractor, ioDispatcher, mainDispatcher);
  }
}
