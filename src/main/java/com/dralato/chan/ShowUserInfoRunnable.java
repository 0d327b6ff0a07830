/*
 * Opens the user info view: on first use only, the view is created, added to mycontent and wired
 * with close and logout listeners; on every run it is then raised and bound to info.
 */
package com.dralato.chan;

import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.model.Detail;

class ShowUserInfoRunnable implements Runnable {
    final ListTableActivity activity;
    private final Detail info;

    ShowUserInfoRunnable(ListTableActivity activity, Detail info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        if (activity.infoView == null) {
            activity.infoView = new InfoUserView(activity);
            activity.mycontent.addView(activity.infoView, activity.fullScreenLayoutParams());
            // Set only here, so both listeners keep referring to the runnable that created the
            // view, not to later ones.
            activity.infoView.closeButton.setOnClickListener(new InfoViewCloseListener(this));
            activity.infoView.logoutFbButton.setOnClickListener(new FacebookLogoutListener(this));
        }
        // Raised above sibling views, such as boxes added later to mycontent.
        activity.infoView.bringToFront();
        activity.infoView.bindUserInfo(info);
    }
}
