/*
 * Supplies ChatGptRepository objects for Dagger. The factory keeps one Provider for each of the
 * seven constructor dependencies and resolves none of them until get() is called. Each get() call
 * asks every provider for a value, in constructor order, and hands the results to newInstance.
 * newInstance calls the repository constructor, so every call yields a new repository object.
 * create is the static way to build the factory from providers, and newInstance serves callers
 * that already hold the dependencies.
 */
package com.cyvafen.gpt.repository;

import com.cyvafen.interactors.chatgpt.AnswerErrorInteractor;
import com.cyvafen.interactors.chatgpt.AnswerFeedbackInteractor;
import com.cyvafen.interactors.chatgpt.AskQuestionInteractor;
import com.cyvafen.interactors.chatgpt.SaveUnsaveInteractor;
import com.cyvafen.interactors.chatgpt.SavedMessageInteractor;
import com.cyvafen.interactors.chatgpt.StartConversationInteractor;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGptRepository_Factory implements Factory<ChatGptRepository> {
  /**
   * Providers are stored rather than their values, so no interactor or helper is obtained while
   * the factory is built; each one is fetched only inside get().
   */
  private final Provider<StartConversationInteractor> startCoversationInteractorProvider;

  private final Provider<AskQuestionInteractor> askQuestionInteractorProvider;

  private final Provider<AnswerFeedbackInteractor> sendFeedbackInteractorProvider;

  private final Provider<SaveUnsaveInteractor> saveUnsaveInteractorProvider;

  private final Provider<AnswerErrorInteractor> sendAnswerErrorInteractorProvider;

  private final Provider<SavedMessageInteractor> getSavedMessageInteractorProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  /**
   * Keeps the providers exactly as given, with no null checks; a null provider fails only later,
   * when get() dereferences it.
   */
  public ChatGptRepository_Factory(
      Provider<StartConversationInteractor> startCoversationInteractorProvider,
      Provider<AskQuestionInteractor> askQuestionInteractorProvider,
      Provider<AnswerFeedbackInteractor> sendFeedbackInteractorProvider,
      Provider<SaveUnsaveInteractor> saveUnsaveInteractorProvider,
      Provider<AnswerErrorInteractor> sendAnswerErrorInteractorProvider,
      Provider<SavedMessageInteractor> getSavedMessageInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.startCoversationInteractorProvider = startCoversationInteractorProvider;
    this.askQuestionInteractorProvider = askQuestionInteractorProvider;
    this.sendFeedbackInteractorProvider = sendFeedbackInteractorProvider;
    this.saveUnsaveInteractorProvider = saveUnsaveInteractorProvider;
    this.sendAnswerErrorInteractorProvider = sendAnswerErrorInteractorProvider;
    this.getSavedMessageInteractorProvider = getSavedMessageInteractorProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public ChatGptRepository get() {
    // The seven dependency types all differ, so passing the values in the wrong order would not
    // compile. Whether a provider returns a shared value or a fresh one is up to that provider.
    return newInstance(startCoversationInteractorProvider.get(), askQuestionInteractorProvider.get(), sendFeedbackInteractorProvider.get(), saveUnsaveInteractorProvider.get(), sendAnswerErrorInteractorProvider.get(), getSavedMessageInteractorProvider.get(), userExperienceHelperProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same providers in the same order.
   */
  public static ChatGptRepository_Factory create(
      Provider<StartConversationInteractor> startCoversationInteractorProvider,
      Provider<AskQuestionInteractor> askQuestionInteractorProvider,
      Provider<AnswerFeedbackInteractor> sendFeedbackInteractorProvider,
      Provider<SaveUnsaveInteractor> saveUnsaveInteractorProvider,
      Provider<AnswerErrorInteractor> sendAnswerErrorInteractorProvider,
      Provider<SavedMessageInteractor> getSavedMessageInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new ChatGptRepository_Factory(startCoversationInteractorProvider, askQuestionInteractorProvider, sendFeedbackInteractorProvider, saveUnsaveInteractorProvider, sendAnswerErrorInteractorProvider, getSavedMessageInteractorProvider, userExperienceHelperProvider);
  }

  /**
   * Builds the repository straight from ready dependencies, bypassing the providers; get() routes
   * through here, so both paths use the same constructor call.
   */
  public static ChatGptRepository newInstance(StartConversationInteractor startCoversationInteractor,
      AskQuestionInteractor askQuestionInteractor, AnswerFeedbackInteractor sendFeedbackInteractor,
      SaveUnsaveInteractor saveUnsaveInteractor,
      AnswerErrorInteractor sendAnswerErrorInteractor,
      SavedMessageInteractor getSavedMessageInteractor,
      UserExperienceHelper userExperienceHelper) {
    return new ChatGptRepository(startCoversationInteractor, askQuestionInteractor, sendFeedbackInteractor, saveUnsaveInteractor, sendAnswerErrorInteractor, getSavedMessageInteractor, userExperienceHelper);
  }
}
