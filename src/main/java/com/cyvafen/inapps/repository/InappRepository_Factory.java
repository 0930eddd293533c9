/*
 * Builds InappRepository objects for Dagger around a pending-in-apps interactor. get asks the
 * provider for the interactor each time and returns a new repository, so two get calls yield two
 * distinct repositories. The interactor is shared between them only if its provider returns the
 * same object.
 */
package com.cyvafen.inapps.repository;

import com.cyvafen.interactors.inapps.GetPendingInAppsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InappRepository_Factory implements Factory<InappRepository> {
  private final Provider<GetPendingInAppsInteractor> getPendingInAppInteractorProvider;

  public InappRepository_Factory(
      Provider<GetPendingInAppsInteractor> getPendingInAppInteractorProvider) {
    this.getPendingInAppInteractorProvider = getPendingInAppInteractorProvider;
  }

  @Override
  public InappRepository get() {
    return newInstance(getPendingInAppInteractorProvider.get());
  }

  public static InappRepository_Factory create(
      Provider<GetPendingInAppsInteractor> getPendingInAppInteractorProvider) {
    return new InappRepository_Factory(getPendingInAppInteractorProvider);
  }

  public static InappRepository newInstance(GetPendingInAppsInteractor getPendingInAppsInteractor) {
    return new InappRepository(getPendingInAppsInteractor);
  }
}
