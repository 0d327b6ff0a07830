/*
 * Click handler that unchecks only radioCoTom on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheckCoTomClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheckCoTomClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radioCoTom.setChecked(false);
    }
}
