/*
 * Static setters that, during injection, store the navigator and the in-app repository directly in
 * a NotificationClickReceiver's fields, without null checks.
 */
package com.cyvafen.appkinedu.firebasemessaging;

import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.INavigator;

public final class NotificationClickReceiver_MembersInjector {
  public static void injectNavigation(NotificationClickReceiver instance, INavigator navigation) {
    instance.navigation = navigation;
  }

  public static void injectInappRepository(NotificationClickReceiver instance,
      IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }
}
