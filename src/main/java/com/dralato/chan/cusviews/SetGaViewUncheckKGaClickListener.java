/*
 * Click handler that unchecks only radioKGa on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheckKGaClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheckKGaClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radioKGa.setChecked(false);
    }
}
