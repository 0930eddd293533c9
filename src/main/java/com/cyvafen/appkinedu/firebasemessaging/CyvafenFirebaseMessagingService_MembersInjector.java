/*
 * Static setters that write injected dependencies straight into CyvafenFirebaseMessagingService
 * fields: the navigator, Gson and two prefs interfaces. Each method assigns one field and checks
 * nothing. The fields must therefore be reachable from this package, and a null argument is stored
 * as is.
 */
package com.cyvafen.appkinedu.firebasemessaging;

import com.google.gson.Gson;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

public final class CyvafenFirebaseMessagingService_MembersInjector {
  public static void injectNavigation(CyvafenFirebaseMessagingService instance,
      INavigator navigation) {
    instance.navigation = navigation;
  }

  public static void injectGson(CyvafenFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectUserPrefsV2(CyvafenFirebaseMessagingService instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectCyvafenPrefs(CyvafenFirebaseMessagingService instance,
      ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }
}
