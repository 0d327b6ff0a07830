/*
 * Shows a mail panel with an inbox list (tabType 1), a sent list (tabType 2) and a write form, all
 * backed by the shared MessageProtocol singleton. List screens rebuild their list and adapter on
 * each display and ask the presenter for the first page. Tapping an item goes through openMessage,
 * which asks the presenter for that mail. The answer comes back in onMail and is shown by a detail
 * runnable. Every presenter callback is posted to the UI thread, and release detaches the box from
 * the presenter and drops its context.
 */
package com.dralato.chan.cusviews;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralato.adapter.MessageListAdapter;
import com.dralato.chan.R;
import com.dralato.model.MailMessage;
import com.dralato.network.MessageListener;
import com.dralato.network.MessageProtocol;
import com.dralato.util.ApiConstants;
import com.dralato.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

public class BoxMessage extends RelativeLayout implements MessageListener {
	LayoutInflater inflater;
	ImageView inboxTab, sentTab;		// table action button
	private ImageView writeTab, sendButton;
	/**
	 * 1 selects the inbox list with the "Từ" header, and 2 selects the sent list with the "Tới"
	 * header. openMessage also uses it to choose the target id.
	 */
	int tabType = 1;								// switch type data
	MessageProtocol presenter;
	int pageSize = 5;
	private int page = 1;
	Context context;	
	/**
	 * Replaced by each showMessageList call. openMessage indexes into it by the list position.
	 */
	ArrayList<MailMessage> messages;
	MessageListAdapter messageAdapter;
	ViewGroup contentPanel;
	
	// variable for user send message
	EditText contentInput = null;
	/**
	 * Set only by showWriteMessage. Until then it holds Java's default 0, which passes
	 * sendMessage's check against -1.
	 */
	private int receiverId;

	public BoxMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BoxMessage(Context context) {
		super(context);
		this.context = context;		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.initViews();
		this.initPresenter();
	}

	private void showToast(String msg){
		((Activity)context).runOnUiThread(new ShowToastRunnable(this, msg));
	}
	
	// show detai of message
	final void openMessage(int position){
		// danh sach thu ko rong hoac neu ko co damh sach thu ra ngoai mang
		if(messages != null&&(position < messages.size())){
			// lay uid cua minh
			SharedPreferences prefs = context
					.getSharedPreferences("user_info_chanhd",
							Context.MODE_PRIVATE);
			// Reads the user's own uid from private preferences. A missing key gives -1.
			int myUid = prefs.getInt("tamtayid", -1);
			
			// neu la danh sach thu gui di 
			int targetId = myUid;
			// In the inbox the query targets the user's own uid. In the sent tab it targets the
			// message's getLevel() value instead, for example messages.get(2).getLevel() with that
			// message's id and type 2.
			if(tabType == 2){
				// set target id level
				targetId = messages.get(position).getLevel();
			}
			presenter.sendMailQuery(targetId,messages.get(position).getId(), tabType);
		}
	}
	
	// khoi tao presenter
	private void initPresenter() {
		presenter = MessageProtocol.getInstance();
		presenter.setListener(this);
	}
	
	// switch show type of message
	final void switchTab(int type){
		// Like the gift box, tabType changes before the check. The reload is skipped only when
		// type 1 meets a selected inboxTab or type 2 meets a selected sentTab.
		tabType = type;
		if((type == 1 && inboxTab.isSelected())||(type == 2 && sentTab.isSelected()))
			return;
		this.showMessageList();
	}
	private void initViews() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.message_layout, this,true);
		ViewScaler.scaleView(context, this, false);
		
		contentPanel = (ViewGroup) this.findViewById(R.id.pn_content);
		inboxTab = (ImageView)this.findViewById(R.id.iv_box);
		sentTab = (ImageView)this.findViewById(R.id.iv_sended);
		writeTab = (ImageView) this.findViewById(R.id.iv_write);
		ImageView closeButton = (ImageView)this.findViewById(R.id.btn_close);
		// Lives outside contentPanel, so it outlasts content swaps. resetTabs hides it and
		// showWriteMessage shows it again.
		sendButton = (ImageView) this.findViewById(R.id.btn_send);		// send now here
		
		inboxTab.setOnClickListener(new BoxMessageInboxTabClickListener(this));
		sentTab.setOnClickListener(new BoxMessageSentTabClickListener(this));
		writeTab.setOnClickListener(new BoxMessageWriteTabClickListener(this));
		closeButton.setOnClickListener(new BoxMessageCloseClickListener(this));
		sendButton.setOnClickListener(new BoxMessageSendClickListener(this));
		this.setOnTouchListener(new BoxMessageTouchListener(this));
		
	}
	// send message
	final void sendMessage() {
		// send Mail
		if (contentInput != null
				&& contentInput.getText().toString().trim().length() != 0 
				&& receiverId != -1) {
			// Requires contentInput bound by showWriteMessage, text that is not blank once trimmed
			// and receiverId not -1.
			presenter.sendMail(receiverId, contentInput.getText().toString().trim());
		}
	}

	final void resetTabs() {
		writeTab.setSelected(false);
		sentTab.setSelected(false);
		inboxTab.setSelected(false);
		sendButton.setVisibility(View.GONE);
	}
	
	// tra ve danh sach thu
	final void showMessageList(){
		// resetTabs runs before the content swap, so the send button is hidden on both list tabs.
		this.resetTabs();
		contentPanel.removeAllViews();
		View view = inflater.inflate(R.layout.message_list_msg, null);
		ViewScaler.scaleView(context, view, false);
		contentPanel.addView(view, createLayoutParams());
		
		TextView fromLabel = (TextView) this.findViewById(R.id.tv_from);	// from or to for table
		ListView listView = (ListView) this.findViewById(R.id.lv_list);
		
		// check tab type
		if(tabType == 1) fromLabel.setText("Từ");
		else fromLabel.setText("Tới");
		
		// Item clicks and scrolling are handled by listener objects that hold this box, so they
		// call back into its package-private methods.
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		listView.setOnScrollListener(new MessagePageListener(this));
		
		messages = new ArrayList<MailMessage>();
		messageAdapter = new MessageListAdapter(context ,tabType ,messages, presenter);
		listView.setAdapter(messageAdapter);
		// Asks for the first page of pageSize (5) mails for tabType. The adapter also receives the
		// presenter, and results are appended through onMailList.
		presenter.sendMailListQuery(page, pageSize, tabType);
	}

	final RelativeLayout.LayoutParams createLayoutParams() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * tabType is forced to 1 before showMessageList reads it, so this always loads the inbox list.
	 */
	public void showInbox() {
		this.setVisibility(View.VISIBLE);
		tabType = 1;
		inboxTab.setSelected(true);
		this.showMessageList();
	}

	/**
	 * The status both picks the toast text and decides what the follow-up runnable does on the UI
	 * thread.
	 */
	@Override
	public void onSendResult(int status) {
		showToast(ApiConstants.getMessage(status));
		((Activity)context).runOnUiThread(new ShowTabIfPositiveRunnable(this, status));
	}

	public void hideView() {
		this.setVisibility(View.GONE);
	}
	@Override
	public void onMailList(int status, List<MailMessage> list) {
		((Activity)context).runOnUiThread(new MessageUpdateTask(this,status, list));	
	}

	/**
	 * This does not change visibility. It swaps the content for the write form and binds
	 * contentInput, which sendMessage depends on.
	 */
	public void showWriteMessage(String name, int uid){
		this.resetTabs();
		receiverId = uid;
		writeTab.setSelected(true);
		sendButton.setVisibility(View.VISIBLE);
		contentPanel.removeAllViews();
		
		View view = inflater.inflate(R.layout.message_write, null);
		ViewScaler.scaleView(context, view, false);
		contentPanel.addView(view, createLayoutParams());
		// khoi tao giao dien
		TextView receiverName = (TextView) this.findViewById(R.id.tv_name_receiver);
		ImageView friendList = (ImageView) this.findViewById(R.id.et_name);
		TextView charLength = (TextView) this.findViewById(R.id.et_leng_char);
		contentInput = (EditText) this.findViewById(R.id.et_content); 
		// The watcher gets the counter view and this box, so each edit can update the
		// remaining-characters label.
		contentInput.addTextChangedListener(new RemainingCharsWatcher(this, charLength));
		friendList.setOnClickListener(new ShowFriendClickListener(this));
		// update name cua nguoi nhan thu
		receiverName.setText(name);
	}

	/**
	 * The toast is shown first, then the status is handed to a runnable that may reload the list.
	 */
	@Override
	public void onDeleteResult(int status) {
		showToast(ApiConstants.getMessage(status));
		((Activity)context).runOnUiThread(new RefreshIfPositiveRunnable(this, status));
	}

	/**
	 * code and recipientId are not passed on to the detail view.
	 */
	@Override
	public void onMail(int code, int messageId, int senderId, String sender,
			int recipientId, String recipient, String content, long time,
			int type) {
		((Activity)context).runOnUiThread(new ShowMessageDetail(this, time, content, type, sender, recipient, senderId, messageId));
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
