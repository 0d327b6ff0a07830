/*
 * Refreshes the shown user info from the stored username plus the price and ID of info, which must
 * be non-null.
 */
package com.dralato.chan;

import com.dralato.model.Detail;

class UpdateStatsRunnable implements Runnable {
    final ListTableActivity activity;
    private final Detail info;

    UpdateStatsRunnable(ListTableActivity activity, Detail info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        activity.showUserInfo(activity.username, info.getPrice(), info.getId());
    }
}
