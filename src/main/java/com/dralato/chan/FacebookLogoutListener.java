/*
 * Logout button, wired once by ShowUserInfoRunnable on the user info view: hides that view, then
 * calls the activity's logout.
 */
package com.dralato.chan;

import android.view.View;

class FacebookLogoutListener implements View.OnClickListener {
    final ShowUserInfoRunnable parent;

    FacebookLogoutListener(ShowUserInfoRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.infoView.hide();
        parent.activity.logout();
    }
}
