/*
 * Click handler that unchecks only radioCoLeo on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheckCoLeoClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheckCoLeoClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radioCoLeo.setChecked(false);
    }
}
