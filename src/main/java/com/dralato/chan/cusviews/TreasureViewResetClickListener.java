/*
 * Click handler that calls resetChests on its TreasureView each time the view it is set on is
 * clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class TreasureViewResetClickListener implements View.OnClickListener {

    final TreasureView treasureView;

    TreasureViewResetClickListener(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    public void onClick(View view) {
        this.treasureView.resetChests();
    }
}
