package com.dralato.chan;

import android.view.View;

class ChoiceServerGetPasswordClickListener implements View.OnClickListener {
    final ChoiceServerInfoUserRunnable parent;

    ChoiceServerGetPasswordClickListener(ChoiceServerInfoUserRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The panel is hidden first, then a CountLoadTask starts asynchronously with no arguments.
        parent.activity.infoUserView.hide();
        (new CountLoadTask(parent.activity)).execute(new String[0]);
    }
}
