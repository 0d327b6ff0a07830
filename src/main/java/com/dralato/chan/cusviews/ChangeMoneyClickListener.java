/*
 * Click handler that calls hide on the owning ChangeMoneyView, whichever view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class ChangeMoneyClickListener implements View.OnClickListener
{
    final ChangeMoneyView view;

    ChangeMoneyClickListener(ChangeMoneyView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        this.view.hide();
    }
}
