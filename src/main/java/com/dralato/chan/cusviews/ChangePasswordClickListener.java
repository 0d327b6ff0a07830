/*
 * Click handler holding one InfoUserView; any click asks that view to show its change-password
 * form.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener
{
    final InfoUserView view;

    ChangePasswordClickListener(InfoUserView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // Opens the change-password form.
        this.view.showChangePassword();
    }
}
