/*
 * Click handler that hides the notice by calling hide on its NoticeView.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class NoticeViewClickListener implements View.OnClickListener {

    final NoticeView noticeView;

    NoticeViewClickListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void onClick(View view) {
        this.noticeView.hide();
    }
}
