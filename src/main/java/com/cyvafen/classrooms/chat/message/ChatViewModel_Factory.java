/*
 * Builds ChatViewModel objects for Dagger from sixteen providers covering the chat interactors
 * plus prefs, logging, Gson, an Android Context, a UUID generator, schedulers, a disposable
 * container and a user-experience helper. The constructor and create() only store the providers,
 * and nothing is resolved until get(). get() pulls one value from each provider and hands all
 * sixteen to newInstance(), which calls the ChatViewModel constructor. Each get() therefore
 * returns a new view model, while the providers supplied decide whether its dependencies are fresh
 * or shared.
 */
package com.cyvafen.classrooms.chat.message;

import android.content.Context;

import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.classrooms.DeleteClassroomChatMessagesInteractor;
import com.cyvafen.interactors.classrooms.GetChatGroupDetailInteractor;
import com.cyvafen.interactors.classrooms.GetClassroomMessagesInteractor;
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor;
import com.cyvafen.interactors.classrooms.GetFileTypesInteractor;
import com.cyvafen.interactors.classrooms.MarkAsReadMessagesInteractor;
import com.cyvafen.interactors.classrooms.ReportChatMessageInteractor;
import com.cyvafen.interactors.classrooms.StoreMessageInteractor;
import com.cyvafen.interactors.util.UUIDGenerator;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Despite the name, this is a Provider of SchedulerProvider, not the scheduler source itself;
   * get() unwraps it before use.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The CompositeDisposable is requested anew on every get(), so two view models share one
   * container only if this provider returns the same object.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<GetClassroomMessagesInteractor> getClassroomMessagesInteractorProvider;

  private final Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider;

  private final Provider<StoreMessageInteractor> storeMessageInteractorProvider;

  private final Provider<DeleteClassroomChatMessagesInteractor> deleteClassroomChatMessagesInteractorProvider;

  private final Provider<MarkAsReadMessagesInteractor> markAsReadMessagesInteractorProvider;

  private final Provider<GetFileTypesInteractor> getFileTypesInteractorProvider;

  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The Context is obtained on each get() like every other dependency, and which Context object
   * arrives is fixed by the provider bound here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetChatGroupDetailInteractor> getChatGroupDetailInteractorProvider;

  private final Provider<UUIDGenerator> uuidGeneratorProvider;

  /**
   * Holds the ReportChatMessageInteractor provider under the name repostMessageInteractorProvider;
   * newInstance() receives its value as reportChatMessageInteractor, the fifteenth argument.
   */
  private final Provider<ReportChatMessageInteractor> repostMessageInteractorProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  /**
   * This constructor, create() and newInstance() follow the same sixteen-slot parameter order, so
   * changing a dependency means editing all three plus get().
   */
  public ChatViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<GetClassroomMessagesInteractor> getClassroomMessagesInteractorProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<StoreMessageInteractor> storeMessageInteractorProvider,
      Provider<DeleteClassroomChatMessagesInteractor> deleteClassroomChatMessagesInteractorProvider,
      Provider<MarkAsReadMessagesInteractor> markAsReadMessagesInteractorProvider,
      Provider<GetFileTypesInteractor> getFileTypesInteractorProvider,
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<GetChatGroupDetailInteractor> getChatGroupDetailInteractorProvider,
      Provider<UUIDGenerator> uuidGeneratorProvider,
      Provider<ReportChatMessageInteractor> repostMessageInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.getClassroomMessagesInteractorProvider = getClassroomMessagesInteractorProvider;
    this.classroomsBabyDataInteractorProvider = classroomsBabyDataInteractorProvider;
    this.storeMessageInteractorProvider = storeMessageInteractorProvider;
    this.deleteClassroomChatMessagesInteractorProvider = deleteClassroomChatMessagesInteractorProvider;
    this.markAsReadMessagesInteractorProvider = markAsReadMessagesInteractorProvider;
    this.getFileTypesInteractorProvider = getFileTypesInteractorProvider;
    this.classroomPrefProvider = classroomPrefProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.getChatGroupDetailInteractorProvider = getChatGroupDetailInteractorProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
    this.repostMessageInteractorProvider = repostMessageInteractorProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public ChatViewModel get() {
    // Java evaluates these calls left to right, so the providers are queried in field order,
    // scheduler first and user-experience helper last. If any provider throws, get() throws and no
    // view model is built.
    return newInstance(schedulerProvider.get(), disposableProvider.get(), getClassroomMessagesInteractorProvider.get(), classroomsBabyDataInteractorProvider.get(), storeMessageInteractorProvider.get(), deleteClassroomChatMessagesInteractorProvider.get(), markAsReadMessagesInteractorProvider.get(), getFileTypesInteractorProvider.get(), classroomPrefProvider.get(), eventLoggerProvider.get(), gsonProvider.get(), contextProvider.get(), getChatGroupDetailInteractorProvider.get(), uuidGeneratorProvider.get(), repostMessageInteractorProvider.get(), userExperienceHelperProvider.get());
  }

  /**
   * Static wrapper around the constructor that returns a new factory on each call rather than a
   * shared one.
   */
  public static ChatViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<GetClassroomMessagesInteractor> getClassroomMessagesInteractorProvider,
      Provider<GetClassroomsBabyDataInteractor> classroomsBabyDataInteractorProvider,
      Provider<StoreMessageInteractor> storeMessageInteractorProvider,
      Provider<DeleteClassroomChatMessagesInteractor> deleteClassroomChatMessagesInteractorProvider,
      Provider<MarkAsReadMessagesInteractor> markAsReadMessagesInteractorProvider,
      Provider<GetFileTypesInteractor> getFileTypesInteractorProvider,
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<GetChatGroupDetailInteractor> getChatGroupDetailInteractorProvider,
      Provider<UUIDGenerator> uuidGeneratorProvider,
      Provider<ReportChatMessageInteractor> repostMessageInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new ChatViewModel_Factory(schedulerProvider, disposableProvider, getClassroomMessagesInteractorProvider, classroomsBabyDataInteractorProvider, storeMessageInteractorProvider, deleteClassroomChatMessagesInteractorProvider, markAsReadMessagesInteractorProvider, getFileTypesInteractorProvider, classroomPrefProvider, eventLoggerProvider, gsonProvider, contextProvider, getChatGroupDetailInteractorProvider, uuidGeneratorProvider, repostMessageInteractorProvider, userExperienceHelperProvider);
  }

  /**
   * Builds a view model directly from dependencies that are already resolved, without providers,
   * and passes the values to the ChatViewModel constructor in the same order as they are listed
   * here.
   */
  public static ChatViewModel newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposable,
      GetClassroomMessagesInteractor getClassroomMessagesInteractor,
      GetClassroomsBabyDataInteractor classroomsBabyDataInteractor,
      StoreMessageInteractor storeMessageInteractor,
      DeleteClassroomChatMessagesInteractor deleteClassroomChatMessagesInteractor,
      MarkAsReadMessagesInteractor markAsReadMessagesInteractor,
      GetFileTypesInteractor getFileTypesInteractor, IClassroomsPrefs classroomPrefs,
      IEventLogger eventLogger, Gson gson, Context context,
      GetChatGroupDetailInteractor getChatGroupDetailInteractor, UUIDGenerator uuidGenerator,
      ReportChatMessageInteractor reportChatMessageInteractor,
      UserExperienceHelper userExperienceHelper) {
    return new ChatViewModel(schedulerProvider, disposable, getClassroomMessagesInteractor, classroomsBabyDataInteractor, storeMessageInteractor, deleteClassroomChatMessagesInteractor, markAsReadMessagesInteractor, getFileTypesInteractor, classroomPrefs, eventLogger, gson, context, getChatGroupDetailInteractor, uuidGenerator, reportChatMessageInteractor, userExperienceHelper);
  }
}
