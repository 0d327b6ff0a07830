/*
 * Click handler that calls hide on its TreasureView each time it is clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class TreasureViewHideClickListener implements View.OnClickListener {

    final TreasureView treasureView;

    TreasureViewHideClickListener(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    public void onClick(View view) {
        this.treasureView.hide();
    }
}
