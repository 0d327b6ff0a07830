/*
 * Applies a received table list: hides loading, sets transitioning, which silences
 * ListConnectTimeoutRunnable, marks roomId as the selected lobby entry and replaces the table
 * rows.
 */
package com.dralato.chan;

import java.util.List;

class RefreshListRunnable implements Runnable {
    final ListTableActivity activity;
    private final List items;

    RefreshListRunnable(ListTableActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.transitioning = true;

        activity.lobbyAdapter.selectedPosition = activity.roomId;
        activity.lobbyAdapter.notifyDataSetChanged();

        // Refilled in place; the tables list object itself is kept.
        activity.tables.clear();
        activity.tables.addAll(items);
        activity.tableAdapter.notifyDataSetChanged();
    }
}
