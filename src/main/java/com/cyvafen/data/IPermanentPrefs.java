/*
 * Flags for using the service locale and for showing the initial language view.
 */
package com.cyvafen.data;

public interface IPermanentPrefs extends BasePrefs {

    boolean getUseServiceLocale();

    void setUseServiceLocale(boolean useServiceLocale);

    boolean getShowInitialLanguageView();

    void setShowInitialLanguageView(boolean showInitialLanguageView);
}
