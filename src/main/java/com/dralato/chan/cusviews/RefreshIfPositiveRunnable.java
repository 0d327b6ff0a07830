package com.dralato.chan.cusviews;

class RefreshIfPositiveRunnable implements Runnable
{
    final BoxMessage owner;
    private final int count;

    RefreshIfPositiveRunnable(BoxMessage owner, int count)
    {
        this.owner = owner;
        this.count = count;
    }

    public void run()
    {
        // Only a positive count redraws the list; zero or negative does nothing.
        if (this.count > 0)
        {
            this.owner.showMessageList();
        }
    }
}
