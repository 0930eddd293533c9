/*
 * Declares one method that supplies a given ChatGptFragment instance with its dependencies.
 */
package com.cyvafen.gpt;

public interface ChatGptFragment_GeneratedInjector {
  void injectChatGptFragment(ChatGptFragment chatGptFragment);
}
