package com.bralalia.drop.adapters;

/**
 * Lists the Track and Earn tabs' package rows; like HistoryAdapter, no data source is attached, so
 * there are none.
 */
public class TrackAdapter extends HistoryAdapter {
}
