/*
 * Callbacks for the screen: a boolean response and an error notice.
 */
package com.cyvafen.nps;

public interface NpsView {

    void npsResponse(boolean npsResponse);

    void showErrorMessage();
}
