/*
 * Click handler that unchecks allRadio and radio411 and leaves radio417 untouched, so of these
 * three only radio417 can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExcept417ClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExcept417ClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.allRadio.setChecked(false);
        this.cuocView.radio411.setChecked(false);
    }
}
