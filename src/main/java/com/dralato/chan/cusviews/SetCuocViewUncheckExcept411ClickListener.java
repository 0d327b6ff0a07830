/*
 * Click handler that unchecks allRadio and radio417 and leaves radio411 untouched, so of these
 * three only radio411 can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExcept411ClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExcept411ClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.allRadio.setChecked(false);
        this.cuocView.radio417.setChecked(false);
    }
}
