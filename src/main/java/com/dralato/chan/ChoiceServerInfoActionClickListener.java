package com.dralato.chan;

import android.view.View;

class ChoiceServerInfoActionClickListener implements View.OnClickListener {
    final ChoiceServerInfoUserRunnable parent;

    ChoiceServerInfoActionClickListener(ChoiceServerInfoUserRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The panel is hidden first, then an SmsCodeTask starts asynchronously with no arguments.
        parent.activity.infoUserView.hide();
        (new SmsCodeTask(parent.activity)).execute(new String[0]);
    }
}
