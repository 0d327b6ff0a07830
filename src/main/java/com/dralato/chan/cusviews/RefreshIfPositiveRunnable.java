package com.dralato.chan.cusviews;

class RefreshIfPositiveRunnable implements Runnable
{
    final BoxMessage owner;
    private final int status;

    RefreshIfPositiveRunnable(BoxMessage owner, int status)
    {
        this.owner = owner;
        this.status = status;
    }

    public void run()
    {
        // Only a positive status redraws the list; zero or negative does nothing.
        if (this.status > 0)
        {
            this.owner.showMessageList();
        }
    }
}
