/*
 * Click handler that unchecks only radioCoGa on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheckCoGaClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheckCoGaClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radioCoGa.setChecked(false);
    }
}
