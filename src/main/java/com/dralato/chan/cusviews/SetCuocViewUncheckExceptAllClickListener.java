/*
 * Click handler that unchecks radio411 and radio417 and leaves allRadio untouched, so of these
 * three only allRadio can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExceptAllClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExceptAllClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.radio411.setChecked(false);
        this.cuocView.radio417.setChecked(false);
    }
}
