/*
 * Action the home presenter can ask the home screen to perform.
 */
package com.bralalia.drop;

public interface MainView {

    void showActivitySignupInfo();
}
