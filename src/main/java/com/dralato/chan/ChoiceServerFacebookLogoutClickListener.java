/*
 * Reaches the activity through its parent ChoiceServerInfoUserRunnable, hides the user info panel
 * and then calls logoutFacebook on that activity.
 */
package com.dralato.chan;

import android.view.View;

class ChoiceServerFacebookLogoutClickListener implements View.OnClickListener {
    final ChoiceServerInfoUserRunnable parent;

    ChoiceServerFacebookLogoutClickListener(ChoiceServerInfoUserRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.infoUserView.hide();
        parent.activity.logoutFacebook();
    }
}
