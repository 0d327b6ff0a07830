/*
 * Click handler that passes the clicked view to toggleAdvanced on its SetCuocView.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewAdvancedClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewAdvancedClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.toggleAdvanced(view);
    }
}
