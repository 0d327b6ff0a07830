/*
 * Ranking screen: onCreate shows a progress dialog and logs in to "NenDat6" with the saved
 * credentials through a LobbyClient. The client answers through the ClientListener methods.
 * onItemListsReceived stores both rankings, dismisses the progress dialog and posts the experience
 * list to the UI thread, while onItemUpdated asks for the lists again. Back and the two tab
 * buttons are handled by listener classes that receive this activity.
 */
package com.dralato.chan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.dralato.network.ClientListener;
import com.dralato.network.LobbyClient;
import com.dralato.network.SmartFoxManager;
import com.dralato.model.Attachment;
import com.dralato.model.Detail;
import com.dralato.util.ItemLookup;
import com.dralato.util.ViewScaler;

import java.util.List;

/**
 * Ranking screen. It logs in to the zone, waits for both ranking lists and shows the experience
 * list first.
 */
public class RankActivity extends BaseActivity implements ClientListener{

	ImageView experienceButton;
	ImageView millionaireButton;
	ListView topListView;
	private String username, password;
	/**
	 * Both rankings are kept after onItemListsReceived, not only the one on screen.
	 */
	List<Detail> experienceRanking;
	List<Detail> moneyRanking;
	
	private LobbyClient serverRequester;
	
	private ProgressDialog progressDialog;
	
	/**
	 * Zone used both for the Attachment lookup and for the login.
	 */
	private String zoneName = "NenDat6";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankview);
		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.bgMain);
		ViewScaler.scaleView(this, rootLayout, false);
		experienceButton = (ImageView) findViewById(R.id.btn_kinhnghiem);
		millionaireButton = (ImageView) findViewById(R.id.btn_trieuphu);
		topListView = (ListView) findViewById(R.id.lv_list_top);
		ImageView btnBack = (ImageView) findViewById(R.id.iv_back);
		
		btnBack.setOnTouchListener(new RankBackTouchListener(this, btnBack));
		
		experienceButton.setOnTouchListener(new RankExperienceTabTouchListener(this));
		millionaireButton.setOnTouchListener(new RankMoneyTabTouchListener(this));
		
		// Stays up until onItemListsReceived dismisses it, or until OK closes an alert.
		progressDialog = ProgressDialog.show(this, "", "\u0110ang k\u00ea\u0301t n\u00f4\u0301i...", true);
		
		loadCredentials();

	}

	/**
	 * Credentials are read before fetchRanking, which logs in with them; missing keys give empty
	 * strings.
	 */
	private void loadCredentials() {
		SharedPreferences prefs = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);

		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		fetchRanking();
		
	}
	/**
	 * A null list is ignored. Otherwise the list goes to RankListUpdateRunnable on the UI thread,
	 * so this method can be called from any thread.
	 */
	final void showRanking(List<Detail> items) {
		if(items != null)
		{
			runOnUiThread(new RankListUpdateRunnable(this, items));
			
		}
	}

	/**
	 * With no Attachment for the zone there is no login, serverRequester stays null and the
	 * progress dialog stays up.
	 */
	private void fetchRanking() {
		String zone = zoneName;
		Attachment attach = ItemLookup.findItem(this, zone);
		if(attach != null)
		{
			SmartFoxManager.getInstance().clearHandlers();
			serverRequester = new LobbyClient();
			serverRequester.attach(this);
			
			serverRequester.loginAndJoin(attach, username, password, zone, 1);
		}
	}
	/**
	 * Disconnects the client if there is one, finishes, then opens ChoiceServerActivity with the
	 * left-in/right-out transition.
	 */
	final void exitToServerChoice() {
		
		
		if(serverRequester != null) serverRequester.disconnect();
		finish();
		Intent i = new Intent(RankActivity.this,ChoiceServerActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.animation_left_in,R.anim.animation_right_out);
	}
	@Override
	public void onBackPressed() {
		exitToServerChoice();
	}
	private AlertDialog alert;
	 /**
	  * The OK button closes the dialog and the progress dialog, if that is still up.
	  */
	 final void showAlert(String msg) {
			// Each call builds a new dialog and replaces the field. Touching outside does not
			// close it, and exceptions from show() are ignored.
			alert = new AlertDialog.Builder(this).create();
		    alert.setTitle("Thông báo");
			alert.setMessage(msg);
			alert.setCanceledOnTouchOutside(false);
			
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					progressDialog.dismiss();
				}
			});
			
			try {
				alert.show();
			} catch (Exception e) {
			}
		}
	 
	 /**
	  * Relies on serverRequester having been set by fetchRanking.
	  */
	 private void refreshRanking() {
		 serverRequester.requestPlayerList();
	 }
	/**
	 * messageType is ignored; each message becomes a short Toast.
	 */
	@Override
	public void onUserMessage(int messageType, String message) {
		showMessageOnUi(message);
	}
	private void showMessageOnUi(final String message) {
		runOnUiThread(new Runnable(){

			@Override
			public void run() {
				
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				
			}});
		
	}
	/**
	 * Any item update triggers a new player-list request.
	 */
	@Override
	public void onItemUpdated(Detail detail) {
		refreshRanking();
	}

	

	/**
	 * Item details are not used here.
	 */
	@Override
	public void onItemDetail(Detail detail) {
		
	}

	/**
	 * experienceList (the first "45" section) is shown first, under the experience tab; moneyList
	 * is the second section. A null experienceList leaves the ListView unchanged.
	 */
	@Override
	public void onItemListsReceived(List<Detail> moneyList, List<Detail> experienceList) {
		experienceRanking = experienceList;
		moneyRanking = moneyList;
		// The progress dialog is dismissed even when both lists are null.
		progressDialog.dismiss();
		showRanking(experienceList);
	}

	/**
	 * Errors and plain messages take the same path, through RankMessageRunnable.
	 */
	@Override
	public void onError(String message) {
		runOnUiThread(new RankMessageRunnable(this, message));
	}

	@Override
	public void showMessage(String msg) {
		runOnUiThread(new RankMessageRunnable(this, msg));
	}
	

	
}
