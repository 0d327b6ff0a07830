package com.dralato.chan.cusviews;

class ShowTabIfPositiveRunnable implements Runnable
{
    final BoxMessage owner;
    private final int count;

    ShowTabIfPositiveRunnable(BoxMessage owner, int count)
    {
        this.owner = owner;
        this.count = count;
    }

    public void run()
    {
        // Zero or a negative count leaves the current tab as it is.
        if (this.count > 0)
        {
            this.owner.switchTab(2);
        }
    }
}
