package com.dralato.chan.cusviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dralato.adapter.FriendListAdapter;
import com.dralato.adapter.FriendRequestAdapter;
import com.dralato.chan.R;
import com.dralato.model.Friend;
import com.dralato.network.FriendListener;
import com.dralato.network.FriendProtocol;
import com.dralato.util.ApiConstants;
import com.dralato.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend box with three tabs whose content is swapped into contentPanel. Presenter callbacks reach
 * the UI through runOnUiThread on the stored context, so that context must be an Activity.
 */
public class BoxFriendOnline extends RelativeLayout implements FriendListener {
	int listType;
	int pageSize = 5;
	private int page = 1;
	Context context;
	private LayoutInflater inflater;
	private ViewGroup contentPanel;
	
	// data
	FriendListAdapter searchAdapter;
	FriendRequestAdapter listAdapter;
	ArrayList<Friend> friends;

	// PRESENTER
	FriendProtocol presenter;

	// UI
	ImageView friendTab, newFriendTab, waitingTab;
	
	/**
	 * Only the superclass is set up here. No layout, inflater or presenter is prepared, so the box
	 * works only when built with the single-argument constructor.
	 */
	public BoxFriendOnline(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BoxFriendOnline(Context context) {
		super(context);
		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Views are bound before this box registers as the presenter's listener, so no callback to
		// this box can find the tabs or contentPanel unset.
		initViews();
		initPresenter();
	}

	// hien thi tat ca danh sach ban be
	void showFriendList(int type) {
		listType = type;
		// Old content is removed before the new layout is added, so findViewById below can only
		// resolve lv_list to the list just inflated.
		contentPanel.removeAllViews();
		View contentView = inflater.inflate(R.layout.friend_list_new, null);
		ViewScaler.scaleView(context, contentView, false);
		contentPanel.addView(contentView, createLayoutParams());
		
		ListView listView = (ListView) this.findViewById(R.id.lv_list);
		listView.setOnScrollListener(new BoxFriendOnlineListScrollListener(this));

		// The adapter keeps this list and onFriendList appends to it, so the list and the adapter
		// are replaced together on every tab switch.
		friends = new ArrayList<Friend>();
		listAdapter = new FriendRequestAdapter(context, friends, presenter, type);
		listView.setAdapter(listAdapter);
		// listType is sent as the request type, so the requested page matches the tab just shown.
		presenter.sendRequestListQuery(page, pageSize, listType);
	}

	// hien thong bao
	private void showToast(String msg) {
		((Activity)context).runOnUiThread(new BoxFriendOnlineToastRunnable(this, msg));
	}

	// khoi tao presenter
	private void initPresenter() {
		// From here on, FriendProtocol callbacks are delivered to this box.
		presenter = FriendProtocol.getInstance();
		presenter.setListener(this);
	}

	// khoi tao view
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.friend_layout, this,
				true);
		ViewScaler.scaleView(context, this, false);
		contentPanel = (ViewGroup) findViewById(R.id.pn_content);
		newFriendTab = (ImageView)findViewById(R.id.iv_new_friend);
		waitingTab = (ImageView)findViewById(R.id.iv_waitting_friend);	// cho hoi
		friendTab = (ImageView)findViewById(R.id.iv_list_friend);		// tat ca ban be
		ImageView closeButton = (ImageView)findViewById(R.id.btn_close);
		
		waitingTab.setOnClickListener(new BoxFriendOnlineWaitingClickListener(this));
		newFriendTab.setOnClickListener(new BoxFriendOnlineNewFriendClickListener(this));
		friendTab.setOnClickListener(new BoxFriendOnlineFriendClickListener(this));
		closeButton.setOnClickListener(new BoxFriendOnlineCloseClickListener(this));
		setOnTouchListener(new BoxFriendOnlineTouchListener(this));
	}

	// an giao dien
	final void hideView() {
		this.setVisibility(View.GONE);
	}

	// tra ve danh sach ban be bieu thi
	final void showSearchFriends() {
		// Same order as showFriendList: clear, inflate, then look up lv_list, btn_search and
		// et_search in the new content.
		contentPanel.removeAllViews();
		View contentView = inflater.inflate(R.layout.friend_list_friend, null);
		ViewScaler.scaleView(context, contentView, false);
		contentPanel.addView(contentView, createLayoutParams());
		
		Button searchButton = (Button) this.findViewById(R.id.btn_search);
		EditText editText = (EditText) this.findViewById(R.id.et_search);
		ListView listView = (ListView) this.findViewById(R.id.lv_list);
		listView.setOnScrollListener(new BoxFriendOnlineSearchScrollListener(this));

		searchButton.setOnClickListener(new BoxFriendOnlineSendClickListener(this, editText));

		friends = new ArrayList<Friend>();
		searchAdapter = new FriendListAdapter(context, friends, presenter);
		listView.setAdapter(searchAdapter);
		presenter.sendFriendListQuery(page, pageSize);
	}

	/**
	 * Clears all three tabs so each show method leaves exactly one of them selected.
	 */
	final void resetTabs() {
		friendTab.setSelected(false);
		newFriendTab.setSelected(false);
		waitingTab.setSelected(false);
	}

	// tao layout voi cac tham so
	private RelativeLayout.LayoutParams createLayoutParams() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	// thuc hien hanh dong chuyen tab ban be
	public void showFriendTab() {
		this.resetTabs();
		friendTab.setSelected(true);
		// Content is rebuilt before the box is made visible.
		this.showSearchFriends();
		this.setVisibility(View.VISIBLE);
	}

	// khong su dung
	@Override
	public void onRelation(int userId, int relation) {
		
	}

	// Cap nhat danh sach ban be / danh sach ban be ONLINE
	@Override
	public void onRequestList(int status, List<Friend> list) {
		((Activity)context).runOnUiThread(new BoxFriendOnlineUpdateRunnable(this, status, list));
	}

	// Hien thi khung tra ve danh sach ban be
	public void showNewFriendTab() {
		this.resetTabs();
		newFriendTab.setSelected(true);
		// Type 0 goes both to the adapter and to the list request.
		this.showFriendList(0);
		this.setVisibility(View.VISIBLE);
	}

	// them danh sach ban be
	@Override
	public void onFriendList(List<Friend> list) {
		// Appended on the UI thread to whichever list the current tab created, and the adapter is
		// notified there.
		((Activity)context).runOnUiThread(new NotifyFriendListRunnable(this, list));
	}

	@Override
	public void onWaitResult(int userId, int resultCode) {
		// Handled like a removal: userId and resultCode are passed on as the first two arguments,
		// with 0 as status.
		this.onRemoveResult(userId, resultCode, 0);
	}

	@Override
	public void onRemoveResult(int userId, int resultCode, int status) {
		// resultCode is the message code for the toast, and it is also handed to the search
		// follow-up.
		showToast(ApiConstants.getMessage(resultCode));
		((Activity)context).runOnUiThread(new BoxFriendOnlineSearchIfPositiveRunnable(this, resultCode));
	}

	@Override
	public void onAcceptResult(int userId, int resultCode, int status) {
		showToast(ApiConstants.getMessage(resultCode));
		((Activity)context).runOnUiThread(new BoxFriendOnlineRefreshIfPositiveRunnable(this, resultCode));
	}

	// get data from server for search
	@Override
	public void onSearchResult(int status, Friend model) {		
		// A null model means no result. The status code is then turned into the toast text
		// instead.
		if(model != null){
			((Activity)context).runOnUiThread(new BoxFriendOnlineRefreshTask(this, model));
		}else{
			showToast(ApiConstants.getMessage(status));
		}
	}
	
	// khong su dung
	@Override
	public void onRequestResult(int userId, int resultCode, int status) {

	}

	/**
	 * Clears the click listener and the background drawable's callback, leaves the shared
	 * presenter, then drops context, so no later callback reaches this box.
	 */
	public void release() {
		if (this != null) {
			this.setOnClickListener(null);
			if (this.getBackground() != null){
				this.getBackground().setCallback(null);
			}
		}
		presenter.setListener(null);
		context = null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

}
