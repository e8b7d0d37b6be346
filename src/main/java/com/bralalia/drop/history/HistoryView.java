/*
 * Callbacks HistoryPresenter uses to show either the history list or the empty state.
 */
package com.bralalia.drop.history;

public interface HistoryView {

    void displayHistory();

    void showEmptyState();
}
