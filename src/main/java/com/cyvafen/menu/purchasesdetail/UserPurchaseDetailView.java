/*
 * Screen contract: redraw from a UserPurchasesDetailUiModel and expose the root View.
 */
package com.cyvafen.menu.purchasesdetail;

import android.view.View;

public interface UserPurchaseDetailView {

    void updateUi(UserPurchasesDetailUiModel uiModel);

    View getViewRoot();

}
