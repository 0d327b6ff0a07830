/*
 * Click handler that unchecks only radioKLeo on its SetGaView and leaves every other button as it
 * is.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetGaViewUncheckKLeoClickListener implements View.OnClickListener {

    final SetGaView gaView;

    SetGaViewUncheckKLeoClickListener(SetGaView setGaView) {
        this.gaView = setGaView;
    }

    public void onClick(View view) {
        this.gaView.radioKLeo.setChecked(false);
    }
}
