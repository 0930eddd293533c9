/*
 * Assembles a MemberRepo from five dependencies: membership and baby services, user preferences, a
 * scheduler provider and an RxJava CompositeDisposable. The factory keeps only Provider handles.
 * get() resolves all five at call time, in constructor-parameter order, and constructs a fresh
 * MemberRepo each time. create and newInstance are static entry points for building the factory or
 * the repo without calling get().
 */
package com.cyvafen.appkinedu.data.menu;

import com.cyvafen.api.BabyService;
import com.cyvafen.api.MembershipService;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MemberRepo_Factory implements Factory<MemberRepo> {
  private final Provider<MembershipService> memberServiceProvider;

  private final Provider<BabyService> babyServiceProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whether each MemberRepo gets its own CompositeDisposable or a shared one is decided by this
   * provider, not by the factory.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public MemberRepo_Factory(Provider<MembershipService> memberServiceProvider,
      Provider<BabyService> babyServiceProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.memberServiceProvider = memberServiceProvider;
    this.babyServiceProvider = babyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MemberRepo get() {
    // If any provider throws, construction stops there and the providers after it in the argument
    // list are never asked.
    return newInstance(memberServiceProvider.get(), babyServiceProvider.get(), userPrefsProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static MemberRepo_Factory create(Provider<MembershipService> memberServiceProvider,
      Provider<BabyService> babyServiceProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new MemberRepo_Factory(memberServiceProvider, babyServiceProvider, userPrefsProvider, schedulerProvider, disposableProvider);
  }

  public static MemberRepo newInstance(MembershipService memberService, BabyService babyService,
      IUserPrefs userPrefs, SchedulerProvider scheduler, CompositeDisposable disposable) {
    return new MemberRepo(memberService, babyService, userPrefs, scheduler, disposable);
  }
}
