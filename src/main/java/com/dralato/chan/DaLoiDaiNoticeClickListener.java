package com.dralato.chan;

import android.view.View;

class DaLoiDaiNoticeClickListener implements View.OnClickListener {
    final ChoiceServerActivity activity;

    DaLoiDaiNoticeClickListener(ChoiceServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The notice is dismissed first, then the same chooseServer(6, 1) call as the Đả Lôi Đài
        // button is made.
        activity.noticeView.hide();
        activity.chooseServer(6, 1);
    }
}
