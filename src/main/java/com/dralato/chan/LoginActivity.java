/*
 * Drives the login screen, which offers three sign-in routes: username and password, a Facebook
 * session, and the device id. Each route sends its request through an async task built with this
 * activity. The task reports back to handleLoginResponse, onFacebookLoginResult or
 * onDeviceLoginResult. On success these set sid and uid on MyApp, write the prefs file
 * "user_info_chanhd", record the route as type_login, and switch to ChoiceServerActivity. On a
 * later launch, checkVersionAndAutoLogin compares the server Packet code with the installed
 * version code and replays the stored route when remember is checked. A lazily inflated register
 * box reuses the username and password fields for its own validation and submit flow.
 */
package com.dralato.chan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.SessionState;
import com.dralato.chan.cusviews.NoticeView;
import com.dralato.model.LoginResult;
import com.dralato.model.Packet;
import com.dralato.model.Tag;
import com.dralato.util.ApiClient;
import com.dralato.util.AppUtils;
import com.dralato.util.MyApp;
import com.dralato.util.NetworkUtils;
import com.dralato.util.PrefsCache;
import com.dralato.util.PushNotifier;
import com.dralato.util.ViewScaler;

import java.util.Arrays;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fields are package-visible or reached through final methods so the helper listener, runnable and
 * task classes built with this activity can read and drive them.
 */
public class LoginActivity extends BaseActivity {

	
	private EditText registerUsername, registerPassword, registerConfirm, registerEmail;
	private CheckBox savePassBox;
	private CheckBox rememberBox;
	private ViewGroup rootLayout;
	ImageView btnOpenRegister, btnLogin, btnRegisterClose,btnRegisterSubmit, 
	btnLoginFacebook,btnLoginImei;
	RelativeLayout loginPanel;
	View registerBox;
	ProgressBar registerLoading, loginLoading;
	EditText usernameInput, passwordInput;
	NoticeView noticeView;
	/**
	 * username and password are shared: startLogin fills them from the login inputs and
	 * validateRegisterInput fills them from the register inputs. saveCredentials persists
	 * whichever values were set last.
	 */
	String username;
	String password;
	private LoginRegisterTask registerTask;
	String confirmPassword;
	String email;
	AlertDialog alertDialog;

	/**
	 * These three values are written to the type_login preference and matched again in
	 * checkVersionAndAutoLogin, so changing one breaks auto-login for users already saved.
	 */
	private final int TYPE_NORMAL_LOGIN=1;
	private final int TYPE_FACEBOOK_LOGIN=2;
	private final int TYPE_IMEI_LOGIN=3;
	/**
	 * Only onDeviceLoginResult compares against STATUS_OK; onFacebookLoginResult tests the literal
	 * 200 instead.
	 */
	private final int STATUS_OK = 1;
	/**
	 * Read as milliseconds, 518400000 is 6 × 86,400,000, or six days. It is passed to
	 * PrefsCache.isExpiredWithin as the window for the login marker.
	 */
	private final int CACHE_DURATION_MS = 518400000;
	private final String DONE_MARKER = "done";
	DefaultHttpClient httpClient;
	Animation loadingAnimation;
	private View loadingBox;
	
	
	/**
	 * Reset to false at the start of every startLogin call.
	 */
	boolean loginTimedOut = false;
	/**
	 * Built during construction with this activity, so it is ready before onCreate. startLogin
	 * posts it with a 20-second delay.
	 */
	private Runnable timeoutRunnable = new LoginTimeoutRunnable(this);
	private Handler handler = new Handler();
	LoginSubmitTask loginTask;

	/**
	 * Set to true by startFacebookLogin and onActivityResult; nothing in this class clears it.
	 */
	boolean fbLoginPending=false;
	/**
	 * Takes the token path only when b() on the current Session is true, handing the string from
	 * f() to LoginFacebookTask. If b() is false and c() is true, it only hides the loading
	 * overlay; otherwise it does nothing.
	 */
	final void startFacebookLoginWithToken(){
		Session session=Session.m();
		if(session.b()){
			
			final String accessToken=session.f();

			final LoginFacebookTask authTask = new LoginFacebookTask(this);
			authTask.execute(accessToken);
		}
		else if(session.c()){
			hideLoadingOverlay();
		}
	}
	private void openFacebookSession(){
		Session session = Session.m();

		// When neither b() nor c() holds, a new OpenRequest asking for the "email" permission is
		// passed to the session. Otherwise the static Session.a variant is used. Both use the same
		// sessionCallback.
		if (!session.b() && !session.c()) {
			session.a(new Session.OpenRequest(this).b(Arrays.asList("email")).b(sessionCallback));
		}
		else {
			Session.a(this, true, sessionCallback);
		}

	}

	/***
	 * Login bằng facebook
	 */
	final void startFacebookLogin(){
		// If b() is already true, it goes straight to the token exchange. Otherwise it opens a
		// session and relies on sessionCallback to continue.
		fbLoginPending=true;
		if(Session.m().b()){
			startFacebookLoginWithToken();
		}
		else{
			openFacebookSession();
		}
	}
	
	/***
	 * Login bằng imei
	 */
	final void loginWithImei(){
		
		// The device id from AppUtils is the only credential sent by LoginDeviceTask.
		final String imei=AppUtils.getDeviceId(this);
		final LoginDeviceTask task = new LoginDeviceTask(this);
		task.execute(imei);
	}
	
	
	/**
	 * Loads app settings only when MyApp has none yet, so repeated calls after a successful load
	 * start no task.
	 */
	private void loadConfigIfMissing(){
		Packet packet=((MyApp)getApplicationContext()).getSettings();
		if(packet==null){
			final LoginLoadAppTask task=new LoginLoadAppTask(this);
			task.execute();
		}
	}
	/**
	 * Uses commit, which writes synchronously, so type_login and remember are on disk before this
	 * activity finishes. finish is called before starting ChoiceServerActivity, and the custom
	 * slide animation replaces the default transition.
	 */
	private void saveLoginTypeAndOpenChoice(int loginType){
		SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", MODE_PRIVATE).edit();
		editor.putInt("type_login",loginType);
		editor.putBoolean("remember", rememberBox.isChecked());
		editor.commit();
		finish();
        startActivity(new Intent(this, ChoiceServerActivity.class)); 
        overridePendingTransition(R.anim.animation_right_in, R.anim.animation_left_out);
	}
	 /**
	  * A null result is ignored silently. Success requires code 200 and existing settings. With no
	  * settings, nothing happens and the screen stays as is.
	  */
	 final void onFacebookLoginResult(final LoginResult result) {
	        if (result != null) {
	            if (result.code == 200) {
	            	final MyApp app = (MyApp) getApplicationContext();
	                final Packet packet = app.getSettings();
	                
	                if (packet != null) {
	                    // Facebook and device logins map clientId to sid and token to uid;
	                    // password login in handleLoginResponse takes them from Tag.value and
	                    // Tag.key.
	                    app.sid = result.clientId;
	                    app.uid = result.token;
	                    result.loginType=0;
	                    packet.meta=result;
	                    
	                    saveUsername(result.username);
	                    
	                    saveLoginTypeAndOpenChoice(TYPE_FACEBOOK_LOGIN);
	                }
	            }
	            else {
	                showErrorOnUi(result.message);
	                // After an error, l() is called on the session unless c() already holds.
	                final Session session=Session.m();
	    			if(!session.c()){
	    				session.l();
	    			}
	            }
	        }
	    }
	 
	 
	/**
	 * Builds the key by concatenating the trimmed username and password; for example, "bob " and "
	 * pw1" give "bobpw1". It returns true only when that entry is within the six-day window and
	 * equals "done" ignoring case.
	 */
	private boolean isLoginRecentlyDone(String username, String password) {
		final String key = username.trim() + password.trim();
		return !PrefsCache.isExpiredWithin(this, key, CACHE_DURATION_MS)
				&& PrefsCache.getValue(this, key).equalsIgnoreCase(DONE_MARKER);
	}

	
	/**
	 * Inflates and wires the register box once. Later calls just make it visible again and hide
	 * its spinner from any earlier submit.
	 */
	final void showRegisterBox() {
		if (registerBox != null) {
			registerBox.setVisibility(View.VISIBLE);
			registerLoading.setVisibility(View.GONE);
		} else {
			final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			registerBox = inflater.inflate(R.layout.box_register, null);
			ViewScaler.scaleView(this, registerBox, false);
			// Added to rootLayout after the notice view, so it is drawn above the notice until the
			// notice is brought to front.
			rootLayout.addView(registerBox, matchParentLayoutParams());
			final LinearLayout registerPanel = (LinearLayout) registerBox
					.findViewById(R.id.panel_register);

			btnRegisterClose = (ImageView) registerPanel
					.findViewById(R.id.btn_close);
			btnRegisterSubmit = (ImageView) registerPanel
					.findViewById(R.id.btn_register);
			registerUsername = (EditText) registerPanel.findViewById(R.id.et_un);
			registerPassword = (EditText) registerPanel.findViewById(R.id.et_pw);
			registerConfirm = (EditText) registerPanel.findViewById(R.id.et_repass);
			registerEmail = (EditText) registerPanel.findViewById(R.id.et_email);
			registerLoading = (ProgressBar) registerPanel.findViewById(R.id.re_loading);

			btnRegisterSubmit.setOnTouchListener(new LoginRegisterSubmitTouchListener(this));

			btnRegisterClose.setOnTouchListener(new LoginRegisterCloseTouchListener(this));
		}
	}
	/**
	 * Follows the same steps as the Facebook path, but success is code STATUS_OK (1) and the
	 * stored route is TYPE_IMEI_LOGIN.
	 */
	final void onDeviceLoginResult(final LoginResult result) {
        if (result != null) {
            if (result.code == STATUS_OK) {
            	final MyApp app = (MyApp) getApplicationContext();
                final Packet packet = app.getSettings();
                
                if (packet != null) {
                    app.sid = result.clientId;
                    app.uid = result.token;
                    result.loginType=1;
                    // Chained assignment: kind, paymentEnabled and rewardEnabled all take the
                    // value 1 just set in loginType.
                    result.kind = result.paymentEnabled = result.rewardEnabled = result.loginType;
                    // flag and smsEnabled are both copied from noPass.
                    result.flag = result.smsEnabled = result.noPass;
                    packet.meta=result;
                    
                    saveUsername(result.username);
                    
                    saveLoginTypeAndOpenChoice(TYPE_IMEI_LOGIN);
                }
            }
            else {
                showErrorOnUi(result.message);
            }
        }
    }
	
	/**
	 * Hides the overlay first, so every outcome leaves the screen usable. Success is a parsed Tag
	 * whose count is exactly 1; any other count shows the Tag label, and a null parse shows a
	 * fixed server-error message.
	 */
	final void handleLoginResponse(String jsonString) {
		
		hideLoadingOverlay();
		
		final Tag auth = ApiClient.parseAuthResult(jsonString);
		if (auth == null) {
			showMessageOnUi("Lỗi kết nối server!!!");
		} else {
			
			
			if (auth.getCount() == 1) {
				
				final MyApp app = (MyApp) getApplicationContext();
				app.sid = auth.value;
				app.uid = auth.key;

				saveCredentials();
				
				

				saveLoginTypeAndOpenChoice(TYPE_NORMAL_LOGIN);
				
			} else {
				showMessageOnUi(auth.getLabel());
			}
		}

	}

	

	/**
	 * Writes the "done" marker under the same trimmed username-plus-password key that
	 * isLoginRecentlyDone reads, with a timestamp for the six-day check.
	 */
	private void saveLoginCredentials(String username, String password) {
		PrefsCache.saveWithTimestamp(this, username.trim() + password.trim(),
				DONE_MARKER);
	}

	private ViewGroup.LayoutParams matchParentLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	
	/**
	 * Every outcome goes through runOnUiThread helpers, so it can be called from a task's
	 * background thread. The submit button is re-enabled only on failure; on success it stays
	 * disabled.
	 */
	final void handleRegisterResponse(final String resultStr){
		final Tag auth = ApiClient.parseAuthResult(resultStr);
		if (auth == null) {
			showRegisterErrorOnUi("Lỗi kết nối tới server!!!");
			enableRegisterButtonOnUi();
		} else {
			if (auth.getCount() == 1) {
				showRegisterSuccessOnUi();
			} else {
				showRegisterErrorOnUi(auth.getLabel());
				enableRegisterButtonOnUi();
			}
		}
	}
	/**
	 * A fresh LoginRegisterTask is created for every submit; the previous one is kept only until
	 * clearRegisterForm cancels it.
	 */
	final void startRegister() {
		showRegisterMessage("");
		disableRegisterButton();
		registerLoading.setVisibility(View.VISIBLE);

		registerTask = new LoginRegisterTask(this);
		registerTask.execute();
	}

	
	private void showRegisterErrorOnUi(String message){
		runOnUiThread(new LoginMessageRunnable(this, message));
	}
	/**
	 * The saved password is put into the field only while savepass is true. Both checkboxes
	 * default to checked on first run, when the keys are missing.
	 */
	private void loadSavedCredentials() {
		final SharedPreferences preferences = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
		final String un = preferences.getString("username", "");
		final String pw = preferences.getString("cache_password", "");
		final boolean save = preferences.getBoolean("savepass", true);
		final boolean rem = preferences.getBoolean("remember", true);

		if (save){
			passwordInput.setText(pw);
		}
		
		usernameInput.setText(un);
		savePassBox.setChecked(save);
		rememberBox.setChecked(rem);
	}

	
	/**
	 * Called on the UI thread, runOnUiThread runs the dismiss at once, so it finishes before the
	 * notice is shown again. The OK button gets the btn_dongy background each time.
	 */
	final void showNoticeMessage(String message){
		dismissNoticeOnUi();
		if (noticeView != null) {
			noticeView.bringToFront();
			noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
			noticeView.showMessage(message);
			noticeView.hideCloseButton();

			noticeView.getBtnOk().setOnClickListener(new LoginNoticeCloseClickListener(this));
		}
	}
	/**
	 * Saved values, settings and GCM registration are loaded only when online. Offline, a dialog
	 * is shown that cannot be cancelled, and its only button is handled by
	 * LoginExitDialogListener.
	 */
	private void checkInternetAndInit(){
		if(NetworkUtils.isOnline(this)){
			loadSavedCredentials();
			loadConfigIfMissing();
			PushNotifier.registerGcm(this);
		}else{
			 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setTitle("Th\u00f4ng ba\u0301o");
			 builder.setCancelable(false);
			 builder.setMessage("Kh\u00f4ng co\u0301 k\u00ea\u0301t n\u00f4\u0301i internet, vui lo\u0300ng ki\u00ea\u0309m tra la\u0323i!!!")
		 	.setNegativeButton("\u0110o\u0301ng", new LoginExitDialogListener(this));
			 alertDialog=builder.create();
			 alertDialog.show();
		}
	}
	final void showRegisterMessage(String message) {
		runOnUiThread(new LoginShowMessageRunnable(this, message));
	}

	private void dismissNoticeOnUi(){
		runOnUiThread(new LoginDismissRunnable(this));
	}
	private void showErrorOnUi(final String error){
		runOnUiThread(new LoginCenterToastRunnable(this, error));
	}
	private void disableLoginInputs(){
		usernameInput.setEnabled(false);
		passwordInput.setEnabled(false);
		btnOpenRegister.setEnabled(false);
		btnLogin.setEnabled(false);
	}
	/**
	 * Used by the Facebook and device routes. It overwrites cache_password with an empty string,
	 * so a password saved from an earlier normal login is not refilled.
	 */
	private void saveUsername(final String username){
		final SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", MODE_PRIVATE).edit();
		editor.putString("username", username);
		editor.putString("cache_password", "");
		editor.commit();
	}
	final void enableLoginInputs(){
		usernameInput.setEnabled(true);
		passwordInput.setEnabled(true);
		btnOpenRegister.setEnabled(true);
		btnLogin.setEnabled(true);
	}
	
	/**
	 * With no settings yet, the tap only starts loading them and no login is sent. Otherwise any
	 * previous social-login result is cleared from meta before the password login starts.
	 */
	final void onLoginClicked(){
		final Packet packet = ((MyApp) getApplicationContext()).getSettings();
		if (packet == null) {
			final LoginLoadAppTask task = new LoginLoadAppTask(this);
			task.execute();
		} else {
			((MyApp) getApplicationContext()).getSettings().meta = null;
			startLogin();
		}
	}
	private void startLogin() {
		loginTimedOut=false;
		
		// The username is trimmed and lower-cased, while the password is only trimmed; a login
		// like " Bob " is sent as "bob".
		username = usernameInput.getText().toString().trim().toLowerCase();
		password = passwordInput.getText().toString().trim();
		
		loginLoading.setVisibility(View.VISIBLE);
		disableLoginInputs();

		loginTask = new LoginSubmitTask(this);
		loginTask.execute(username, password);
		// Handler.postDelayed takes milliseconds, so timeoutRunnable runs 20 seconds after the
		// request starts.
		handler.postDelayed(timeoutRunnable, 20000);
	}

	
	/**
	 * Stores the MD5 of the password plus the savepass flag. The plain password goes into
	 * cache_password only when savepass is checked; otherwise the key is left as it was, and
	 * loadSavedCredentials reads it only while savepass is true.
	 */
	private void saveCredentials(){
		final SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", MODE_PRIVATE).edit();
		editor.putString("username", username);
		editor.putString("password", AppUtils.md5(password));
		editor.putBoolean("savepass", savePassBox.isChecked());
		if(savePassBox.isChecked()){
			editor.putString("cache_password", password);
		}
		editor.commit();
		
		saveLoginCredentials(username, password);
	}
	

	/**
	 * Forwards every result to the current Session through a(...) before marking a Facebook login
	 * as pending.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Session.m().a(this, requestCode, resultCode, data);
		
		
		fbLoginPending=true;
	}

	/****
	 * Gọi support
	 */
	final void callSupport() {
		// ACTION_DIAL opens the dialer with the number filled in without placing the call. If no
		// activity can handle it, the exception is logged.
		try {
			final Intent dialIntent = new Intent(Intent.ACTION_DIAL);

			dialIntent.setData(Uri.parse("tel:" + "0900000000"));
			startActivity(dialIntent);
		} catch (Exception e) {
			Log.e("helloandroid dialing example", "Call failed", e);
		}
	}

	/*****
	 * gui email phan hoi
	 */
	final void sendFeedbackEmail() {
		// The subject carries the saved username. The body starts with the device manufacturer and
		// model. Any failure to start the chooser is swallowed.
		final SharedPreferences preferences = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
		final String un = preferences.getString("username", "");

		String deviceSug=Build.MANUFACTURER+" "+Build.MODEL;
		try {
			final Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Mobile[" + un + "] : Phản hồi");

			sendIntent.setType("plain/text");
			sendIntent.putExtra(Intent.EXTRA_TEXT, deviceSug
					+ ": " + "\n\n");
			
			startActivity(sendIntent);
		} catch (Exception e) {
		}
	}

	/***
	 * bắt sự kiện cho nút quay lại home màn hình
	 */
	@Override
	public void onBackPressed() {
		// Sends the user to the home screen instead of finishing, so this activity stays in its
		// task.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	
	
	/**
	 * Cancels any running register task with interruption allowed, then resets the form so the
	 * next open starts empty.
	 */
	final void clearRegisterForm() {
		registerUsername.setText("");
		registerPassword.setText("");
		registerConfirm.setText("");
		registerEmail.setText("");

		if (registerTask != null) {
			registerTask.cancel(true);
		}
		registerTask = null;
		registerLoading.setVisibility(View.GONE);
		enableRegisterButtonOnUi();

		httpClient = null;
	}

	/**
	 * Checks run in order and stop at the first failure, which shows a notice and returns false.
	 * Usernames must be 4 to 30 characters after trimming; passwords need at least 6, so "abcdef"
	 * passes and "abcde" fails. The username match against the password ignores case, but the
	 * confirm check does not. Email only needs to be non-empty.
	 */
	final boolean validateRegisterInput() {
		boolean okCheck = false;
		// Writes the shared username and password fields, replacing any values from the login
		// form.
		username = registerUsername.getText().toString().trim();
		password = registerPassword.getText().toString().trim();
		confirmPassword = registerConfirm.getText().toString().trim();
		email = registerEmail.getText().toString().trim();

		if (username.equalsIgnoreCase("")) {
			showNoticeMessage("Tên đăng nhập không được để trống");
		} else if (username.length() < 4 || username.length() > 30) {
			showNoticeMessage("Tên truy cập phải nằm trong khoảng từ 4 đến 30 ký tự");
		} else if (password.length() < 6) {
			showNoticeMessage("Mật khẩu phải dài hơn 6 kí tự");
		} else if (password.equalsIgnoreCase(username)) {
			showNoticeMessage("Tên đăng nhập không đc trùng với mật khẩu");
		} else if (!password.equals(confirmPassword)) {
			showNoticeMessage("Xác nhận mật khẩu chưa chính xác");
		} else if (email.equalsIgnoreCase("")) {
			showNoticeMessage("Bạn phải nhập email");
		} else {
			okCheck = true;
		}

		return okCheck;
	}

	private void disableRegisterButton() {
		btnRegisterSubmit.setEnabled(false);
	}
	private void enableRegisterButtonOnUi(){
		runOnUiThread(new LoginEnableButtonRunnable(this));
	}
	final void hideRegisterLoadingOnUi(){
		runOnUiThread(new LoginHideViewRunnable(this));
	}
	private void showRegisterSuccessOnUi(){
		runOnUiThread(new LoginRegisterSuccessRunnable(this));
	}
	
	
	/**
	 * The notice view is added before bindViews, so later overlays added to rootLayout stack above
	 * it. The Facebook session is prepared before the network check, which may start the settings
	 * load.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		rootLayout = (ViewGroup) findViewById(R.id.bgMain);
		ViewScaler.scaleView(getApplicationContext(), rootLayout, false);

		
		noticeView = new NoticeView(this);
		rootLayout.addView(noticeView, matchParentLayoutParams());

		bindViews();
		initFacebookSession(savedInstanceState);
		checkInternetAndInit();
	}

	/***
	 * kiem tra phien ban va tu dong dang nhap theo kieu login da luu
	 */
	final void checkVersionAndAutoLogin() throws PackageManager.NameNotFoundException{
		// Compares the server Packet code with the installed versionCode. With an installed code
		// of 12: a server 11 sets payment.android to false; a server 12 sets it to true; a server
		// 13 also sets it to true, shows the update notice, and skips auto-login.
		final int versionCode=getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			
		final Packet packet=((MyApp)getApplicationContext()).getSettings();
		if (packet != null) {
			boolean paymentAllowed;
			if (packet.code < versionCode) {
				paymentAllowed=false;
			} 
			else {
				if(packet.code > versionCode){
					noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
					noticeView.showMessage("Phi\u00ean ba\u0309n cu\u0309a ba\u0323n \u0111a\u0303 cu\u0303, Vui lo\u0300ng c\u00e2\u0323p nh\u00e2\u0323t ba\u0309n m\u01a1\u0301i!!!");
					noticeView.getBtnOk().setOnClickListener(new LoginUpdateClickListener(this));
				}
				paymentAllowed=true;
			}
			// payment.android is saved before the auto-login decision, so it is stored whether or
			// not a login starts.
			final SharedPreferences shared=getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
			final int loginType=shared.getInt("type_login", -1);
			final SharedPreferences.Editor editor=shared.edit();
			editor.putBoolean("payment.android",paymentAllowed);
			editor.commit();
			//truong hop login tu dong
			if (packet.code <= versionCode&&rememberBox.isChecked()&&loginType!=-1) {
				if(loginType==TYPE_NORMAL_LOGIN){
					startLogin();
				}
				else if(loginType==TYPE_FACEBOOK_LOGIN){
					startFacebookLogin();
				}
				else if(loginType==TYPE_IMEI_LOGIN){
					loginWithImei();
				}
			}
			else{
				hideLoadingOverlay();
			}
	    }
		else{
			// With no settings, no login is tried and only the server-error message is shown.
			showMessageOnUi("Lỗi kết nối server!!!");
		}
	}

	/*****
	 * thuc hien mo thong tin với playstore
	 */
	final void openStoreForUpdate() {
		
		final Packet packet = ((MyApp) getApplicationContext()).getSettings();
		final String accessURL = (packet != null && !"".equals(packet.message)) ? packet.message
				: "market://details?id=" + getApplicationContext().getPackageName();
		final Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(accessURL));
		startActivity(i);
	}
	
	private void bindViews(){
		loginPanel = (RelativeLayout) findViewById(R.id.panel_login);

		
		final TextView tvVersion = (TextView) findViewById(R.id.tv_version);
		

		loginLoading = (ProgressBar) findViewById(R.id.pb_loading);

		usernameInput = (EditText) findViewById(R.id.et_username);
		passwordInput = (EditText) findViewById(R.id.et_password);

		btnLogin = (ImageView) findViewById(R.id.iv_login_1);
		btnOpenRegister = (ImageView) findViewById(R.id.iv_register_1);
		btnLoginFacebook=(ImageView)findViewById(R.id.iv_login_fb);
		btnLoginImei=(ImageView)findViewById(R.id.iv_login_imei);
		

		savePassBox = (CheckBox) findViewById(R.id.cb_savepass);
		rememberBox = (CheckBox) findViewById(R.id.cb_remember);


		final ImageView btnMail = (ImageView) findViewById(R.id.iv_send_mail);
		final ImageView btnPhone = (ImageView) findViewById(R.id.iv_callsupport);
		try {
			// The version label shows versionName; if the package lookup fails, the label keeps
			// its layout text.
			tvVersion.setText("Version: "+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("error", "parse json");
		}
		

		btnLogin.setOnTouchListener(new LoginButtonTouchListener(this));

		btnOpenRegister.setOnTouchListener(new LoginOpenRegisterTouchListener(this));

		btnMail.setOnTouchListener(new LoginFeedbackTouchListener(this, btnMail));

		btnPhone.setOnTouchListener(new LoginSupportTouchListener(this,
				btnPhone));
	}

	
	/*****
	 * khoi tao facebook session va su kien cho cac nut dang nhap facebook, imei
	 */
	private void initFacebookSession(Bundle savedInstanceState){
		// A session is built only when Session.m() returns null: first from savedInstanceState
		// when present, otherwise new. It is then passed to Session.a, and opened only when its
		// state is CREATED_TOKEN_LOADED. The Facebook and device buttons are wired in every case.
		com.facebook.cc.a(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
		Session session = Session.m();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.a(this, null, sessionCallback, savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.a(session);
			if (session.d().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.a(new Session.OpenRequest(this).b(sessionCallback));
				
			}
		}
		
		btnLoginFacebook.setOnTouchListener(new LoginFacebookTouchListener(this));
		btnLoginImei.setOnTouchListener(new LoginImeiTouchListener(this));
	}

	/**
	 * A field initializer, so it is assigned before onCreate reaches initFacebookSession and uses
	 * it.
	 */
	private com.facebook.bz sessionCallback = new LoginSessionCallback(this);

	 @Override
	 protected void onDestroy(){
		 super.onDestroy();
		// Pairs with onStart: onStart passes sessionCallback to a(), onDestroy passes it to b().
		Session session = Session.m();
		session.b(sessionCallback);		
	 }

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.a(getApplicationContext(), getResources().getString(R.string.app_id));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Passes the current session and the outgoing bundle to Session.a so initFacebookSession
		// can rebuild it from savedInstanceState.
		Session.a(Session.m(), outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		Session.m().a(sessionCallback);
	}

	/**
	 * hien thi tin nhan len man hinh
	 * @param message 
	 */
	public void showMessageOnUi(final String message) {
		// Posts through runOnUiThread so background tasks can report errors.
		runOnUiThread(new LoginErrorRunnable(this, message));
	}
	
	/**
	 * Inflates the overlay once and reuses it. bringToFront on each call keeps it above the notice
	 * and register views, and its touch listener is set on the whole overlay.
	 */
	final void showLoadingOverlay() {
		Log.e("show", "loading");
		if (loadingBox == null) {
			
			final LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());
			loadingBox = inflater.inflate(R.layout.dlg_loading, null);
			final ImageView image=(ImageView)loadingBox.findViewById(R.id.ic_loading);
			loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_loading);
			image.setAnimation(loadingAnimation);
			rootLayout.addView(loadingBox, fullScreenLayoutParams());
			loadingBox.setOnTouchListener(new LoginNoopTouchListener(this));
		}

		loadingBox.bringToFront();
		loadingBox.setVisibility(View.VISIBLE);
		loadingAnimation.start();
	}

	private ViewGroup.LayoutParams fullScreenLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}
	/**
	 * Does nothing if the overlay was never shown; otherwise it hides the overlay and cancels the
	 * rotation until the next show restarts it.
	 */
	final void hideLoadingOverlay() {
		if (loadingBox != null) {
			loadingBox.setVisibility(View.GONE);	
			loadingAnimation.cancel();
		}
	}
}
