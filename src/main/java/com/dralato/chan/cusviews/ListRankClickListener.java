/*
 * Click handler that calls hide on the owning ListRankView, whichever view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class ListRankClickListener implements View.OnClickListener
{
    final ListRankView view;

    ListRankClickListener(ListRankView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        this.view.hide();
    }
}
