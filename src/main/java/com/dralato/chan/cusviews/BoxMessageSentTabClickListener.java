/*
 * Click handler that switches the owning BoxMessage to tab 2, the tab ShowTabIfPositiveRunnable
 * also selects.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxMessageSentTabClickListener implements View.OnClickListener
{
    final BoxMessage owner;

    BoxMessageSentTabClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        this.owner.switchTab(2);
    }
}
