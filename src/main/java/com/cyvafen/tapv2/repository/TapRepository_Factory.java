/*
 * Builds TapRepository objects for Dagger. It holds one javax.inject Provider for each of the 31
 * constructor dependencies and resolves them on demand. The constructor and the static create
 * method only store the providers, and nothing is resolved until get runs. get calls each provider
 * once and hands the results to newInstance, which passes them by position to the TapRepository
 * constructor. No instance is cached here, so every get builds a new repository, and any sharing
 * of dependencies comes from how the providers themselves behave. The argument order in the
 * constructor, create, get, newInstance and the TapRepository constructor must stay aligned.
 */
package com.cyvafen.tapv2.repository;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.activity.ChangeActivityInteractor;
import com.cyvafen.interactors.baby.SpendLifeInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsByInterestInteractor;
import com.cyvafen.interactors.classrooms.CalendarEventsV4Interactor;
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.interactors.classrooms.OnDemandClassesInteractor;
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor;
import com.cyvafen.interactors.inapps.NotifyInAppInteractionInteractor;
import com.cyvafen.interactors.myFamily.GetBabiesDataSource;
import com.cyvafen.interactors.nps.NpsOptionsInteractor;
import com.cyvafen.interactors.plan.CarouselArticlesInteractor;
import com.cyvafen.interactors.plan.CreateOnDemandCyvafenPlanInteractor;
import com.cyvafen.interactors.plan.CreatePlanArticlesInteractor;
import com.cyvafen.interactors.plan.CurrentArticlePlanInteractor;
import com.cyvafen.interactors.plan.CurrentPlanInteractor;
import com.cyvafen.interactors.plan.CurrentPlanMaterialsInteractor;
import com.cyvafen.interactors.plan.CurrentSlideshowsInteractor;
import com.cyvafen.interactors.plan.CyvafenClassActivitiesInteractor;
import com.cyvafen.interactors.plan.GetPlanInteractor;
import com.cyvafen.interactors.plan.MasterClassesInteractor;
import com.cyvafen.interactors.plan.PastPlanInteractor;
import com.cyvafen.interactors.plan.PlanConfigurationInteractor;
import com.cyvafen.interactors.plan.RecommendedContentInteractor;
import com.cyvafen.interactors.tap.BabyPhaseInteractor;
import com.cyvafen.interactors.tap.GetInTapInDapBannersInteractor;
import com.cyvafen.interactors.tap.LoadAreasContentInteractor;
import com.cyvafen.interactors.tap.ParentingContentinteractor;
import com.cyvafen.interactors.tap.PrenatalDailyContentInteractor;
import com.cyvafen.interactors.user.GetPendingFamilyInvitesInteractor;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, whose get method returns the built object. The only state
 * is the set of final provider fields. They are never reassigned after construction, so repeated
 * get calls on one factory always draw from the same providers.
 */
public final class TapRepository_Factory implements Factory<TapRepository> {
  /**
   * Several field names do not match the type they hold. This one holds
   * NotifyInAppInteractionInteractor, getCoursesInteractorProvider holds OnlineProgramsInteractor,
   * and onDemandCyvafenClassInteractorProvider holds CyvafenClassActivitiesInteractor. Go by the
   * type when wiring.
   */
  private final Provider<NotifyInAppInteractionInteractor> notifyInDapInteractionInteractorProvider;

  private final Provider<GetInTapInDapBannersInteractor> getInTapInDapBannersInteractorProvider;

  private final Provider<OnlineProgramsInteractor> getCoursesInteractorProvider;

  /**
   * Holds OnDemandClassesInteractor. onDemandCyvafenClassInteractorProvider is a different field
   * holding a different type, so the two are not interchangeable despite their similar names.
   */
  private final Provider<OnDemandClassesInteractor> getOnDemandClassesInteractorProvider;

  private final Provider<PlanConfigurationInteractor> getPlanConfigurationInteractorProvider;

  private final Provider<CurrentPlanInteractor> currentPlanInteractorProvider;

  private final Provider<CurrentArticlePlanInteractor> getCurrentArticlePlanInteractorProvider;

  private final Provider<CurrentPlanMaterialsInteractor> getCurrentPlanMaterialsInteractorProvider;

  private final Provider<PastPlanInteractor> getPastPlansInteractorProvider;

  private final Provider<GetPendingFamilyInvitesInteractor> getPendingFamilyInvitesInteractorProvider;

  private final Provider<ChangeActivityInteractor> changeActivityInteractorProvider;

  private final Provider<NpsOptionsInteractor> npsOptionsInteractorProvider;

  private final Provider<CalendarEventsV4Interactor> calendarEventsV4InteractorProvider;

  private final Provider<CyvafenClassActivitiesInteractor> onDemandCyvafenClassInteractorProvider;

  private final Provider<CreateOnDemandCyvafenPlanInteractor> createOnDemandCyvafenPlanInteractorProvider;

  private final Provider<CurrentSlideshowsInteractor> currentSlideshowsInteractorProvider;

  /**
   * This is the preferences dependency among the providers. Its value reaches TapRepository as the
   * 17th argument, named prefs in newInstance.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<SpendLifeInteractor> spendLifeInteractorProvider;

  private final Provider<RecommendedContentInteractor> recommendedContentInteractorProvider;

  private final Provider<LoadAreasContentInteractor> areasContentInteractorProvider;

  private final Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider;

  private final Provider<MasterClassesInteractor> masterClassesInteractorProvider;

  private final Provider<CarouselArticlesInteractor> carouselArticlesInteractorProvider;

  /**
   * Supplies the object passed as the 24th argument, named helper in newInstance.
   */
  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<CreatePlanArticlesInteractor> createPlanArticlesInteractorProvider;

  private final Provider<PrenatalDailyContentInteractor> prenatalDailyContentInteractorProvider;

  /**
   * The lowercase i matches the declared type name ParentingContentinteractor. Its value becomes
   * the 28th argument, named contentinteractor in newInstance.
   */
  private final Provider<ParentingContentinteractor> parentingContentinteractorProvider;

  private final Provider<BabyPhaseInteractor> babyPhaseInteractorProvider;

  /**
   * Kept apart from getPlanConfigurationInteractorProvider and currentPlanInteractorProvider. Each
   * plan-related provider carries its own type and fills its own argument slot, which is the 30th
   * for this one.
   */
  private final Provider<GetPlanInteractor> getPlanInteractorProvider;

  /**
   * Last of the 31 dependencies and the last provider asked in get. It is reached only if every
   * earlier provider returns without throwing.
   */
  private final Provider<GetBabiesDataSource> getBabiesDataSourceProvider;

  /**
   * Stores each provider exactly as given, with no null checks and no calls to get. A null
   * provider therefore goes unnoticed here. It only surfaces as a NullPointerException the first
   * time get dereferences it. The parameters come in the same order as the fields, which is also
   * the order that get and newInstance use.
   */
  public TapRepository_Factory(
      Provider<NotifyInAppInteractionInteractor> notifyInDapInteractionInteractorProvider,
      Provider<GetInTapInDapBannersInteractor> getInTapInDapBannersInteractorProvider,
      Provider<OnlineProgramsInteractor> getCoursesInteractorProvider,
      Provider<OnDemandClassesInteractor> getOnDemandClassesInteractorProvider,
      Provider<PlanConfigurationInteractor> getPlanConfigurationInteractorProvider,
      Provider<CurrentPlanInteractor> currentPlanInteractorProvider,
      Provider<CurrentArticlePlanInteractor> getCurrentArticlePlanInteractorProvider,
      Provider<CurrentPlanMaterialsInteractor> getCurrentPlanMaterialsInteractorProvider,
      Provider<PastPlanInteractor> getPastPlansInteractorProvider,
      Provider<GetPendingFamilyInvitesInteractor> getPendingFamilyInvitesInteractorProvider,
      Provider<ChangeActivityInteractor> changeActivityInteractorProvider,
      Provider<NpsOptionsInteractor> npsOptionsInteractorProvider,
      Provider<CalendarEventsV4Interactor> calendarEventsV4InteractorProvider,
      Provider<CyvafenClassActivitiesInteractor> onDemandCyvafenClassInteractorProvider,
      Provider<CreateOnDemandCyvafenPlanInteractor> createOnDemandCyvafenPlanInteractorProvider,
      Provider<CurrentSlideshowsInteractor> currentSlideshowsInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<RecommendedContentInteractor> recommendedContentInteractorProvider,
      Provider<LoadAreasContentInteractor> areasContentInteractorProvider,
      Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider,
      Provider<MasterClassesInteractor> masterClassesInteractorProvider,
      Provider<CarouselArticlesInteractor> carouselArticlesInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<CreatePlanArticlesInteractor> createPlanArticlesInteractorProvider,
      Provider<PrenatalDailyContentInteractor> prenatalDailyContentInteractorProvider,
      Provider<ParentingContentinteractor> parentingContentinteractorProvider,
      Provider<BabyPhaseInteractor> babyPhaseInteractorProvider,
      Provider<GetPlanInteractor> getPlanInteractorProvider,
      Provider<GetBabiesDataSource> getBabiesDataSourceProvider) {
    // The parameters map one to one onto the fields. Adding a dependency means adding a field, a
    // parameter here, an assignment, and matching entries in create, get and newInstance, all at
    // the same position.
    this.notifyInDapInteractionInteractorProvider = notifyInDapInteractionInteractorProvider;
    this.getInTapInDapBannersInteractorProvider = getInTapInDapBannersInteractorProvider;
    this.getCoursesInteractorProvider = getCoursesInteractorProvider;
    this.getOnDemandClassesInteractorProvider = getOnDemandClassesInteractorProvider;
    this.getPlanConfigurationInteractorProvider = getPlanConfigurationInteractorProvider;
    this.currentPlanInteractorProvider = currentPlanInteractorProvider;
    this.getCurrentArticlePlanInteractorProvider = getCurrentArticlePlanInteractorProvider;
    this.getCurrentPlanMaterialsInteractorProvider = getCurrentPlanMaterialsInteractorProvider;
    this.getPastPlansInteractorProvider = getPastPlansInteractorProvider;
    this.getPendingFamilyInvitesInteractorProvider = getPendingFamilyInvitesInteractorProvider;
    this.changeActivityInteractorProvider = changeActivityInteractorProvider;
    this.npsOptionsInteractorProvider = npsOptionsInteractorProvider;
    this.calendarEventsV4InteractorProvider = calendarEventsV4InteractorProvider;
    this.onDemandCyvafenClassInteractorProvider = onDemandCyvafenClassInteractorProvider;
    this.createOnDemandCyvafenPlanInteractorProvider = createOnDemandCyvafenPlanInteractorProvider;
    this.currentSlideshowsInteractorProvider = currentSlideshowsInteractorProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.spendLifeInteractorProvider = spendLifeInteractorProvider;
    this.recommendedContentInteractorProvider = recommendedContentInteractorProvider;
    this.areasContentInteractorProvider = areasContentInteractorProvider;
    this.getCollectionsByInterestInteractorProvider = getCollectionsByInterestInteractorProvider;
    this.masterClassesInteractorProvider = masterClassesInteractorProvider;
    this.carouselArticlesInteractorProvider = carouselArticlesInteractorProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.createPlanArticlesInteractorProvider = createPlanArticlesInteractorProvider;
    this.prenatalDailyContentInteractorProvider = prenatalDailyContentInteractorProvider;
    this.parentingContentinteractorProvider = parentingContentinteractorProvider;
    this.babyPhaseInteractorProvider = babyPhaseInteractorProvider;
    this.getPlanInteractorProvider = getPlanInteractorProvider;
    this.getBabiesDataSourceProvider = getBabiesDataSourceProvider;
  }

  /**
   * Returns a new TapRepository on every call. Java evaluates the 31 provider get arguments left
   * to right, so the providers are asked in field order. For example, if the 17th
   * (babyPrefsProvider) throws, the first 16 have already been resolved and none after it are. No
   * repository is built in that case.
   */
  @Override
  public TapRepository get() {
    // Two calls to get make 62 provider lookups and yield two separate TapRepository objects.
    // Whether those objects share interactor instances depends only on what each provider returns.
    return newInstance(notifyInDapInteractionInteractorProvider.get(), getInTapInDapBannersInteractorProvider.get(), getCoursesInteractorProvider.get(), getOnDemandClassesInteractorProvider.get(), getPlanConfigurationInteractorProvider.get(), currentPlanInteractorProvider.get(), getCurrentArticlePlanInteractorProvider.get(), getCurrentPlanMaterialsInteractorProvider.get(), getPastPlansInteractorProvider.get(), getPendingFamilyInvitesInteractorProvider.get(), changeActivityInteractorProvider.get(), npsOptionsInteractorProvider.get(), calendarEventsV4InteractorProvider.get(), onDemandCyvafenClassInteractorProvider.get(), createOnDemandCyvafenPlanInteractorProvider.get(), currentSlideshowsInteractorProvider.get(), babyPrefsProvider.get(), spendLifeInteractorProvider.get(), recommendedContentInteractorProvider.get(), areasContentInteractorProvider.get(), getCollectionsByInterestInteractorProvider.get(), masterClassesInteractorProvider.get(), carouselArticlesInteractorProvider.get(), userExperienceHelperProvider.get(), classroomsBabyDataInteractorProvider.get(), createPlanArticlesInteractorProvider.get(), prenatalDailyContentInteractorProvider.get(), parentingContentinteractorProvider.get(), babyPhaseInteractorProvider.get(), getPlanInteractorProvider.get(), getBabiesDataSourceProvider.get());
  }

  /**
   * Static entry point with the same parameter list and order as the constructor. It adds no
   * checks and returns a new factory each time. Keep it in step with the constructor whenever a
   * dependency is added, removed or reordered.
   */
  public static TapRepository_Factory create(Provider<NotifyInAppInteractionInteractor> notifyInDapInteractionInteractorProvider,
      Provider<GetInTapInDapBannersInteractor> getInTapInDapBannersInteractorProvider,
      Provider<OnlineProgramsInteractor> getCoursesInteractorProvider,
      Provider<OnDemandClassesInteractor> getOnDemandClassesInteractorProvider,
      Provider<PlanConfigurationInteractor> getPlanConfigurationInteractorProvider,
      Provider<CurrentPlanInteractor> currentPlanInteractorProvider,
      Provider<CurrentArticlePlanInteractor> getCurrentArticlePlanInteractorProvider,
      Provider<CurrentPlanMaterialsInteractor> getCurrentPlanMaterialsInteractorProvider,
      Provider<PastPlanInteractor> getPastPlansInteractorProvider,
      Provider<GetPendingFamilyInvitesInteractor> getPendingFamilyInvitesInteractorProvider,
      Provider<ChangeActivityInteractor> changeActivityInteractorProvider,
      Provider<NpsOptionsInteractor> npsOptionsInteractorProvider,
      Provider<CalendarEventsV4Interactor> calendarEventsV4InteractorProvider,
      Provider<CyvafenClassActivitiesInteractor> onDemandCyvafenClassInteractorProvider,
      Provider<CreateOnDemandCyvafenPlanInteractor> createOnDemandCyvafenPlanInteractorProvider,
      Provider<CurrentSlideshowsInteractor> currentSlideshowsInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<RecommendedContentInteractor> recommendedContentInteractorProvider,
      Provider<LoadAreasContentInteractor> areasContentInteractorProvider,
      Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider,
      Provider<MasterClassesInteractor> masterClassesInteractorProvider,
      Provider<CarouselArticlesInteractor> carouselArticlesInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<CreatePlanArticlesInteractor> createPlanArticlesInteractorProvider,
      Provider<PrenatalDailyContentInteractor> prenatalDailyContentInteractorProvider,
      Provider<ParentingContentinteractor> parentingContentinteractorProvider,
      Provider<BabyPhaseInteractor> babyPhaseInteractorProvider,
      Provider<GetPlanInteractor> getPlanInteractorProvider,
      Provider<GetBabiesDataSource> getBabiesDataSourceProvider) {
    // Forwards the 31 providers in unchanged order. Provider is invariant in its type argument,
    // and all 31 type arguments here differ. So swapping two entries in this call fails to compile
    // rather than silently miswiring.
    return new TapRepository_Factory(notifyInDapInteractionInteractorProvider, getInTapInDapBannersInteractorProvider, getCoursesInteractorProvider, getOnDemandClassesInteractorProvider, getPlanConfigurationInteractorProvider, currentPlanInteractorProvider, getCurrentArticlePlanInteractorProvider, getCurrentPlanMaterialsInteractorProvider, getPastPlansInteractorProvider, getPendingFamilyInvitesInteractorProvider, changeActivityInteractorProvider, npsOptionsInteractorProvider, calendarEventsV4InteractorProvider, onDemandCyvafenClassInteractorProvider, createOnDemandCyvafenPlanInteractorProvider, currentSlideshowsInteractorProvider, babyPrefsProvider, spendLifeInteractorProvider, recommendedContentInteractorProvider, areasContentInteractorProvider, getCollectionsByInterestInteractorProvider, masterClassesInteractorProvider, carouselArticlesInteractorProvider, userExperienceHelperProvider, classroomsBabyDataInteractorProvider, createPlanArticlesInteractorProvider, prenatalDailyContentInteractorProvider, parentingContentinteractorProvider, babyPhaseInteractorProvider, getPlanInteractorProvider, getBabiesDataSourceProvider);
  }

  /**
   * Builds a repository from objects that are already resolved, skipping the providers entirely.
   * Callers that hold the dependencies directly can therefore construct one without any factory
   * instance. Nothing here checks for null, so whatever arguments arrive are handed straight to
   * TapRepository, and get relies on this same path.
   */
  public static TapRepository newInstance(NotifyInAppInteractionInteractor notifyInDapInteractionInteractor,
      GetInTapInDapBannersInteractor getInTapInDapBannersInteractor,
      OnlineProgramsInteractor getCoursesInteractor,
      OnDemandClassesInteractor getOnDemandClassesInteractor,
      PlanConfigurationInteractor getPlanConfigurationInteractor,
      CurrentPlanInteractor currentPlanInteractor,
      CurrentArticlePlanInteractor getCurrentArticlePlanInteractor,
      CurrentPlanMaterialsInteractor getCurrentPlanMaterialsInteractor,
      PastPlanInteractor getPastPlansInteractor,
      GetPendingFamilyInvitesInteractor getPendingFamilyInvitesInteractor,
      ChangeActivityInteractor changeActivityInteractor, NpsOptionsInteractor npsOptionsInteractor,
      CalendarEventsV4Interactor calendarEventsV4Interactor,
      CyvafenClassActivitiesInteractor onDemandCyvafenClassInteractor,
      CreateOnDemandCyvafenPlanInteractor createOnDemandCyvafenPlanInteractor,
      CurrentSlideshowsInteractor currentSlideshowsInteractor, IBabyPrefs prefs,
      SpendLifeInteractor spendLifeInteractor,
      RecommendedContentInteractor recommendedContentInteractor,
      LoadAreasContentInteractor areasContentInteractor,
      GetCollectionsByInterestInteractor getCollectionsByInterestInteractor,
      MasterClassesInteractor masterClassesInteractor,
      CarouselArticlesInteractor carouselArticlesInteractor, UserExperienceHelper helper,
      GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      CreatePlanArticlesInteractor createPlanArticlesInteractor,
      PrenatalDailyContentInteractor prenatalDailyContentInteractor,
      ParentingContentinteractor contentinteractor, BabyPhaseInteractor babyPhaseInteractor,
      GetPlanInteractor getPlanInteractor, GetBabiesDataSource getBabiesDataSource) {
    // Positional call into the TapRepository constructor. Plain objects behave differently from
    // the providers here: a swap of two arguments still compiles when one type is assignable to
    // the other. The order must therefore mirror the constructor's parameter list exactly.
    return new TapRepository(notifyInDapInteractionInteractor, getInTapInDapBannersInteractor, getCoursesInteractor, getOnDemandClassesInteractor, getPlanConfigurationInteractor, currentPlanInteractor, getCurrentArticlePlanInteractor, getCurrentPlanMaterialsInteractor, getPastPlansInteractor, getPendingFamilyInvitesInteractor, changeActivityInteractor, npsOptionsInteractor, calendarEventsV4Interactor, onDemandCyvafenClassInteractor, createOnDemandCyvafenPlanInteractor, currentSlideshowsInteractor, prefs, spendLifeInteractor, recommendedContentInteractor, areasContentInteractor, getCollectionsByInterestInteractor, masterClassesInteractor, carouselArticlesInteractor, helper, classroomsBabyDataInteractor, createPlanArticlesInteractor, prenatalDailyContentInteractor, contentinteractor, babyPhaseInteractor, getPlanInteractor, getBabiesDataSource);
  }
}
