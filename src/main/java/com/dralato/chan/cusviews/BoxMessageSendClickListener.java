/*
 * Click handler that calls the owning BoxMessage's sendMessage on each click, whichever view fired
 * it.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxMessageSendClickListener implements View.OnClickListener
{
    final BoxMessage owner;

    BoxMessageSendClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        this.owner.sendMessage();
    }
}
