package com.dralato.chan.cusviews;

import android.view.View;

class BoxMessageWriteTabClickListener implements View.OnClickListener
{
    final BoxMessage owner;

    BoxMessageWriteTabClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        // Opens the compose page with no recipient and receiver id -1.
        this.owner.showWriteMessage("", -1);
    }
}
