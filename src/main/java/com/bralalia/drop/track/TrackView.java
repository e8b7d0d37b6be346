/*
 * The callbacks TrackPresenter uses: show packages through an adapter, or show the empty state.
 */
package com.bralalia.drop.track;

public interface TrackView {

    void displayPackage();

    void showEmptyState();
}
