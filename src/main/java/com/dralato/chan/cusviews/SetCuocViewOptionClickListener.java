package com.dralato.chan.cusviews;

import android.view.View;

/**
 * Forwards the clicked view to toggleTime on the bet settings view.
 */
class SetCuocViewOptionClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewOptionClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.toggleTime(view);
    }
}
