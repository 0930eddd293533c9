/*
 * Preference accessors for the activity unlock price and for the timestamp string of the last
 * purchase flow started.
 */
package com.cyvafen.data;

public interface IPricesPrefs extends BasePrefs {

	String getActivityUnlockPrice();

	String getLastPurchaseFlowStarted();

	void setLastPurchaseFlowStarted(String timestamp);

}
