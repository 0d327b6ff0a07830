/*
 * Click handler that unchecks radioOff, radio45 and radio60 and leaves radio30 untouched, so among
 * these four buttons only radio30 can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExcept30ClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExcept30ClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.radioOff.setChecked(false);
        this.cuocView.radio45.setChecked(false);
        this.cuocView.radio60.setChecked(false);
    }
}
