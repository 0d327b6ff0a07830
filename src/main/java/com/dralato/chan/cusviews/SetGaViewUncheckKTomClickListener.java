/*
 * Click handler that unchecks only radioKTom on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheckKTomClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheckKTomClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radioKTom.setChecked(false);
    }
}
