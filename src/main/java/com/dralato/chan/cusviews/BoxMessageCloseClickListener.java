/*
 * Click handler bound to one BoxMessage; a click on any view hides that box and nothing else.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BoxMessageCloseClickListener implements View.OnClickListener
{
    final BoxMessage owner;

    BoxMessageCloseClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        // Closes the whole message box through owner.hideView.
        this.owner.hideView();
    }
}
