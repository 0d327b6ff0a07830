/*
 * On click, hides the activity's notice view and then calls backToLogin, so the notice is gone
 * before the return to login begins.
 */
package com.dralato.chan;

import android.view.View;

class ChoiceServerBackToLoginClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    ChoiceServerBackToLoginClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noticeView.hide();
        activity.backToLogin();
    }
}
