package com.dralato.chan.cusviews;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final BoxMessage owner;

    ReloadClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        // Closes the whole message box through owner.hideView.
        this.owner.hideView();
    }
}
