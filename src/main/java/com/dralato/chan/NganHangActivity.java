/*
 * Top-up screen: it reads the saved user from preferences, fills the header, logs in to the
 * "NenDat6" zone through a LobbyClient and sets up Google Play billing. populateCardList builds
 * the payment rows, and a tap routes by row rank to an SMS purchase, a scratch-card dialog or the
 * in-app product list. ClientListener callbacks are posted to the UI thread with runOnUiThread
 * before they touch views. serverRequester stays null when the zone has no Attachment, so each use
 * of it checks for null first. The loading overlay is shown by startSmsPurchase and hidden by
 * populateCardList and the two response handlers.
 */
package com.dralato.chan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralato.adapter.CardAdapter;
import com.dralato.billingutill.BillingCallback;
import com.dralato.billingutill.BillingHelper;
import com.dralato.billingutill.InventoryListener;
import com.dralato.billingutill.ConsumeListener;
import com.dralato.billingutill.Purchase;
import com.dralato.chan.cusviews.ChangeMoneyView;
import com.dralato.chan.cusviews.ListIAPView;
import com.dralato.chan.cusviews.NoticeView;
import com.dralato.network.ClientListener;
import com.dralato.network.LobbyClient;
import com.dralato.network.SmartFoxManager;
import com.dralato.model.Attachment;
import com.dralato.model.Badge;
import com.dralato.model.CashinItem;
import com.dralato.model.Choice;
import com.dralato.model.Detail;
import com.dralato.model.Packet;
import com.dralato.util.AppUtils;
import com.dralato.util.ItemLookup;
import com.dralato.util.MyApp;
import com.dralato.util.ViewScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NganHangActivity extends BaseActivity implements ClientListener{
	private TextView usernameView;
	private TextView moneyView;
	private ImageView avatarView;
	private ViewGroup rootLayout;
	private ListView cardListView;
	
	/**
	 * Rows of the payment list; each populateCardList call replaces this list, and the item-click
	 * listener reads it at click time.
	 */
	List<Badge> items;
	/**
	 * From preference "payment.android", default false; when false, populateCardList adds no rows
	 * at all.
	 */
	boolean paymentAndroid;
	/**
	 * From preference "tamtayid", -1 when absent; AppUtils.avatarUrl uses it to build the header
	 * avatar URL.
	 */
	int tamtayId;
	
	/**
	 * Null until initServerRequest finds an Attachment for the zone.
	 */
	LobbyClient serverRequester;
	/**
	 * The last dialog built by showDialog or showServerRequestResult; each of those calls replaces
	 * it.
	 */
	AlertDialog alertDialog;
	
	BillingHelper billingHelper;
	String username;
	private String password;
	
	private ListIAPView iapView;
	
	private SecureRandom random  = new SecureRandom();
	
	private static final int REQUEST_CODE = 10001;
	/**
	 * optionId is the Choice id stored as a rank 0 row's points, so an id of 7 is passed to
	 * SmsSyntaxTask as "7", along with the network operator name. The loading overlay is shown
	 * before the task starts.
	 */
	private void startSmsPurchase(int optionId) {
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String simcard = manager.getNetworkOperatorName();
		showLoading();
		new SmsSyntaxTask(this).execute(simcard, optionId + ""); 
	}

	/**
	 * A consumed Google Play purchase goes to the server for verification.
	 */
	void onConsumeResolved(String purchaseData, String signature) {
		new FetchPairTask(this).execute(purchaseData, signature); 
	}

	/**
	 * Rows are added in a fixed order: one SMS row per Choice in list order, then the five card
	 * rows, then Google Play only when the app settings hold at least one CashinItem. A two-item
	 * list therefore gives 7 or 8 rows. hideLoading runs first, so showLoading must already have
	 * created the overlay.
	 */
	void populateCardList(List<Choice> list) {
		hideLoading();
		// Build the list of payment options.
		items = new ArrayList<Badge>();
		
		// The leading 0, 1 or 2 is the rank that onItemSelected branches on. For card rows the second
		// value must match the card-type names in showCardDialog: 2 VIETTEL, 1 VINA, 0 MOBIFONE, 5
		// FPT, 4 VTC.
		if (paymentAndroid) {
			
			for (int i = 0, size = list.size(); i < size; i++) {
				items.add(new Badge(0, list.get(i).getId(), "SMS", list.get(i).getLabel(), "(Viettel, Vinaphone, MobiFone)"));
			}
	        
			items.add(new Badge(1, 2, "VIETTEL", "NẠP BẰNG THẺ VIETTEL", "Số quan = (Mệnh giá thẻ x 10). Áp dụng cho tất cả mệnh giá thẻ"));
	        items.add(new Badge(1, 1, "VINA", "NẠP BẰNG THẺ VINAPHONE", "Số quan = (Mệnh giá thẻ x 10). Áp dụng cho tất cả mệnh giá thẻ"));
	        items.add(new Badge(1, 0, "MOBIFONE", "NẠP BẰNG THẺ MOBIFONE", "Số quan = (Mệnh giá thẻ x 10). Áp dụng cho tất cả mệnh giá thẻ"));
	        items.add(new Badge(1, 5, "FPT", "NẠP BẰNG THẺ FPT", "Số quan = (Mệnh giá thẻ x 10). Áp dụng cho tất cả mệnh giá thẻ"));
	        items.add(new Badge(1, 4, "VTC", "NẠP BẰNG THẺ VTC", "Số quan = (Mệnh giá thẻ x 10). Áp dụng cho tất cả mệnh giá thẻ"));
	        Packet settings = ((MyApp) getApplicationContext()).getSettings();
	        if (settings != null && settings.entries != null && !settings.entries.isEmpty()) {
	        	items.add(new Badge(2, 0, "GOOGLE PLAY", "NẠP QUA GOOGLE PLAY", "Thanh toán bằng tài khoản Google Play"));
	        }
	        
		}
        
		// Update the ListView.
		CardAdapter adapter = new CardAdapter(this, items);

		cardListView.setAdapter(adapter);

		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes items as it is at click time, which is the same list the
				// adapter was built from.
				final Badge item = items.get(position);
				
				onItemSelected(item);
			}
		});
	}

	/**
	 * Does nothing for -1, the code LoadDataTask keeps when none is generated. The view is
	 * created once and reused, and its OK listener is rebound to the current smsCode on every call.
	 */
	void showPasswordPrompt(int smsCode) {
		if(smsCode != -1)
		{
			if(noticeView == null)
			{
				noticeView = new NoticeView(this);
				rootLayout.addView(noticeView,createFullParams());
				noticeView.getBtnOk().setOnClickListener(new BankNoticeCloseClickListener(this));
			}
			String msg = "Bạn chưa có mật khẩu đăng nhập. "
					+ "Mời bạn soạn tin MKT "+smsCode+" gửi 8088 (500đ/tin) để lấy mật khẩu";
			
			noticeView.bringToFront();
			noticeView.getBtnOk().setOnClickListener(new BankPasswordSmsClickListener(this, smsCode));
			noticeView.showMessage(msg);
		}
	}

	/**
	 * The rank picks the flow: 0 passes the row's points to startSmsPurchase as the option id, 1
	 * opens the card dialog for that row, and 2 opens the Google Play list. Any other rank does
	 * nothing.
	 */
	void onItemSelected(Badge item) {
		if (item.getRank() == 0) {
			startSmsPurchase(item.getPoints());
		} else if (item.getRank() == 1) {
			showCardDialog(item);
		} else if (item.getRank() == 2) {
	        
			showIapList();
	        
		}
	}

	/**
	 * A 130-bit SecureRandom number written in base 32 has at most 26 characters (130 / 5).
	 * Leading zero digits are dropped, so it can be shorter.
	 */
	final String generateToken() {
		return new BigInteger(130, random).toString(32);
	}
	
	/**
	 * Opens the SMS composer prefilled for 8088 with "MKT <smsCode>". Any failure, such as no app
	 * handling the intent, is only logged.
	 */
	void sendSmsMkt(int smsCode)
	{
		try
		{
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
	        sendIntent.setType("vnd.android-dir/mms-sms");
	        sendIntent.putExtra("address", "8088");
	        sendIntent.putExtra("sms_body", "MKT "+smsCode);
	        startActivity(sendIntent); 
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Missing keys fall back to an empty username and password, tamtayid -1, level 1, money 1 and
	 * tcoin 0. The header is filled before initServerRequest, which logs in with the username and
	 * password loaded here.
	 */
	private void loadUserPrefs() {
		SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);

		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		tamtayId = prefs.getInt("tamtayid", -1);
		int level = prefs.getInt("level", 1);
		float coins = prefs.getFloat("money", 1);
		tCoin = prefs.getInt("tcoin", 0);
		
		paymentAndroid = prefs.getBoolean("payment.android", false);
		
		
		updateHeader(username, coins, level, tamtayId);
		initServerRequest();
		
	}
	 /**
	  * Every call builds a new dialog and overwrites alertDialog. Touching outside does not close
	  * it, and any exception from show() is ignored. It must run on the UI thread; postMessage is
	  * the route from other threads.
	  */
	 final void showDialog(String msg) {
			alertDialog = new AlertDialog.Builder(NganHangActivity.this).create();
		    alertDialog.setTitle("Thông báo");
			alertDialog.setMessage(msg);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton("OK", new BankExitClickListener(this));
			
			try {
				alertDialog.show();
			} catch (Exception e) {
			}
		}
	 
	private ViewGroup.LayoutParams createFullParams()
	{
		return new ViewGroup.LayoutParams(
			    ViewGroup.LayoutParams.MATCH_PARENT,
			    ViewGroup.LayoutParams.MATCH_PARENT);
	}
	 final void postMessage(final String message) {
		runOnUiThread(new Runnable(){

			@Override
			public void run() {
				
				showDialog(message);
				
			}});
		
	}

	/**
	 * messageType is ignored; every user message becomes a dialog.
	 */
	@Override
	public void onUserMessage(int messageType, String message) {
		postMessage(message);
	}
	/**
	 * Without an Attachment for zoneName nothing connects and serverRequester stays null. Handlers
	 * are cleared on the shared SmartFoxManager before the new client is attached and logs in with
	 * the stored credentials. If the client already reports connected when loginAndJoin returns,
	 * notifyServerReady runs at once.
	 */
	private void initServerRequest()
	{
		String zone = zoneName;
		Attachment attach = ItemLookup.findItem(this, zone);
		if(attach != null)
		{
			SmartFoxManager.getInstance().clearHandlers();
			serverRequester = new LobbyClient();
			serverRequester.attach(this);
			
			serverRequester.loginAndJoin(attach, username, password, zone, 1);
			if(serverRequester.isConnected())
			{
				notifyServerReady();
			}
			
		}
	}

	/**
	 * Works in two steps: the input dialog checks the fields, then a confirmation alert sends the
	 * card. The row's points is the card type and goes unchanged to sendItemAction, together with
	 * 3, the code and the serial.
	 */
	public void showCardDialog(final Badge item) {

		final Dialog dialog = new Dialog(this);

		dialog.setTitle("Nạp Thẻ " + item.getTitle());

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View layout = inflater.inflate(R.layout.napthe, null);
		dialog.setContentView(layout);
		Button btnNap = (Button) layout.findViewById(R.id.btn_napquan);
		Button btnHuy = (Button) layout.findViewById(R.id.btn_huy);

		final EditText edtCardSeri = (EditText) layout.findViewById(R.id.et_seri);
		final EditText edtCardCode = (EditText) layout.findViewById(R.id.et_code);

		btnNap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String cardnum = edtCardSeri.getText().toString().trim();
				final String cardcode = edtCardCode.getText().toString().trim();
				
				// The trimmed lengths decide. An empty field gives one message; a serial under 5
				// or a code under 6 characters gives another, so the serial "1234" is refused. The
				// input dialog stays open in both cases.
				if (cardnum.length() == 0 || cardcode.length() == 0) {
					showDialog("Thẻ của bạn bạn nhập thiếu số seri hoặc mã thẻ");
					return;
				} else if(cardnum.length() < 5 || cardcode.length() < 6) {
					showDialog("Số seri thẻ hoặc mã thẻ không chính xác, xin vui lòng nhập lại");
					return;
				}

				// The input dialog closes before the confirmation, but the OK handler below still
				// reads its EditTexts.
				dialog.dismiss();
				
				String simcard = "";
				int cardtype = item.getPoints();
				// Maps the card type to the same names populateCardList uses; an unknown type
				// leaves the name empty.
				if (cardtype == 2) {
					simcard = "VIETTEL";
				} else if (cardtype == 1) {
					simcard = "VINA";
				} else if (cardtype == 0) {
					simcard = "MOBIFONE";
				} else if (cardtype == 5) {
					simcard = "FPT";
				} else if (cardtype == 4) {
					simcard = "VTC";
				}
				String mess = "Bạn đăng nhập bằng thẻ "+simcard+". Để tiếp tục, xin bạn vui lòng NHẤN OK.";
				AlertDialog alert = new AlertDialog.Builder(NganHangActivity.this).create();
				alert.setTitle("Thông báo");
				alert.setMessage(mess);
				alert.setCanceledOnTouchOutside(false);
				
				alert.setButton("OK", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dlg, int which) {
						// All whitespace is stripped and the serial is upper-cased, so " ab 12 345
						// " becomes "AB12345"; the code keeps its case.
						String serialNumber = edtCardSeri.getText().toString().replaceAll("\\s", "").toUpperCase();
						String codeNumber = edtCardCode.getText().toString().replaceAll("\\s", "");
						if (serialNumber.equalsIgnoreCase("") || codeNumber.equalsIgnoreCase("")) {
							postMessage("Bạn chưa nhập số seri hoặc mã thẻ!");
						} else {
							// Without serverRequester nothing is sent; the dismiss below runs
							// either way.
							if (serverRequester != null) {
								serverRequester.sendItemAction(item.getPoints(), 3, codeNumber, serialNumber);
							}
							dialog.dismiss();
						}
					}
				});
				
				try {
					alert.show();
				} catch (Exception e) {
				}
				
			}
		});

		btnHuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}
	
	/**
	 * Creates and adds the view only on the first call. Later calls change nothing, so an existing
	 * view is neither brought to the front nor shown again.
	 */
	final void showChangeMoneyView() {
		if(changeMoneyView == null)
		{
			changeMoneyView = new ChangeMoneyView(this);
			rootLayout.addView(changeMoneyView,createFullParams());
			changeMoneyView.getBtnOk().setOnClickListener(new TcoinButtonListener(this));
		}
		
	}
	
	/**
	 * Expects JSON with an int "code". Only code 1 opens the SMS composer, with "sid" as the
	 * address and "syntax" as the body. Other codes show nothing, and bad JSON or a missing key is
	 * only logged. hideLoading runs before parsing, so a parse failure still removes the overlay.
	 */
	final void handleSmsResponse(String response) {
		try {
			hideLoading();
			JSONObject json = new JSONObject(response);
			int res = json.getInt("code");
			if(res == 1)
			{
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
		        sendIntent.setType("vnd.android-dir/mms-sms");
		        sendIntent.putExtra("address", json.getString("sid"));
		        sendIntent.putExtra("sms_body", json.getString("syntax"));
		        startActivity(sendIntent); 
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Reads "message" before "code", so a missing message throws before any dialog appears and is
	 * only logged. Code 0 also calls sendText(username) when serverRequester exists. Any code
	 * shows the message in a dialog whose OK button uses BankDismissClickListener.
	 */
	final void showServerRequestResult(String json) {
		try {
			hideLoading();
			JSONObject resultJson = new JSONObject(json);
			String message = resultJson.getString("message");
			int res = resultJson.getInt("code");
			if(res == 0 && serverRequester != null)
			{
				serverRequester.sendText(username);
			}
			
			alertDialog = new AlertDialog.Builder(NganHangActivity.this).create();
		    alertDialog.setTitle("Thông báo");
			alertDialog.setMessage(message);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton("OK", new BankDismissClickListener(this));
			
			try {
				alertDialog.show();
			} catch (Exception e) {
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The username parameter shadows the field, so truncating it changes only the label. Coins are
	 * grouped in threes with no decimals: 1234567.8 shows as 1,234,568, using half-even rounding
	 * and the default locale's separators.
	 */
	public void updateHeader(String username, double coins, int level, int tamtayUserId) {
		// Update the player name and balance in the menu view.
		String avatarUrl = AppUtils.avatarUrl(tamtayUserId);
		UrlImageViewHelper.setUrlDrawable(avatarView, avatarUrl, R.drawable.avatar);
		username = AppUtils.truncate11(username);
		
		usernameView.setText(username);
		
		NumberFormat f = new DecimalFormat("#,###,###,###");
		moneyView.setText(f.format(coins));
	}
	
	/**
	 * The billing helper gets the result first; only results it does not handle reach the
	 * superclass.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
	/**
	 * The payload isPurchaseMatching compares against. It starts empty, so until it is assigned
	 * only an empty payload matches.
	 */
	String pendingSku = "";
	
	/**
	 * Null until the first showLoading call.
	 */
	private View loadingView;
	Animation loadingAnimation;
	
	
	/**
	 * Built once by showPasswordPrompt and reused.
	 */
	NoticeView noticeView; 
	
	ChangeMoneyView changeMoneyView;
	
	
	/**
	 * Billing callbacks created together with the activity; each one keeps a reference to it.
	 */
	InventoryListener purchaseListener = new BankInventoryListener(this);
	ConsumeListener consumeListener = new PurchaseFinishedListener(this);
	BillingCallback billingCallback = new InventoryFinishedListener(this);

	/**
	 * From preference "tcoin", default 0.
	 */
	int tCoin;
	
	/**
	 * Zone used both for the Attachment lookup and for loginAndJoin.
	 */
	private String zoneName = "NenDat6";

	/**
	 * Does nothing when the app has no settings. The list view is built and bound to the entries
	 * of the first call only; later calls just bring it to the front and make it visible again.
	 */
	private void showIapList() {
			MyApp app = (MyApp) getApplicationContext();
			Packet result = app.getSettings();
			if(result != null)
			{
				List<CashinItem> entries = result.entries;
				
				if(iapView == null)
				{
					iapView = new ListIAPView(this);
					rootLayout.addView(iapView, createFullParams());
					iapView.setItems(entries);
					iapView.listView.setOnItemClickListener(new BankProductClickListener(this, entries));
					
				}
				
				iapView.bringToFront();
				iapView.setVisibility(View.VISIBLE);

			}
	}
	/**
	 * The purchase's developer payload must be the token the flow was started with (pendingSku),
	 * compared ignoring case.
	 */
	boolean isPurchaseMatching(Purchase purchase)
	{
		
		return purchase.getDeveloperPayload().equalsIgnoreCase(pendingSku);
	}
	
	private ViewGroup.LayoutParams createLoadingParams()
	{
		return new ViewGroup.LayoutParams(
			    ViewGroup.LayoutParams.MATCH_PARENT,
			    ViewGroup.LayoutParams.MATCH_PARENT);
	}
	/**
	 * Inflates the overlay and its rotation animation on first use. Each call brings the overlay
	 * to the front, makes it visible and restarts the animation.
	 */
	public void showLoading() {
		if(loadingView == null)
		{
			loadingView = LayoutInflater.from(getApplicationContext())
	        		.inflate(R.layout.dlg_loading, null);
	        ImageView ic_loading = (ImageView) loadingView.findViewById(R.id.ic_loading);
	        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_loading);
	        ic_loading.setAnimation(loadingAnimation);
				rootLayout.addView(loadingView,createLoadingParams());
				loadingView.setOnTouchListener(new NoTouchListener(this));
			
		}
		loadingView.bringToFront();
		loadingView.setVisibility(View.VISIBLE);
		loadingAnimation.start();
	}
	/**
	 * Needs showLoading to have created loadingView and loadingAnimation. The view is only hidden
	 * and is kept for reuse.
	 */
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
		loadingAnimation.cancel();
    }
	/**
	 * Views are looked up before loadUserPrefs because that call fills the header straight away.
	 * LoadDataTask starts after the preferences are loaded, and billing setup comes last, with
	 * SetupFinishedListener as its callback.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nganhang);
		
		rootLayout = (ViewGroup) findViewById(R.id.bgMain);
		ViewScaler.scaleView(this, rootLayout, false);
		cardListView = (ListView) findViewById(R.id.lv_list_thecao);
		
		usernameView = (TextView) findViewById(R.id.tvUsername);
		moneyView = (TextView) findViewById(R.id.tvMoney);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		ImageView btnBack = (ImageView) findViewById(R.id.iv_back);
		
		btnBack.setOnTouchListener(new BankBackTouchListener(this, btnBack));
		
		loadUserPrefs();
		
		new LoadDataTask(this).execute();
		
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new SetupFinishedListener(this));
		
		
	}
	
	/**
	 * Back leaves through exitToServerChoice instead of a plain finish, so the client is
	 * disconnected and the server choice screen is reopened.
	 */
	@Override
	public void onBackPressed() {
		
		exitToServerChoice();
		
	}

	/**
	 * These ClientListener callbacks hand their data to Bank* runnables that run on the UI thread.
	 */
	@Override
	public void onItemUpdated(Detail detail) {
		runOnUiThread(new BankItemUpdatedRunnable(this, detail));
	}
	@Override
	public void onItemDetail(Detail detail) {
		runOnUiThread(new BankItemDetailRunnable(this, detail));
	}

	/**
	 * Ranking lists are not used on this screen.
	 */
	@Override
	public void onItemListsReceived(List<Detail> moneyList, List<Detail> experienceList) {
	}

	@Override
	public void onError(String message) {
		runOnUiThread(new BankErrorRunnable(this, message));
	}

	@Override
	public void showMessage(String msg) {
		runOnUiThread(new BankMessageRunnable(this, msg));
	}
	void relayMessage(String msg) {
		postMessage(msg);
	}
	
	/**
	 * Posts ShowChangeMoneyRunnable to the UI thread; initServerRequest calls this when the client
	 * is already connected.
	 */
	private void notifyServerReady()
	{
		
		runOnUiThread(new ShowChangeMoneyRunnable(this));
	}
	/**
	 * Disconnects the client if there is one, finishes, then opens ChoiceServerActivity with the
	 * left-in/right-out transition.
	 */
	final void exitToServerChoice() {
		
		if(serverRequester != null) serverRequester.disconnect();
		finish();
		Intent i = new Intent(NganHangActivity.this,ChoiceServerActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.animation_left_in,R.anim.animation_right_out);
	}
	
	/**
	 * Billing is disposed after the superclass call and the field is cleared; a failure while
	 * disposing is only logged.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (billingHelper != null) billingHelper.dispose();
			billingHelper = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
