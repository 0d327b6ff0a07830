/*
 * Click handler holding one InfoUserView; any click hands off to that view's pickAvatarImage,
 * ignoring the clicked view.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class PickAvatarClickListener implements View.OnClickListener
{
    final InfoUserView view;

    PickAvatarClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Starts picking a new avatar image.
        this.view.pickAvatarImage();
    }
}
