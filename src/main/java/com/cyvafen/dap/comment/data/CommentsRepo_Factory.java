/*
 * Builds CommentsRepo instances for dependency injection from three providers: the comments
 * service, user prefs and the scheduler provider. get() reads each provider and passes the
 * results, in that order, to newInstance, which calls the CommentsRepo constructor. create() only
 * stores the providers and resolves nothing.
 */
package com.cyvafen.dap.comment.data;

import com.cyvafen.api.CommentsService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsRepo_Factory implements Factory<CommentsRepo> {
  private final Provider<CommentsService> commentsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Despite its name this is a Provider of SchedulerProvider, and get() unwraps it once per call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public CommentsRepo_Factory(Provider<CommentsService> commentsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.commentsServiceProvider = commentsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CommentsRepo get() {
    // A new CommentsRepo comes back on every call; any sharing depends on a scope around this
    // factory.
    return newInstance(commentsServiceProvider.get(), userPrefsProvider.get(), schedulerProvider.get());
  }

  public static CommentsRepo_Factory create(Provider<CommentsService> commentsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CommentsRepo_Factory(commentsServiceProvider, userPrefsProvider, schedulerProvider);
  }

  public static CommentsRepo newInstance(CommentsService commentsService, IUserPrefsV2 userPrefs,
      SchedulerProvider schedulerProvider) {
    return new CommentsRepo(commentsService, userPrefs, schedulerProvider);
  }
}
