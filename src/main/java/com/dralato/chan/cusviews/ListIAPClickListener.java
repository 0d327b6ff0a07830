/*
 * Click handler that calls hide on the owning ListIAPView, whichever view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class ListIAPClickListener implements View.OnClickListener
{
    final ListIAPView view;

    ListIAPClickListener(ListIAPView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        this.view.hide();
    }
}
