/*
 * Click handler that unchecks radio30, radio45 and radio60 and leaves radioOff untouched, so among
 * these four buttons only radioOff can stay checked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewUncheckExceptOffClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewUncheckExceptOffClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.radio30.setChecked(false);
        this.cuocView.radio45.setChecked(false);
        this.cuocView.radio60.setChecked(false);
    }
}
