/*
 * Contract for a deep-link purchase screen: it exposes the requested SKU, source and test type,
 * shows price and order states, supplies the billing-flow activity, and emits purchase clicks as
 * SKU and flag pairs.
 */
package com.cyvafen.deeplink;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;

public interface DeepLinkView {

    boolean isIntro();

    Pair<String, Boolean> sku();

    String source();

    String testType();

    void setPrice(String price, String description, String period);

    void restartApp();

    Activity billingFlowActivity();

    void showProcessingOrderScreen();

    void showSubscriptionActivatedMessage();

    void showErrorActivatingSubscriptionMessage();

    Observable<Pair<String, Boolean>> purchaseClicks();

}
