package com.dralato.chan.cusviews;

import android.view.View;

class ShowUserInfoClickListener implements View.OnClickListener
{
    final InfoUserView view;

    ShowUserInfoClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Starts picking a new avatar image.
        this.view.pickAvatarImage();
    }
}
