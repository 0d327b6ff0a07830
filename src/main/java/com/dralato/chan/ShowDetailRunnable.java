/*
 * Opens the invite view for one player with name, a number parsed from rawName by
 * AppUtils.parseNumberFromB, the amount, kind and detail.
 */
package com.dralato.chan;

import com.dralato.util.AppUtils;

class ShowDetailRunnable implements Runnable {
    final ListTableActivity activity;
    private final String name;
    private final String rawName;
    private final double amount;
    private final int kind;
    private final String detail;

    ShowDetailRunnable(ListTableActivity activity, String name, String rawName, double amount, int kind,
                       String detail) {
        this.activity = activity;
        this.name = name;
        this.rawName = rawName;
        this.amount = amount;
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public void run() {
        // The int cast truncates toward zero: 12.9 becomes 12 and -1.5 becomes -1.
        activity.inviteView.showInvite(name, AppUtils.parseNumberFromB(rawName), (int) amount, kind, detail);
    }
}
