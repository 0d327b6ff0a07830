/*
 * Click handler that returns the message box from one message's detail page to its message list.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final ShowMessageDetail owner;

    BackClickListener(ShowMessageDetail owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        this.owner.owner.showMessageList();
    }
}
