/*
 * Builds ChatsViewModel instances for Dagger from nine providers, one per constructor dependency.
 * The constructor and create only store the providers and resolve nothing yet. Each get call
 * resolves every provider in turn and hands the results to newInstance, which calls the
 * ChatsViewModel constructor. newInstance can also be called directly with ready-made
 * dependencies, bypassing the providers.
 */
package com.cyvafen.classrooms.chat.group;

import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.classrooms.GetAvailableGroupsToJoinInteractor;
import com.cyvafen.interactors.classrooms.GetChatTypesInteractor;
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.interactors.classrooms.GetClassroomsConfigurationInteractor;
import com.cyvafen.interactors.classrooms.GetGroupChatsInteractor;
import com.cyvafen.interactors.classrooms.JoinGroupInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  // Each field holds a provider rather than a value, so the dependency is looked up at get time,
  // not when the factory is built.
  private final Provider<GetGroupChatsInteractor> getGroupChatsInteractorProvider;

  // Unless the provider is scoped, each view model gets its own CompositeDisposable, so disposing
  // one view model's subscriptions leaves the others untouched.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefProvider;

  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<GetChatTypesInteractor> getChatTypesInteractorProvider;

  private final Provider<GetAvailableGroupsToJoinInteractor> getAvailableGroupsToJoinInteractorProvider;

  private final Provider<JoinGroupInteractor> joinGroupInteractorProvider;

  private final Provider<GetClassroomsConfigurationInteractor> getClassroomsConfigurationInteractorProvider;

  // Only stores the providers; no dependency is created until get runs, so a provider that fails
  // shows up at view model creation, not here.
  public ChatsViewModel_Factory(Provider<GetGroupChatsInteractor> getGroupChatsInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IClassroomsPrefs> classroomsPrefProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<GetChatTypesInteractor> getChatTypesInteractorProvider,
      Provider<GetAvailableGroupsToJoinInteractor> getAvailableGroupsToJoinInteractorProvider,
      Provider<JoinGroupInteractor> joinGroupInteractorProvider,
      Provider<GetClassroomsConfigurationInteractor> getClassroomsConfigurationInteractorProvider) {
    this.getGroupChatsInteractorProvider = getGroupChatsInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.classroomsPrefProvider = classroomsPrefProvider;
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.getChatTypesInteractorProvider = getChatTypesInteractorProvider;
    this.getAvailableGroupsToJoinInteractorProvider = getAvailableGroupsToJoinInteractorProvider;
    this.joinGroupInteractorProvider = joinGroupInteractorProvider;
    this.getClassroomsConfigurationInteractorProvider = getClassroomsConfigurationInteractorProvider;
  }

  @Override
  public ChatsViewModel get() {
    // Every call pulls a fresh value from all nine providers in parameter order and builds a new
    // ChatsViewModel; whether dependencies are shared between view models depends entirely on how
    // each provider is scoped.
    return newInstance(getGroupChatsInteractorProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), classroomsPrefProvider.get(), classroomsBabyDataInteractorProvider.get(), getChatTypesInteractorProvider.get(), getAvailableGroupsToJoinInteractorProvider.get(), joinGroupInteractorProvider.get(), getClassroomsConfigurationInteractorProvider.get());
  }

  // Static entry point equivalent to the constructor, letting callers obtain the factory without
  // naming the constructor.
  public static ChatsViewModel_Factory create(
      Provider<GetGroupChatsInteractor> getGroupChatsInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IClassroomsPrefs> classroomsPrefProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<GetChatTypesInteractor> getChatTypesInteractorProvider,
      Provider<GetAvailableGroupsToJoinInteractor> getAvailableGroupsToJoinInteractorProvider,
      Provider<JoinGroupInteractor> joinGroupInteractorProvider,
      Provider<GetClassroomsConfigurationInteractor> getClassroomsConfigurationInteractorProvider) {
    return new ChatsViewModel_Factory(getGroupChatsInteractorProvider, compositeDisposableProvider, schedulerProvider, classroomsPrefProvider, classroomsBabyDataInteractorProvider, getChatTypesInteractorProvider, getAvailableGroupsToJoinInteractorProvider, joinGroupInteractorProvider, getClassroomsConfigurationInteractorProvider);
  }

  // Takes already-resolved dependencies, so it can build a view model without any providers. All
  // nine parameter types differ, so a mismatch with the ChatsViewModel constructor's argument
  // order fails to compile instead of silently swapping values.
  public static ChatsViewModel newInstance(GetGroupChatsInteractor getGroupChatsInteractor,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      IClassroomsPrefs classroomsPref, GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      GetChatTypesInteractor getChatTypesInteractor,
      GetAvailableGroupsToJoinInteractor getAvailableGroupsToJoinInteractor,
      JoinGroupInteractor joinGroupInteractor,
      GetClassroomsConfigurationInteractor getClassroomsConfigurationInteractor) {
    // Arguments are passed straight through in the order the ChatsViewModel constructor declares
    // them, with no null checks, so a null dependency reaches the view model unchanged.
    return new ChatsViewModel(getGroupChatsInteractor, compositeDisposable, schedulerProvider, classroomsPref, classroomsBabyDataInteractor, getChatTypesInteractor, getAvailableGroupsToJoinInteractor, joinGroupInteractor, getClassroomsConfigurationInteractor);
  }
}
