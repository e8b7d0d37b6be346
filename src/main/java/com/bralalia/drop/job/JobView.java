/*
 * Lists the screen actions the presenter can request: bottom sheet states, pickup list,
 * navigation, the online switch and its snackbars, and starting or stopping GPS.
 */
package com.bralalia.drop.job;

public interface JobView {
    void showBottomSheet();
    void hideBottomSheet();
    void removeBottomSheet();

    void displayPickup();
    void gotoDocuments();
    void gotoBookDetails();
    boolean getSwitchStatus();
    void changeStatusOnline();
    void showAccountApprovedSuccess();
    void showAccountActiveFirst();
    void changeStatusOffline();

    void getGpsLocation();
    void removeLocationUpdates();
    void showSnackBarOnline();
    void showSnackBarOffline();
}
