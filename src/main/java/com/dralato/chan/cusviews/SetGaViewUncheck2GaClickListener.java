/*
 * Click handler that unchecks only radio2Ga on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheck2GaClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheck2GaClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radio2Ga.setChecked(false);
    }
}
