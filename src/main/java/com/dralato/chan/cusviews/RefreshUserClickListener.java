package com.dralato.chan.cusviews;

import android.view.View;

class RefreshUserClickListener implements View.OnClickListener
{
    final InfoUserView view;

    RefreshUserClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Opens the change-password form.
        this.view.showChangePassword();
    }
}
