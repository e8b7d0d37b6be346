/*
 * Callback through which ForgotPresenter asks its screen to hide.
 */
package com.bralalia.drop.forgot;

public interface ForgotView {

    void hide();
}
