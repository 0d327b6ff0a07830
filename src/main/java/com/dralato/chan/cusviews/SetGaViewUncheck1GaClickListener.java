/*
 * Click handler that unchecks only radio1Ga on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheck1GaClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheck1GaClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radio1Ga.setChecked(false);
    }
}
