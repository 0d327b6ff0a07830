package com.dralato.chan;

import android.view.View;

class ChoiceServerRetrySixClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    ChoiceServerRetrySixClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This makes the same chooseServer(6, 1) call as ChoiceServerSixClickListener.
        activity.chooseServer(6, 1);
    }
}
