/*
 * Click handler that passes the clicked view to toggleTime on its SetCuocView.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetCuocViewTimeClickListener implements View.OnClickListener {

    final SetCuocView cuocView;

    SetCuocViewTimeClickListener(SetCuocView setCuocView) {
        this.cuocView = setCuocView;
    }

    public void onClick(View view) {
        this.cuocView.toggleTime(view);
    }
}
