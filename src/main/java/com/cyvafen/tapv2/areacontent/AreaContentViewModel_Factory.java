/*
 * Builds AreaContentViewModel instances for Dagger from six stored providers: a repository, a
 * disposable container, a helper, an event bus and two coroutine dispatchers. Neither create() nor
 * the constructor calls a provider. Each get() call resolves all six and passes them positionally
 * to newInstance(), which calls the view model constructor. newInstance() can also be called with
 * resolved values, skipping the providers.
 */
package com.cyvafen.tapv2.areacontent;

import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AreaContentViewModel_Factory implements Factory<AreaContentViewModel> {
  private final Provider<AreaContentRepository> areaContentRepositoryProvider;

  /**
   * Asked for a CompositeDisposable on every build. Whether view models share one container
   * depends on the scope of that binding.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  /**
   * The io and main dispatchers share the type CoroutineDispatcher, so only their position tells
   * them apart: io is fifth and main is sixth in every argument list here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public AreaContentViewModel_Factory(
      Provider<AreaContentRepository> areaContentRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.areaContentRepositoryProvider = areaContentRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Resolves the providers in argument order, from the repository first to the main dispatcher
   * last. A provider that throws stops the build before the view model constructor runs.
   */
  @Override
  public AreaContentViewModel get() {
    return newInstance(areaContentRepositoryProvider.get(), disposablesProvider.get(), userExperienceHelperProvider.get(), updateContentTagsEventBusProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Gives the same result as the public constructor. Each call returns a new factory, because
   * nothing is cached.
   */
  public static AreaContentViewModel_Factory create(
      Provider<AreaContentRepository> areaContentRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AreaContentViewModel_Factory(areaContentRepositoryProvider, disposablesProvider, userExperienceHelperProvider, updateContentTagsEventBusProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Forwards resolved values unchanged and in the same order to the AreaContentViewModel
   * constructor. A reordered or added constructor parameter must be matched here, in get() and in
   * create().
   */
  public static AreaContentViewModel newInstance(
      AreaContentRepository areaContentRepository, CompositeDisposable disposables,
      UserExperienceHelper userExperienceHelper,
      UpdateContentTagsEventBus updateContentTagsEventBus, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new AreaContentViewModel(areaContentRepository, disposables, userExperienceHelper, updateContentTagsEventBus, ioDispatcher, mainDispatcher);
  }
}
