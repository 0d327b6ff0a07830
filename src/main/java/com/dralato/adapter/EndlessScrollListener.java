package com.dralato.adapter;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Requests the next page when scrolling stops near the end of a list whose size is a whole number
 * of pages.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
	// The minimum number of items to have below your current scroll position before loading more.
    private int visibleThreshold = 1;
    // The current page of data loaded
    private int currentPage = 1;
    //the number of item in a page
    private int pageSize = 5;
    
    public EndlessScrollListener() {
    	
    }
    
    public EndlessScrollListener(int pz) {
    	pageSize = pz;
    }
    
	public EndlessScrollListener(int visibleThreshold, int currentPage) {
		this.visibleThreshold = visibleThreshold;
		this.currentPage = currentPage;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only usable on a ListView; any other AbsListView fails this cast.
		ListView listview = ((ListView) view);
		int totalItemCount = listview.getCount();
		if (scrollState == SCROLL_STATE_IDLE) {
			// A partial last page means nothing more to load; pageSize must be nonzero. E.g.
			// pageSize 5, 5 items, last visible 4 >= 4 calls loadMore(2, 5).
			if (totalItemCount % pageSize == 0) {
				if (listview.getLastVisiblePosition() >= totalItemCount - visibleThreshold) {
					// The page number advances before the call and is never rolled back if loading
					// fails.
					loadMore(++currentPage, totalItemCount);
				}
			}
		}
	}

	/**
	 * Defines the process for actually loading more data based on page
	 */
	public abstract void loadMore(int page, int totalItemsCount);
}
