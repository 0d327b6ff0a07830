/*
 * Lobby screen that reads the saved login, zone and room from the "user_info_chanhd" preferences,
 * connects a LobbyClient to that zone, and shows a room list and a table list. ClientListener and
 * UiListener callbacks do their UI work inside small Runnable classes passed to runOnUiThread.
 * Picking a table saves the table and room IDs and asks the server to join the room named from
 * them; the server's join notice then opens PlayBoardActivity. showLoading arms a 25-second
 * timeout task and cancelLoading disarms it, so every loading state should end in cancelLoading or
 * hideLoading.
 */
package com.dralato.chan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.dralato.adapter.RoomAdapter;
import com.dralato.adapter.TablePlayerAdapter;
import com.dralato.chan.cusviews.BoxFriendOnline;
import com.dralato.chan.cusviews.BoxGift;
import com.dralato.chan.cusviews.BoxMessage;
import com.dralato.chan.cusviews.EnterPasswordView;
import com.dralato.chan.cusviews.InfoUserView;
import com.dralato.chan.cusviews.InviteView;
import com.dralato.chan.cusviews.ListRankView;
import com.dralato.chan.cusviews.NoticeView;
import com.dralato.model.Attachment;
import com.dralato.model.Table;
import com.dralato.model.Detail;
import com.dralato.model.GiftItem;
import com.dralato.model.Group;
import com.dralato.network.ClientListener;
import com.dralato.network.LobbyClient;
import com.dralato.network.MessageProtocol;
import com.dralato.network.FriendProtocol;
import com.dralato.network.SmartFoxManager;
import com.dralato.network.GiftProtocol;
import com.dralato.network.UiListener;
import com.dralato.util.AppUtils;
import com.dralato.util.ItemLookup;
import com.dralato.util.MyApp;
import com.dralato.util.ViewScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListTableActivity extends BaseActivity implements ClientListener,
		UiListener
{
	/**
	 * Table chosen last; written to preferences by selectTable and used in the room name sent on
	 * join.
	 */
	int tableId = 1;
	/**
	 * Current room; setRoomMode, loadPrefs and the server's join notices all overwrite it.
	 */
	public int roomId = 1;
	String username;
	private String password;
	private String tenZone;
	/**
	 * Zone kind read from preferences; 6 is the value switchToAutoTour stores, and 5 and 6 get no
	 * tier suffix in the title.
	 */
	int serverId;
	/**
	 * Tier within the zone; only picks the title suffix in buildTitle.
	 */
	private int indexServer;
	/**
	 * Avatar ID passed to AppUtils.avatarUrl in showUserInfo.
	 */
	int tamtayid;
	/**
	 * Set to null in onDestroy, so every use below checks for null first.
	 */
	private Handler handler = new Handler();

	private TextView tvUsername;
	private TextView tv_namezone;
	private TextView tvMoney;
	ViewGroup mycontent;
	ImageView iv_avatar;
	ImageView iv_choingay;
	ImageView iv_napquan;
	TextView txt_mail_count;
	TextView txt_friend_count;
	TextView txt_gift_count;
	private ImageView iv_nav_mail;
	private ImageView iv_nav_friend;
	private ImageView iv_nav_gift;

	/**
	 * Replaced by each successful connectGame; stays as it was when the zone lookup fails.
	 */
	LobbyClient gameClient;
	private ListView tableListView;
	/**
	 * Shared with tableAdapter; connectGame clears and refills this same list so the adapter sees
	 * the change.
	 */
	List<Table> tables;
	TablePlayerAdapter tableAdapter;
	EnterPasswordView passwordbox;
	InfoUserView infoView;
	NoticeView noticeView;
	InviteView inviteView;
	ListRankView rankListView;
	BoxFriendOnline friendBox;
	BoxMessage messageBox;
	BoxGift giftBox;
	private ListView roomList;
	/**
	 * Written only as a side effect of parseRoomAndTable, so read it right after that call.
	 */
	private int roomNo;
	/**
	 * Whole part of the balance last passed to showUserInfo.
	 */
	private int moneyValue;
	RoomAdapter lobbyAdapter;
	ProgressDialog loadingDialog;
	/**
	 * Set true when leaving for the play board or on a server error, and reset to false by each
	 * showLoading.
	 */
	boolean transitioning = false;
	/**
	 * Posted by showLoading to run 25 seconds later unless cancelLoading removes it first.
	 */
	private Runnable timeoutTask = new ListConnectTimeoutRunnable(this);
	/**
	 * When true, showInfo only hides the loading state and shows no dialog.
	 */
	boolean suppressNotice = false;

	/**
	 * Disconnects first, then closes this screen and opens the login screen or the server choice
	 * screen with a left-to-right slide.
	 */
	private void exitScreen(boolean backToLogin)
	{
		if (gameClient != null) gameClient.disconnect();

		finish();

		Intent intent = null;
		if (backToLogin) intent = new Intent(this, LoginActivity.class);
		else intent = new Intent(this, ChoiceServerActivity.class);

		startActivity(intent);
		overridePendingTransition(R.anim.animation_left_in,
				R.anim.animation_right_out);
	}

	/**
	 * 1 opens the friend box, 2 the message box and 3 the gift box; any other value does nothing.
	 * Each box is built once, added full screen over the content, and reused after that.
	 */
	final void showBox(int index)
	{
		switch (index) {
			case 1:
				if (friendBox == null) {
					friendBox = new BoxFriendOnline(this);
					mycontent.addView(friendBox, fullScreenLayoutParams());
				}
				friendBox.showNewFriendTab();
				break;

			case 2:
				if (messageBox == null) {
					messageBox = new BoxMessage(this);
					mycontent.addView(messageBox, fullScreenLayoutParams());
				}
				messageBox.showInbox();
				break;

			case 3:
				if (giftBox == null) {
					giftBox = new BoxGift(this);
					mycontent.addView(giftBox, fullScreenLayoutParams());
				}
				giftBox.showGiftSend("", -1);
				break;
		}
	}

	/**
	 * On displays under 480 pixels tall, the title bar gets full-width, wrap-height params with
	 * zero margins.
	 */
	private void adjustTitleLayout()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int height = dm.heightPixels;
		if (height < 480) {
			RelativeLayout titleRoom = (RelativeLayout) findViewById(R.id.rl_title_room);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 0, 0);
			titleRoom.setLayoutParams(lp);
		}
	}

	private void initRoomList()
	{
		List<String> dataForListView = new ArrayList<String>();
		roomList = (ListView) findViewById(R.id.lv_listroom);

		// Ten fixed labels for rooms 1 to 10; a clicked position is handled by
		// RoomItemClickListener.
		for (int i = 1; i <= 10; i++) {
			dataForListView.add("Pho\u0300ng " + i);
		}

		lobbyAdapter = new RoomAdapter(getApplicationContext(), dataForListView);

		roomList.setAdapter(lobbyAdapter);
		roomList.setOnItemClickListener(new RoomItemClickListener(this));
	}

	/**
	 * Hides any loading state first. In zone 6 the call stops there. Otherwise it shows loading,
	 * stores the room, redraws the room list and asks the server for that room's tables.
	 */
	final void setRoomMode(int index)
	{
		hideLoading();
		if (serverId == 6) return;
		showLoading();
		roomId = index;

		if (lobbyAdapter != null) lobbyAdapter.notifyDataSetChanged();

		if (gameClient != null) gameClient.sendTableChoice(roomId);
	}

	/**
	 * Returns false only before the table list exists; the index is not compared with the list
	 * size. room_default is the key loadPrefs restores the room from.
	 */
	private boolean selectTable(int index)
	{
		boolean result = false;
		if (tables == null) return result;

		tableId = index;

		if (gameClient != null) gameClient.startLagMonitor();
		SharedPreferences prefs = getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("idTable", tableId);
		editor.putInt("idRoom", roomId);
		editor.putInt("room_default", roomId);
		editor.commit();

		result = true;
		return result;
	}

	/**
	 * Reads the first number of the message into roomNo and returns the second
	 * one as the table number.
	 */
	private int parseRoomAndTable(String message)
	{
		Pattern p = Pattern.compile("-?\\d+");
		Matcher m = p.matcher(message);

		// For "g3b7" the first find gives 3 (roomNo) and the second gives 7 (returned); a leading
		// minus is read as part of a number. With fewer than two numbers, group() throws
		// IllegalStateException.
		m.find();
		roomNo = Integer.parseInt(m.group());
		m.find();
		int tableNo = Integer.parseInt(m.group());
		return tableNo;
	}

	final void leaveRoom()
	{
		exitScreen(false);
	}

	/**
	 * Builds a new match-parent params object on each call, for the boxes added over mycontent.
	 */
	final ViewGroup.LayoutParams fullScreenLayoutParams()
	{
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void updateTitle()
	{
		tv_namezone.setText(buildTitle());
	}

	/**
	 * Example: serverId 3 with indexServer 1 gives "PHẢN GỖ VIP", and serverId 1 with indexServer
	 * 2 gives "NỀN ĐẤT II". An indexServer outside 0 to 6 adds no suffix, and a serverId outside 1
	 * to 6 starts from "".
	 */
	private String buildTitle()
	{
		String title = "";

		if (serverId == 1) title = "NỀN ĐẤT";
		else if (serverId == 2) title = "CHIẾU CÓI";
		else if (serverId == 3) title = "PHẢN GỖ";
		else if (serverId == 4) title = "SẬP GỤ";
		else if (serverId == 5) title = "GIẢI CÁ NHÂN";
		else if (serverId == 6) title = "ĐẢ LÔI ĐÀI";

		if (serverId != 5 && serverId != 6) {
			if ((serverId == 3 || serverId == 4) && indexServer == 1) title = title
					+ " VIP";
			else {
				switch (indexServer) {
					case 0:
						title += " BÍ TAM";
						break;
					case 1:
						title += " I";
						break;
					case 2:
						title += " II";
						break;
					case 3:
						title += " III";
						break;
					case 4:
						title += " IV";
						break;
					case 5:
						title += " V";
						break;
					case 6:
						title += " VI";
						break;
				}
			}
		}

		return title;
	}

	final void showAutoTourPrompt(String msg)
	{
		runOnUiThread(new ShowAutoTourDialogRunnable(this, msg));
	}

	/**
	 * Needs the views from onCreate, because it sets the title text and, for zones 5 and 6, swaps
	 * the top-up button image. Money is stored as a float and shown through showUserInfo.
	 */
	private void loadPrefs()
	{
		SharedPreferences prefs = getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		tenZone = prefs.getString("server", "");
		serverId = prefs.getInt("idServer", 1);
		indexServer = prefs.getInt("indexServer", 1);
		roomId = prefs.getInt("room_default", 1);

		float money = prefs.getFloat("money", 0);
		tamtayid = prefs.getInt("tamtayid", 1);

		if (serverId == 5 || serverId == 6) iv_napquan
				.setImageResource(R.drawable.btn_xh_gd);

		updateTitle();
		showUserInfo(username, money, 1);
	}

	/**
	 * The box is built and its OK button wired only on the first call. bringToFront keeps it above
	 * views added later, such as the message boxes.
	 */
	final void showPasswordPrompt(String msg)
	{
		hideLoading();

		if (passwordbox == null) {
			passwordbox = new EnterPasswordView(this);
			mycontent.addView(passwordbox, fullScreenLayoutParams());
			passwordbox.getBtnOk().setOnClickListener(
					new SubmitPasswordClickListener(this));
		}
		showToast(msg, false);
		passwordbox.bringToFront();
		passwordbox.show();
	}

	final void showStatus(String msg)
	{
		runOnUiThread(new ShowConfirmDialogRunnable(this, msg));
	}

	/**
	 * Same path as exitScreen(false): disconnect, close, then open the server choice screen.
	 */
	final void exitToChoiceServer()
	{
		if (gameClient != null) gameClient.disconnect();

		finish();
		Intent intent = new Intent(this, ChoiceServerActivity.class);

		startActivity(intent);
		overridePendingTransition(R.anim.animation_left_in,
				R.anim.animation_right_out);
	}

	private void showToast(String msg, boolean highlight)
	{
		runOnUiThread(new ShowToastRunnable(this, highlight, msg));
	}

	/**
	 * Cancels the loading timeout before the dialog is posted.
	 */
	private void showErrorAlert(String content)
	{
		cancelLoading();
		runOnUiThread(new ShowTopUpDialogRunnable(this, content));
	}

	final void goToBank()
	{
		finish();
		Intent intent = new Intent(this, NganHangActivity.class);

		startActivity(intent);
		overridePendingTransition(R.anim.animation_right_in,
				R.anim.animation_left_out);
	}

	/**
	 * Needs a connected gameClient. It saves zone 6 and "AutoTour", then calls loadPrefs to reread
	 * them, so the title and top-up icon change before the new connection starts.
	 */
	final void switchToAutoTour()
	{
		gameClient.disconnect();
		tenZone = "AutoTour";
		serverId = 6;

		SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE).edit();
		editor.putInt("idServer", 6);
		editor.putString("server", "AutoTour");
		editor.commit();
		loadPrefs();

		connectGame();
		// connectGame cleared every handler: the boxes made before the switch register again
		FriendProtocol.getInstance().setListener(friendBox);
		MessageProtocol.getInstance().setListener(messageBox);
		GiftProtocol.getInstance().setListener(giftBox);
	}

	final void hideLoading()
	{
		cancelLoading();
		runOnUiThread(new HideBoxesRunnable(this));
	}

	final void logout()
	{
		Session session = Session.m();
		if (!session.c()) session.l();

		// Goes back to the login screen, not to server choice.
		exitScreen(true);
	}

	/**
	 * Removing the pending task before posting means repeated calls keep one timeout, counted from
	 * the latest call. An exception from showing the dialog is printed and ignored, and the
	 * timeout stays armed.
	 */
	final void showLoading()
	{
		transitioning = false;

		try {
			// the timeout task fires if nothing arrives within 25 seconds
			if (handler != null) {
				handler.removeCallbacks(timeoutTask);
				handler.postDelayed(timeoutTask, 25000);
			}
			loadingDialog = ProgressDialog.show(this, "", "Đang tải...", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showAlert(String text)
	{
		runOnUiThread(new ShowConfirmActionRunnable(this, text));
	}

	/**
	 * An unknown zone name returns at once with no new client. Clearing the SmartFox handlers
	 * before attaching the new client stops old listeners getting its events.
	 */
	private void connectGame()
	{
		Attachment zone = ItemLookup.findItem(this, tenZone);

		if (zone == null) {
			return;
		}

		SmartFoxManager.getInstance().clearHandlers();
		gameClient = new LobbyClient();
		gameClient.state = serverId;
		gameClient.attach(this);

		MyApp app = (MyApp) getApplicationContext();
		// When the app flag is clear, this logs in and joins the saved room. When it is set, the
		// table list is filled with ten empty tables, the flag is cleared and the leaderboard is
		// requested, so that branch runs once per set of the flag.
		if (!app.isAnalyticsEnabled()) {
			showLoading();
			gameClient.loginAndJoin(zone, username, password, tenZone, roomId);
		} else {

			if (tables != null && tableAdapter != null) {
				tables.clear();
				for (int i = 0; i < 10; i++) {
					Table table = new Table();
					tables.add(table);
				}

				tableAdapter.notifyDataSetChanged();
			}
			app.setAnalyticsEnabled(false);
			gameClient.requestLeaderboard();
		}
	}

	/**
	 * noticeView is created in onCreate, so in practice the dialog is shown unless suppressNotice
	 * is set.
	 */
	final void showInfo(String msg)
	{
		hideLoading();
		if (suppressNotice) return;
		if (noticeView != null) {
			runOnUiThread(new ShowLeaveRoomDialogRunnable(this, msg));
		}
	}

	/**
	 * transitioning is set before the activity starts, so code that checks it knows the screen is
	 * leaving.
	 */
	private void goToPlayBoard()
	{
		transitioning = true;
		Intent intent = new Intent(this, PlayBoardActivity.class);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.animation_right_in,
				R.anim.animation_left_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Passes each result on to the user info view, which gets back the picked image; nothing
		// happens until that view exists.
		if (infoView != null) infoView.onImagePicked(requestCode, resultCode,
				data);
	}

	@Override
	public void onBackPressed()
	{
		// Back closes an open friend box first, then an open message box, and only then leaves for
		// server choice.
		if (friendBox != null && friendBox.getVisibility() == View.VISIBLE) {
			friendBox.setVisibility(View.GONE);
		} else if (messageBox != null
				&& messageBox.getVisibility() == View.VISIBLE) {
			messageBox.setVisibility(View.GONE);
		} else {
			exitToChoiceServer();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rooms);

		// Order matters: the views are found before loadPrefs writes into them, and tables with
		// their adapter exist before connectGame may fill them with empty tables.
		mycontent = (ViewGroup) findViewById(R.id.bgMain);
		ViewScaler.scaleView(this, mycontent, false);

		noticeView = new NoticeView(this);
		mycontent.addView(noticeView, fullScreenLayoutParams());
		inviteView = new InviteView(this);
		mycontent.addView(inviteView, fullScreenLayoutParams());

		txt_friend_count = (TextView) findViewById(R.id.txt_friend_count);
		txt_mail_count = (TextView) findViewById(R.id.txt_mail_count);
		txt_gift_count = (TextView) findViewById(R.id.txt_gift_count);
		iv_nav_friend = (ImageView) findViewById(R.id.iv_nav_friend);
		iv_nav_mail = (ImageView) findViewById(R.id.iv_nav_mail);
		iv_nav_gift = (ImageView) findViewById(R.id.iv_nav_gift);
		tvUsername = (TextView) findViewById(R.id.tvUsername);
		tv_namezone = (TextView) findViewById(R.id.tv_namezone);
		tvMoney = (TextView) findViewById(R.id.tvMoney);
		iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
		iv_napquan = (ImageView) findViewById(R.id.iv_napquan);
		iv_choingay = (ImageView) findViewById(R.id.iv_choingay);

		ImageView btnExit = (ImageView) findViewById(R.id.iv_back);
		tableListView = (ListView) findViewById(R.id.scrTable);
		tables = new ArrayList<Table>();
		tableAdapter = new TablePlayerAdapter(this, tables);
		tableListView.setAdapter(tableAdapter);
		tableListView.setOnItemClickListener(new TableItemClickListener(this));

		iv_avatar.setOnTouchListener(new ListTableAvatarTouchListener(this));
		iv_napquan.setOnTouchListener(new ListTableTopUpTouchListener(this));
		iv_choingay.setOnTouchListener(new ListRefreshTouchListener(this));
		btnExit.setOnTouchListener(new ListTableBackTouchListener(this, btnExit));
		inviteView.getBtnOk().setOnClickListener(new InviteAcceptClickListener(this));
		iv_nav_friend.setOnClickListener(new FriendTabClickListener(this));
		iv_nav_mail.setOnClickListener(new MailTabClickListener(this));
		iv_nav_gift.setOnClickListener(new GiftTabClickListener(this));

		initRoomList();
		loadPrefs();
		connectGame();
		adjustTitleLayout();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Removes every pending callback and drops the handler, so later showLoading or
		// cancelLoading calls skip the timer.
		if (handler != null) {
			handler.removeCallbacks(timeoutTask);
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		if (infoView != null) infoView.release();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		cancelLoading();
	}

	/**
	 * Removes the timeout on the calling thread and dismisses the dialog through runOnUiThread, so
	 * any thread may call it.
	 */
	public void cancelLoading()
	{
		if (handler != null) {
			handler.removeCallbacks(timeoutTask);
		}

		runOnUiThread(new DismissProgressRunnable(this));
	}

	public void joinTable(int index)
	{
		// Rooms joined this way get an empty password.
		joinTableWithPassword(index, "");
	}

	@Override
	public void onCountersUpdated(int friendRequests, int unreadMail, int unseenGifts)
	{
		// From here on, each callback does its work in a Runnable posted to the UI thread.
		runOnUiThread(new UpdateCountersRunnable(this, friendRequests, unreadMail, unseenGifts));
	}

	@Override
	public void onUserMessage(int userid, String message)
	{
		runOnUiThread(new DispatchMessageRunnable(this, userid, message));
	}

	@Override
	public void onGiftConfirmed(int id, final String name,
			final int amount)
	{
		runOnUiThread(new ShowTransferConfirmRunnable(this, amount, name, id));
	}

	@Override
	public void onItemUpdated(Detail item)
	{
		runOnUiThread(new UpdateStatsRunnable(this, item));
	}

	@Override
	public void onError(String serverMsg)
	{
		// Set on the calling thread before the message is posted.
		transitioning = true;
		runOnUiThread(new ShowMessageRunnable(this, serverMsg));
	}

	public void showUserInfo(String name, double money, int shomBai)
	{
		// The cast drops the fraction: 1234.9 becomes 1234. The name shows at most 11 characters,
		// and the balance is grouped by thousands, so 1234567 prints as "1,234,567" in the default
		// locale.
		moneyValue = (int) money;
		String avaUrl = AppUtils.avatarUrl(tamtayid);
		UrlImageViewHelper.setUrlDrawable(iv_avatar, avaUrl,
				R.drawable.avatar);
		String nameAva = name;
		if (name.length() > 11) {
			nameAva = name.substring(0, 11);
		}
		tvUsername.setText(nameAva);
		NumberFormat currentDF = new DecimalFormat("#,###,###,###");
		tvMoney.setText(currentDF.format(money));
	}

	@Override
	public void onUserInfo(String status, int money, double userpoint,
			int avatar, String name, String display, String iconid)
	{
		runOnUiThread(new ShowDetailRunnable(this, status, display, userpoint,
				avatar, iconid));
	}

	@Override
	public void onSeatsReceived(List<Table> tableSet)
	{
		runOnUiThread(new RefreshListRunnable(this, tableSet));
	}

	@Override
	public void onItemListsReceived(List<Detail> items,
			List<Detail> userItems)
	{
	}

	@Override
	public void onLogin()
	{
		runOnUiThread(new FinishLoadRunnable(this));
	}

	@Override
	public void onFriendCancelled(final int refuseId)
	{
		runOnUiThread(new ShowCancelFriendDialogRunnable(this, refuseId));
	}

	public void joinTableWithPassword(int index, String password)
	{
		// Example: room 2 and table 5 send "g2b5". Needs gameClient to be set.
		if (selectTable(index)) {
			showLoading();
			// room names are "g<room>b<table>"
			String room = "g" + roomId + "b" + tableId;
			gameClient.sendJoinRoom(room, true, password);
		}
	}

	@Override
	public void onItemDetail(Detail item)
	{
		runOnUiThread(new ShowUserInfoRunnable(this, item));
	}

	@Override
	public void showMessage(String messageText)
	{
		runOnUiThread(new HideDialogShowMessageRunnable(this, messageText));
	}

	@Override
	public void onGroupsReceived(List<Group> groups)
	{
		runOnUiThread(new ShowRankRunnable(this, groups));
	}

	@Override
	public void onShowFriends()
	{
		runOnUiThread(new ShowFriendOnlineBoxRunnable(this));
	}

	@Override
	public void onMessageReceived(int uid, String name)
	{
		runOnUiThread(new ShowBoxMessageRunnable(this, name, uid));
	}

	@Override
	public void onRoomJoinedNotify(String names)
	{
		// A notice with "cho" only changes the room: every non-digit is removed, so "cho3" gives
		// 3. Any other notice is read as room then table, saved, and opens the play board.
		if (names.contains("cho")) {
			roomId = Integer.parseInt(names.replaceAll("\\D+", ""));
		} else {
			tableId = parseRoomAndTable(names);
			roomId = roomNo;

			if (selectTable(tableId)) {
				goToPlayBoard();
			}
		}
	}

	@Override
	public void onPlayersReceived(List<GiftItem> listFriends)
	{
	}

	@Override
	public void onGiftSent(final int money, final String username)
	{
		runOnUiThread(new ShowGiftBoxRunnable(this, username, money));
	}

	@Override
	public void onTextReceived(String text)
	{
		// The text gives the room and table of an unfinished game. A toast names them, then the
		// text itself is sent as the room name to rejoin, and room info is requested.
		int idTable = parseRoomAndTable(text);
		showToast("Bạn chưa kết thúc ván ở phòng " + roomNo + ", bàn " + idTable,
				true);
		gameClient.sendJoinRoom(text, false, "");
		gameClient.requestRoomInfo();
	}

	@Override
	public void onNameChanged(String name)
	{
		// Same path as the table branch of onRoomJoinedNotify: parse room and table, save them,
		// then open the play board.
		tableId = parseRoomAndTable(name);
		roomId = roomNo;

		if (selectTable(tableId)) {
			goToPlayBoard();
		}
	}
}
