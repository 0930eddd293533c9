/*
 * Builds InitialAssessmentRepository objects for Dagger's Factory interface from nine providers:
 * four milestone interactors, three plan interactors and two initial-assessment data sources. The
 * constructor stores the providers in final fields, and create only wraps that constructor; no
 * value is drawn from them until get runs. get passes the resolved objects to newInstance, which
 * calls the repository constructor with them. The constructor, create, get and newInstance must
 * therefore list the dependencies in the same order as the repository constructor.
 */
package com.cyvafen.initialassessment.ia;

import com.cyvafen.interactors.milestones.v2.GetInitialAssessmentInteractor;
import com.cyvafen.interactors.milestones.v2.GetMilestoneSkillInteractor;
import com.cyvafen.interactors.milestones.v2.MarkMilestoneSkillAsViewedInteractor;
import com.cyvafen.interactors.milestones.v2.SaveMilestoneAnswerInteractor;
import com.cyvafen.interactors.plan.CreateOnDemandCyvafenPlanInteractor;
import com.cyvafen.interactors.plan.CreatePlanArticlesInteractor;
import com.cyvafen.interactors.plan.CurrentPlanInteractor;

import com.cyvafen.interactors.initialassessment.AreaDopamineDataSource;
import com.cyvafen.interactors.initialassessment.LoadAreasDataSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialAssessmentRepository_Factory implements Factory<InitialAssessmentRepository> {
  // Each field holds a Provider rather than the dependency itself. The dependency is looked up
  // only at get time, and it may differ between calls if its provider yields new objects.
  private final Provider<GetInitialAssessmentInteractor> getInitialAssessmentInteractorProvider;

  private final Provider<GetMilestoneSkillInteractor> getMilestoneSkillInteractorProvider;

  private final Provider<SaveMilestoneAnswerInteractor> saveMilestoneAnswerInteractorProvider;

  private final Provider<MarkMilestoneSkillAsViewedInteractor> markMilestoneSkillAsViewedInteractorProvider;

  private final Provider<CurrentPlanInteractor> currentPlanInteractorProvider;

  private final Provider<CreateOnDemandCyvafenPlanInteractor> createOnDemandCyvafenPlanInteractorProvider;

  private final Provider<CreatePlanArticlesInteractor> createPlanArticlesInteractorProvider;

  private final Provider<LoadAreasDataSource> loadAreasDataSourceProvider;

  private final Provider<AreaDopamineDataSource> areaDopamineDataSourceProvider;

  // Stores the nine providers as given, in declaration order. Nothing is resolved or validated
  // here, so a null provider is only noticed when get dereferences it and throws a
  // NullPointerException.
  public InitialAssessmentRepository_Factory(
      Provider<GetInitialAssessmentInteractor> getInitialAssessmentInteractorProvider,
      Provider<GetMilestoneSkillInteractor> getMilestoneSkillInteractorProvider,
      Provider<SaveMilestoneAnswerInteractor> saveMilestoneAnswerInteractorProvider,
      Provider<MarkMilestoneSkillAsViewedInteractor> markMilestoneSkillAsViewedInteractorProvider,
      Provider<CurrentPlanInteractor> currentPlanInteractorProvider,
      Provider<CreateOnDemandCyvafenPlanInteractor> createOnDemandCyvafenPlanInteractorProvider,
      Provider<CreatePlanArticlesInteractor> createPlanArticlesInteractorProvider,
      Provider<LoadAreasDataSource> loadAreasDataSourceProvider,
      Provider<AreaDopamineDataSource> areaDopamineDataSourceProvider) {
    this.getInitialAssessmentInteractorProvider = getInitialAssessmentInteractorProvider;
    this.getMilestoneSkillInteractorProvider = getMilestoneSkillInteractorProvider;
    this.saveMilestoneAnswerInteractorProvider = saveMilestoneAnswerInteractorProvider;
    this.markMilestoneSkillAsViewedInteractorProvider = markMilestoneSkillAsViewedInteractorProvider;
    this.currentPlanInteractorProvider = currentPlanInteractorProvider;
    this.createOnDemandCyvafenPlanInteractorProvider = createOnDemandCyvafenPlanInteractorProvider;
    this.createPlanArticlesInteractorProvider = createPlanArticlesInteractorProvider;
    this.loadAreasDataSourceProvider = loadAreasDataSourceProvider;
    this.areaDopamineDataSourceProvider = areaDopamineDataSourceProvider;
  }

  @Override
  public InitialAssessmentRepository get() {
    // Every call resolves all nine providers again, left to right, and builds a new repository;
    // this factory keeps no instance. If any provider throws, the ones after it are not called and
    // nothing is returned.
    return newInstance(getInitialAssessmentInteractorProvider.get(), getMilestoneSkillInteractorProvider.get(), saveMilestoneAnswerInteractorProvider.get(), markMilestoneSkillAsViewedInteractorProvider.get(), currentPlanInteractorProvider.get(), createOnDemandCyvafenPlanInteractorProvider.get(), createPlanArticlesInteractorProvider.get(), loadAreasDataSourceProvider.get(), areaDopamineDataSourceProvider.get());
  }

  // Equivalent to calling the constructor directly. Each call returns a separate factory that
  // holds exactly the providers given; unlike the event bus factory, no shared instance is kept.
  public static InitialAssessmentRepository_Factory create(
      Provider<GetInitialAssessmentInteractor> getInitialAssessmentInteractorProvider,
      Provider<GetMilestoneSkillInteractor> getMilestoneSkillInteractorProvider,
      Provider<SaveMilestoneAnswerInteractor> saveMilestoneAnswerInteractorProvider,
      Provider<MarkMilestoneSkillAsViewedInteractor> markMilestoneSkillAsViewedInteractorProvider,
      Provider<CurrentPlanInteractor> currentPlanInteractorProvider,
      Provider<CreateOnDemandCyvafenPlanInteractor> createOnDemandCyvafenPlanInteractorProvider,
      Provider<CreatePlanArticlesInteractor> createPlanArticlesInteractorProvider,
      Provider<LoadAreasDataSource> loadAreasDataSourceProvider,
      Provider<AreaDopamineDataSource> areaDopamineDataSourceProvider) {
    return new InitialAssessmentRepository_Factory(getInitialAssessmentInteractorProvider, getMilestoneSkillInteractorProvider, saveMilestoneAnswerInteractorProvider, markMilestoneSkillAsViewedInteractorProvider, currentPlanInteractorProvider, createOnDemandCyvafenPlanInteractorProvider, createPlanArticlesInteractorProvider, loadAreasDataSourceProvider, areaDopamineDataSourceProvider);
  }

  // All nine parameter types differ, so a misordered argument fails to compile instead of wiring
  // the wrong interactor. The order must still match the repository constructor.
  public static InitialAssessmentRepository newInstance(
      GetInitialAssessmentInteractor getInitialAssessmentInteractor,
      GetMilestoneSkillInteractor getMilestoneSkillInteractor,
      SaveMilestoneAnswerInteractor saveMilestoneAnswerInteractor,
      MarkMilestoneSkillAsViewedInteractor markMilestoneSkillAsViewedInteractor,
      CurrentPlanInteractor currentPlanInteractor,
      CreateOnDemandCyvafenPlanInteractor createOnDemandCyvafenPlanInteractor,
      CreatePlanArticlesInteractor createPlanArticlesInteractor,
      LoadAreasDataSource loadAreasDataSource, AreaDopamineDataSource areaDopamineDataSource) {
    // Passes the nine objects straight through with no checks, wrapping or defaults, so a null
    // argument reaches the repository constructor unchanged. Because the method is static and
    // takes plain objects, it can also build a repository without any Provider. For example, if
    // get is called twice on one factory, this line runs twice and yields two distinct
    // repositories, even when every provider returns the same objects.
    return new InitialAssessmentRepository(getInitialAssessmentInteractor, getMilestoneSkillInteractor, saveMilestoneAnswerInteractor, markMilestoneSkillAsViewedInteractor, currentPlanInteractor, createOnDemandCyvafenPlanInteractor, createPlanArticlesInteractor, loadAreasDataSource, areaDopamineDataSource);
  }
}
