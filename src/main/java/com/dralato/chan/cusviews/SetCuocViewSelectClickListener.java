package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Forwards the clicked view to toggleAdvanced on the bet settings view.
 */
class SetCuocViewSelectClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewSelectClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.toggleAdvanced(view);
    }
}
