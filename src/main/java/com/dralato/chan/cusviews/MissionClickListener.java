/*
 * Click handler that calls hide on the owning MissionView, whichever view was clicked.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class MissionClickListener implements View.OnClickListener
{
    final MissionView view;

    MissionClickListener(MissionView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        this.view.hide();
    }
}
