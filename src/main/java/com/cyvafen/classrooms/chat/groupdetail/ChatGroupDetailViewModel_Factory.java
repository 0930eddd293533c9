/*
 * Builds ChatGroupDetailViewModel objects for Dagger from eight providers, one per constructor
 * dependency. The constructor and create() only store the providers. Each get() asks every
 * provider for a value and passes the values to newInstance(), which calls the view-model
 * constructor, so every get() yields a new view model. Whether the dependencies behind it are new
 * or shared depends on the providers handed in, not on this class.
 */
package com.cyvafen.classrooms.chat.groupdetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.chat.group.events.UpdateChatsListEvent;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.classrooms.GetChatGroupMembersInteractor;
import com.cyvafen.interactors.classrooms.LeaveGroupInteractor;
import com.cyvafen.interactors.classrooms.transformer.GroupMemberTransformer;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatGroupDetailViewModel_Factory implements Factory<ChatGroupDetailViewModel> {
  /**
   * These fields hold providers, not values, so nothing is resolved until get() runs; a provider
   * that throws then makes get() throw.
   */
  private final Provider<GetChatGroupMembersInteractor> getChatGroupMembersInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Despite its name, this field is a Provider wrapping the SchedulerProvider, and get() unwraps
   * it with schedulerProvider.get().
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GroupMemberTransformer> groupMemberTransformerProvider;

  private final Provider<LeaveGroupInteractor> leaveGroupInteractorProvider;

  private final Provider<UpdateChatsListEvent> updateChatsListEventProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public ChatGroupDetailViewModel_Factory(
      Provider<GetChatGroupMembersInteractor> getChatGroupMembersInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GroupMemberTransformer> groupMemberTransformerProvider,
      Provider<LeaveGroupInteractor> leaveGroupInteractorProvider,
      Provider<UpdateChatsListEvent> updateChatsListEventProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.getChatGroupMembersInteractorProvider = getChatGroupMembersInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.groupMemberTransformerProvider = groupMemberTransformerProvider;
    this.leaveGroupInteractorProvider = leaveGroupInteractorProvider;
    this.updateChatsListEventProvider = updateChatsListEventProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ChatGroupDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from the members interactor to the event logger, and the order must match the parameters of
    // newInstance().
    return newInstance(getChatGroupMembersInteractorProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), groupMemberTransformerProvider.get(), leaveGroupInteractorProvider.get(), updateChatsListEventProvider.get(), classroomsPrefsProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static wrapper around the constructor; unlike UpdateChatsListEvent_Factory.create(), it
   * returns a new factory on every call.
   */
  public static ChatGroupDetailViewModel_Factory create(
      Provider<GetChatGroupMembersInteractor> getChatGroupMembersInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GroupMemberTransformer> groupMemberTransformerProvider,
      Provider<LeaveGroupInteractor> leaveGroupInteractorProvider,
      Provider<UpdateChatsListEvent> updateChatsListEventProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new ChatGroupDetailViewModel_Factory(getChatGroupMembersInteractorProvider, compositeDisposableProvider, schedulerProvider, groupMemberTransformerProvider, leaveGroupInteractorProvider, updateChatsListEventProvider, classroomsPrefsProvider, eventLoggerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without providers, and passes
   * them in the same order to the ChatGroupDetailViewModel constructor.
   */
  public static ChatGroupDetailViewModel newInstance(
      GetChatGroupMembersInteractor getChatGroupMembersInteractor, CompositeDisposable disposable,
      SchedulerProvider schedulerProvider, GroupMemberTransformer groupMemberTransformer,
      LeaveGroupInteractor leaveGroupInteractor, UpdateChatsListEvent updateChatsListEvent,
      IClassroomsPrefs classroomsPrefs, IEventLogger eventLogger) {
    return new ChatGroupDetailViewModel(getChatGroupMembersInteractor, disposable, schedulerProvider, groupMemberTransformer, leaveGroupInteractor, updateChatsListEvent, classroomsPrefs, eventLogger);
  }
}
