/*
 * Closes the user info view on tap and then resets the activity's avatar image. It reaches the
 * activity through the ShowUserInfoRunnable that created this listener.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.util.AppUtils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

class InfoViewCloseListener implements View.OnClickListener {
    /**
     * Held only to reach its activity field.
     */
    final ShowUserInfoRunnable parent;

    InfoViewCloseListener(ShowUserInfoRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.infoView.hide();
        // After closing, the avatar reloads from tamtayId. R.drawable.avatar is the default image.
        String avtUrl = AppUtils.avatarUrl(parent.activity.tamtayid);
        UrlImageViewHelper.setUrlDrawable(parent.activity.iv_avatar, avtUrl, R.drawable.avatar);
    }
}
