package com.dralato.chan.cusviews;

class ShowTabIfPositiveRunnable implements Runnable
{
    final BoxMessage owner;
    private final int status;

    ShowTabIfPositiveRunnable(BoxMessage owner, int status)
    {
        this.owner = owner;
        this.status = status;
    }

    public void run()
    {
        // Zero or a negative status leaves the current tab as it is.
        if (this.status > 0)
        {
            this.owner.switchTab(2);
        }
    }
}
