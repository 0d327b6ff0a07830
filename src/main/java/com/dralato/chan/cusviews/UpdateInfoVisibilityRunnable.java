package com.dralato.chan.cusviews;

class UpdateInfoVisibilityRunnable implements Runnable
{
    final InfoUserView view;
    private final int state;

    UpdateInfoVisibilityRunnable(InfoUserView view, int state)
    {
        this.view = view;
        this.state = state;
    }

    /**
     * State 1 shows make-friend, 2 delete, 3 waiting and 4 accept; any other value leaves all four
     * hidden.
     */
    public void run()
    {
        // Hiding all four first keeps at most one button visible. 8 is GONE, 0 is VISIBLE.
        this.view.acceptButton.setVisibility(8);
        this.view.makeFriendButton.setVisibility(8);
        this.view.deleteButton.setVisibility(8);
        this.view.waitingButton.setVisibility(8);

        if (this.state == 1)
        {
            this.view.makeFriendButton.setVisibility(0);
        }
        else if (this.state == 2)
        {
            this.view.deleteButton.setVisibility(0);
        }
        else if (this.state == 3)
        {
            this.view.waitingButton.setVisibility(0);
        }
        else if (this.state == 4)
        {
            this.view.acceptButton.setVisibility(0);
        }
    }
}
