/*
 * Click handler that unchecks radio30, radio45 and radioOff and leaves radio60 untouched, so among
 * these four buttons only radio60 can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExcept60ClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExcept60ClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.radio30.setChecked(false);
        this.cuocView.radio45.setChecked(false);
        this.cuocView.radioOff.setChecked(false);
    }
}
