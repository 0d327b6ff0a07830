/*
 * Hides the user info panel, then reloads the avatar from the URL that AppUtils.avatarUrl builds
 * from the activity's userId, passing R.drawable.avatar as the default drawable.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.util.AppUtils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

class ChoiceServerInfoCloseClickListener implements View.OnClickListener {
    final ChoiceServerInfoUserRunnable parent;

    ChoiceServerInfoCloseClickListener(ChoiceServerInfoUserRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.infoUserView.hide();
        String url = AppUtils.avatarUrl(parent.activity.userId);
        UrlImageViewHelper.setUrlDrawable(parent.activity.avatarView, url, R.drawable.avatar);
    }
}
