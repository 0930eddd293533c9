/*
 * Builds InterestsRepository objects for Dagger. get() resolves the single
 * ChooseInterestInteractor provider and passes the result to newInstance, which calls the
 * constructor.
 */
package com.cyvafen.catalog.v2.interests.repository;

import com.cyvafen.interactors.initialassessment.ChooseInterestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsRepository_Factory implements Factory<InterestsRepository> {
  private final Provider<ChooseInterestInteractor> chooseInterestInteractorProvider;

  public InterestsRepository_Factory(
      Provider<ChooseInterestInteractor> chooseInterestInteractorProvider) {
    this.chooseInterestInteractorProvider = chooseInterestInteractorProvider;
  }

  @Override
  public InterestsRepository get() {
    // The provider is resolved on each call, so every get() yields a separate repository object.
    return newInstance(chooseInterestInteractorProvider.get());
  }

  public static InterestsRepository_Factory create(
      Provider<ChooseInterestInteractor> chooseInterestInteractorProvider) {
    return new InterestsRepository_Factory(chooseInterestInteractorProvider);
  }

  public static InterestsRepository newInstance(
      ChooseInterestInteractor chooseInterestInteractor) {
    return new InterestsRepository(chooseInterestInteractor);
  }
}
