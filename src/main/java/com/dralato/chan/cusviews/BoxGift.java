/*
 * Shows a gift panel that either lists gifts page by page through the shared GiftProtocol
 * singleton or shows a send form for one receiver. The one-argument constructor inflates the
 * layout and wires the tab, close and send listeners, then registers the box as the presenter's
 * listener. Presenter callbacks such as onGiftList and onSendResult are posted to the UI thread
 * through small runnable classes that hold this box. The list and its adapter are rebuilt on every
 * list display. receiverId and amountInput are set by showGiftSend and read by sendGift, and
 * release must be called to detach from the presenter.
 */
package com.dralato.chan.cusviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralato.adapter.GiftListAdapter;
import com.dralato.chan.R;
import com.dralato.model.Gift;
import com.dralato.network.GiftListener;
import com.dralato.network.GiftProtocol;
import com.dralato.util.ApiConstants;
import com.dralato.util.ViewScaler;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

public class BoxGift extends RelativeLayout implements GiftListener {
	private LayoutInflater  inflater;
	ImageView sendTab, sentTab, receivedTab;		// table action button
	/**
	 * Set by switchTab before its early-return check, then read by showGiftList to choose the
	 * header label and the query type.
	 */
	int tabType = 1;								// sender : 1 or reciever 2
	
	GiftProtocol presenter;
	int pageSize = 5;
	private int page = 1;
	Context context;
	
	ArrayList<Gift> giftList;
	GiftListAdapter giftAdapter;
	private ViewGroup contentPanel;
	
	// variable for user send gift
	private EditText amountInput = null;
	private ImageView sendButton;
	private TextView receiverName;
	private int receiverId;

	/**
	 * Only sets up the RelativeLayout. context, inflater, the views and presenter stay null, so
	 * the box's other methods need the one-argument constructor.
	 */
	public BoxGift(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * context and inflater are assigned first because initViews uses context for scaling. The
	 * presenter is registered only after every view it could update exists.
	 */
	public BoxGift(Context context) {
		super(context);
		this.context = context;		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.initViews();
		this.initPresenter();
	}

	/**
	 * Posting through runOnUiThread lets callbacks from any thread show a toast. The cast requires
	 * context to be an Activity.
	 */
	private void showToast(String msg){
		((Activity)context).runOnUiThread(new BoxGiftToastRunnable(this, msg));
	}
	
	/**
	 * tabType is updated even when the method returns early. The reload is skipped only for type 1
	 * while sentTab is selected, or type 2 while receivedTab is selected, so a repeated tap on the
	 * current tab does not query again.
	 */
	final void switchTab(int type){
		tabType = type;
		if((type == 1 && sentTab.isSelected())||(type == 2 && receivedTab.isSelected()))
			return;
		this.showGiftList();
	}
	
	// khoi tao presenter
	private void initPresenter() {
		presenter = GiftProtocol.getInstance();
		presenter.setListener(this);
	}

	private void initViews() {
		// attachToRoot is true, so the inflated children become children of this box and the
		// findViewById calls below can resolve them.
		LayoutInflater.from(this.getContext()).inflate(R.layout.gift_layout, this,true);
		ViewScaler.scaleView(context, this, false);
		
		contentPanel = (ViewGroup) this.findViewById(R.id.pn_content);
		sendTab = (ImageView)this.findViewById(R.id.iv_send_gift);
		sentTab = (ImageView)this.findViewById(R.id.iv_list_sended);
		receivedTab = (ImageView)this.findViewById(R.id.iv_list_received);
		ImageView closeButton = (ImageView)this.findViewById(R.id.btn_close);
		// The send button sits in the outer layout, not in contentPanel. resetTabs hides it and
		// showGiftSend shows it again.
		sendButton = (ImageView) this.findViewById(R.id.btn_send);		// send now here
		
		sendTab.setOnClickListener(new BoxGiftSendTabClickListener(this));
		sentTab.setOnClickListener(new BoxGiftTabOneClickListener(this));
		receivedTab.setOnClickListener(new BoxGiftTabTwoClickListener(this));
		closeButton.setOnClickListener(new BoxGiftCloseClickListener(this));
		sendButton.setOnClickListener(new BoxGiftSendClickListener(this));
		this.setOnTouchListener(new BoxGiftTouchListener(this));

	}
	
	/**
	 * Sends only after showGiftSend has bound amountInput, with non-empty text and receiverId not
	 * -1. Text that is not an int, such as "abc" or "3000000000", sends nothing.
	 */
	final void sendGift() {
		if (amountInput != null
				&& amountInput.getText().toString().length() != 0&&receiverId != -1) {
			int money = 0;
			try {
				money = (Integer.parseInt(amountInput.getText().toString()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return;
			}
			// The receiver id, the parsed amount and the trimmed receiver name go into an
			// SFSObject under "params", next to the command name. The result is wrapped as an
			// "extensionResponse" event for presenter.forwardEvent.
			Map<String, Object> params = new HashMap<String, Object>();
			ISFSObject data = new SFSObject();
			data.putInt("uid", receiverId);
			data.putInt("money", money);
			data.putUtfString("name", receiverName.getText().toString().trim());
			params.put("cmd", "r_confirm_gift");
			params.put("params", data);
			BaseEvent evt = new BaseEvent("extensionResponse",
					params);
			presenter.forwardEvent(evt);
		}
	}

	/**
	 * Every tab caller starts here, then selects its own tab, so only one tab shows as selected.
	 */
	final void resetTabs() {
		sendTab.setSelected(false);
		receivedTab.setSelected(false);
		sentTab.setSelected(false);
		sendButton.setVisibility(View.GONE);
	}
	
	// tra ve danh sach gift
	private void showGiftList(){
		resetTabs();
		contentPanel.removeAllViews();
		// The old content is removed first, so the send form or a previous list never stays under
		// the new list.
		View view = inflater.inflate(R.layout.gift_list_gift, null);
		ViewScaler.scaleView(context, view, false);
		contentPanel.addView(view, createLayoutParams());
		
		TextView fromLabel = (TextView) this.findViewById(R.id.tv_from);	// from or to for table
		ListView listView = (ListView) this.findViewById(R.id.lv_list);
		
		// check tab type
		if(tabType == 2) fromLabel.setText("Từ");
		else fromLabel.setText("Tới");
		
		listView.setOnScrollListener(new BoxGiftScrollListener(this));
		// Each display gets a fresh list and adapter, so rows from the other tab are never mixed
		// in. Results arrive later through onGiftList.
		giftList = new ArrayList<Gift>();
		giftAdapter = new GiftListAdapter(context, tabType, giftList);
		listView.setAdapter(giftAdapter);
		// Asks for pageSize (5) gifts of page 1 for the current tabType. page is not changed
		// anywhere in this class.
		presenter.sendGiftListQuery(page, pageSize, tabType);
	}

	/**
	 * The toast uses the status message code, and the same status decides, in the runnable,
	 * whether anything follows.
	 */
	@Override
	public void onSendResult(int status) {
		// show toast message
		showToast(ApiConstants.getMessage(status));
		((Activity)context).runOnUiThread(new BoxGiftTabIfPositiveRunnable(this, status));
	}

	
	private RelativeLayout.LayoutParams createLayoutParams() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Posted to the UI thread so that the adapter and list are touched only on the main thread.
	 */
	@Override
	public void onGiftList(int status, List<Gift> list) {
		((Activity)context).runOnUiThread(new BoxGiftUpdateRunnable(this, status, list));
	}

	public void hideView() {
		this.setVisibility(View.GONE);
	}

	/**
	 * Binds amountInput and receiverName from the freshly inflated send layout and stores uid.
	 * sendGift does nothing until this has run, because amountInput starts out null.
	 */
	public void showGiftSend(String name, int uid){
		this.resetTabs();
		this.setVisibility(View.VISIBLE);
		receiverId = uid;
		sendTab.setSelected(true);
		sendButton.setVisibility(View.VISIBLE);
		contentPanel.removeAllViews();
		
		View view = inflater.inflate(R.layout.gift_send, null);
		ViewScaler.scaleView(context, view, false);
		contentPanel.addView(view, createLayoutParams());
		// khoi tao giao dien
		amountInput = (EditText) this.findViewById(R.id.et_quan);
		receiverName = (TextView) this.findViewById(R.id.tv_name_receiver);
		ImageView friendList = (ImageView) this.findViewById(R.id.et_name);
		friendList.setOnClickListener(new BoxGiftShowFriendClickListener(this));
		// update name cua nguoi nhan qua
		receiverName.setText(name);
	}
	
	/**
	 * Leaves the shared presenter, then drops context, so no later callback reaches this box.
	 */
	public void release() {
		if (this != null) {
			this.setOnClickListener(null);
			if(this.getBackground()!= null){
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
