/*
 * Runnable that sets which friendship button the info view shows from a state code: 1 shows
 * make-friend, 2 delete, 3 waiting and 4 accept. It touches views, so it has to run on the UI
 * thread.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class UpdateInfoVisibilityRunnable implements Runnable
{
    final InfoUserView view;
    private final int state;

    UpdateInfoVisibilityRunnable(InfoUserView view, int state)
    {
        this.view = view;
        this.state = state;
    }

    public void run()
    {
        // Hiding all four first keeps at most one button visible.
        this.view.acceptButton.setVisibility(View.GONE);
        this.view.makeFriendButton.setVisibility(View.GONE);
        this.view.deleteButton.setVisibility(View.GONE);
        this.view.waitingButton.setVisibility(View.GONE);

        // Any other state, such as 0, leaves all four buttons hidden.
        if (this.state == 1)
        {
            this.view.makeFriendButton.setVisibility(View.VISIBLE);
        }
        else if (this.state == 2)
        {
            this.view.deleteButton.setVisibility(View.VISIBLE);
        }
        else if (this.state == 3)
        {
            this.view.waitingButton.setVisibility(View.VISIBLE);
        }
        else if (this.state == 4)
        {
            this.view.acceptButton.setVisibility(View.VISIBLE);
        }
    }
}
