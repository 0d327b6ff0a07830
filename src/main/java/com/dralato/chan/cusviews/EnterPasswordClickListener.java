/*
 * Click handler that calls hide on the owning EnterPasswordView, whichever view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class EnterPasswordClickListener implements View.OnClickListener
{
    final EnterPasswordView view;

    EnterPasswordClickListener(EnterPasswordView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        this.view.hide();
    }
}
