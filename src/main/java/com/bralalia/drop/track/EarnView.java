/*
 * A view contract with the same two operations as TrackView: show package content or show an empty
 * state.
 */
package com.bralalia.drop.track;

public interface EarnView {

    void displayPackage();

    void showEmptyState();
}
