/*
 * Click handler that calls hide on its NoticeView, which is the same action
 * NoticeViewClickListener takes.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class NoticeViewDismissClickListener implements View.OnClickListener {

    final NoticeView noticeView;

    NoticeViewDismissClickListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void onClick(View view) {
        this.noticeView.hide();
    }
}
