/*
 * Shows the user info panel and fills it with the given details each time it runs. The panel is
 * built only while infoUserView is null, so its close, logout and optional action listeners are
 * attached once. Later runs only bring the panel to the front and rebind it. Each listener keeps
 * this runnable and reaches the activity through it.
 */
package com.dralato.chan;

import android.view.View;

import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.model.Detail;
import com.dralato.model.Packet;

class ChoiceServerInfoUserRunnable implements Runnable {
    final ChoiceServerActivity activity;
    private final Packet profile;
    private final Detail details;

    ChoiceServerInfoUserRunnable(ChoiceServerActivity activity, Packet packet, Detail detail) {
        this.activity = activity;
        profile = packet;
        details = detail;
    }

    @Override
    public void run() {
        if (activity.infoUserView == null) {
            activity.infoUserView = new InfoUserView(activity);
            activity.rootLayout.addView(activity.infoUserView, activity.createFullLayoutParams());
            // The action button appears only if the packet and its meta exist, payment is enabled,
            // rewardEnabled is 1 and rewardReceived is 0. This check sits inside the creation
            // branch, so later changes to these values never show or hide it.
            if (profile != null && profile.meta != null && activity.paymentEnabled && profile.meta.rewardEnabled == 1 && profile.meta.rewardReceived == 0) {
                activity.infoUserView.getMkButton.setVisibility(View.VISIBLE);
                activity.infoUserView.getMkButton.setOnClickListener(new ChoiceServerInfoActionClickListener(this));
            }
            activity.infoUserView.closeButton.setOnClickListener(new ChoiceServerInfoCloseClickListener(this));
            activity.infoUserView.logoutFbButton.setOnClickListener(new ChoiceServerFacebookLogoutClickListener(this));
        }
        activity.infoUserView.bringToFront();
        activity.infoUserView.bindUserInfo(details);
    }
}
