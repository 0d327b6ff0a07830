/*
 * Click handler that calls goBack on the notice board it was built with.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class NoticeBoardClickListener implements View.OnClickListener {

    final NoticeBoardView boardView;

    NoticeBoardClickListener(NoticeBoardView noticeBoardView) {
        this.boardView = noticeBoardView;
    }

    public void onClick(View view) {
        this.boardView.goBack();
    }
}
