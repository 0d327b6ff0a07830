/*
 * Click handler that unchecks radio30, radioOff and radio60 and leaves radio45 untouched, so among
 * these four buttons only radio45 can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExcept45ClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExcept45ClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.radio30.setChecked(false);
        this.cuocView.radioOff.setChecked(false);
        this.cuocView.radio60.setChecked(false);
    }
}
