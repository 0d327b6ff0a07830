/*
 * Click handler bound to one chest. It keeps that chest's index from construction and passes it to
 * openChest on every click.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class TreasureViewChestClickListener implements View.OnClickListener {

    final TreasureView treasureView;
    private final int index;

    TreasureViewChestClickListener(TreasureView treasureView, int index) {
        this.treasureView = treasureView;
        this.index = index;
    }

    public void onClick(View view) {
        this.treasureView.openChest(this.index);
    }
}
