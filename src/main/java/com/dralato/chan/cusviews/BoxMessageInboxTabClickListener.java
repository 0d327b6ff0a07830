/*
 * Click handler that moves the message box to its tab 1 through switchTab.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxMessageInboxTabClickListener implements View.OnClickListener {

    final BoxMessage messageView;

    BoxMessageInboxTabClickListener(BoxMessage boxMessage) {
        this.messageView = boxMessage;
    }

    public void onClick(View view) {
        this.messageView.switchTab(1);
    }
}
