/*
 * Click handler that passes the text of the EditText it was built with to the presenter's
 * sendSearch.
 */
package com.dralato.chan.cusviews;

import android.view.View;
import android.widget.EditText;

class BoxFriendOnlineSendClickListener implements View.OnClickListener {

    final BoxFriendOnline friendView;
    private final EditText input;

    BoxFriendOnlineSendClickListener(BoxFriendOnline boxFriendOnline, EditText editText) {
        this.friendView = boxFriendOnline;
        this.input = editText;
    }

    public void onClick(View view) {
        // Trimming means a field holding only spaces is sent as an empty string.
        String text = this.input.getText().toString().trim();
        this.friendView.presenter.sendSearch(text);
    }
}
