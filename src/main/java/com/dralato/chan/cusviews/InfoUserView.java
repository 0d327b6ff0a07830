/*
 * Overlay that shows a user's profile and friend actions, with an in-place password change form
 * and avatar upload. showUserInfo registers this view once as listener of the FriendProtocol
 * singleton, fills the labels through bindUserInfo and asks for the relation with that user;
 * FriendListener callbacks post their UI work with runOnUiThread. The password box is inflated
 * into the main container on first use; validatePasswordForm checks the fields,
 * submitPasswordChange starts a ChangePasswordTask, and handlePasswordResult parses the JSON reply
 * and saves the new password on status 1. Avatar picking goes through startActivityForResult, and
 * onImagePicked takes that result and starts UploadAvatarTask, while handleAvatarResponse reloads
 * the avatar.
 */
package com.dralato.chan.cusviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralato.chan.R;
import com.dralato.model.Detail;
import com.dralato.model.Friend;
import com.dralato.model.Packet;
import com.dralato.network.FriendListener;
import com.dralato.network.FriendProtocol;
import com.dralato.util.ApiConstants;
import com.dralato.util.AppUtils;
import com.dralato.util.ImageCache;
import com.dralato.util.MyApp;
import com.dralato.util.ViewScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class InfoUserView extends FrameLayout implements FriendListener{

	/**
	 * No listener is set on this button in this class; it is public so the owner can attach one.
	 */
	public ImageView closeButton;
	
	private TextView usernameText;
	private TextView idText;
	private TextView moneyText;
	private TextView memberTypeText;
	private TextView ipText;
	public ImageView avatarImage;
	
	private TextView levelText;
	private TextView expText;
	private TextView winText;
	private TextView loseText;
	
	/**
	 * Hidden at init and again in showUserInfo; its listener starts the image picker.
	 */
	ImageView changeAvatarButton;
	
	private ImageView changePassButton;
	public ImageView getMkButton;

	/**
	 * Đối tượng cũng cấp thông tin cho form này
	 */
	FriendProtocol connectionManager;
	
	/**
	 * Nút bạn bè Button
	 */
	public Button deleteButton, makeFriendButton, acceptButton;
	public ImageView waitingButton;

	/**
	 * Set in bindUserInfo from user.getStock() and shown in the ID label.
	 */
	int userId;

	public InfoUserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// No context field is kept; every method reads getContext() instead.
		init();
	}

	public InfoUserView(Context context) {
		super(context);
		init();
	}

	private void init(){
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.dlg_info_user, this, true);
		
		// Looked up before the password box exists; showChangePassword later adds that box to this
		// container.
		mainContainer = (ViewGroup)findViewById(R.id.bgMain);
		
		ViewScaler.scaleView(getContext(), this, false);
		
		userInfoPanel = findViewById(R.id.rl_full_user_info);
		
		usernameText = (TextView)findViewById(R.id.tvUsername);
		idText = (TextView)findViewById(R.id.tvID);
		moneyText = (TextView)findViewById(R.id.tvMoney);
		memberTypeText = (TextView)findViewById(R.id.tvTypeMember);
		ipText = (TextView)findViewById(R.id.tvIp);
		avatarImage = (ImageView)findViewById(R.id.iv_avatar);
		levelText = (TextView)findViewById(R.id.tvLevel);
		expText = (TextView)findViewById(R.id.tvExp);
		winText = (TextView)findViewById(R.id.tvWin);
		loseText = (TextView)findViewById(R.id.tvLose);
		
		closeButton = (ImageView)findViewById(R.id.btn_huy);
		logoutFbButton = (ImageView)findViewById(R.id.iv_logout_fb);
		voteAppButton = (ImageView)findViewById(R.id.iv_vote_app);
		changeAvatarButton = (ImageView)findViewById(R.id.iv_change_ava);
		changePassButton = (ImageView)findViewById(R.id.iv_change_mk);
		getMkButton = (ImageView)findViewById(R.id.iv_get_mk);
		avatarLoading = (ProgressBar)findViewById(R.id.pb_change_ava);
		
		deleteButton = (Button)findViewById(R.id.btn_delete);
		makeFriendButton = (Button)findViewById(R.id.btn_make_friend);
		acceptButton = (Button)findViewById(R.id.btn_accept);
		waitingButton = (ImageView)findViewById(R.id.btn_waitting);
		
		
		changeAvatarButton.setVisibility(View.GONE);
		changeAvatarButton.setOnClickListener		(new PickAvatarClickListener(this));
		changePassButton.setOnClickListener			(new ChangePasswordClickListener(this));
		voteAppButton.setOnClickListener			(new VoteAppClickListener(this));
		
		deleteButton.setOnClickListener				(new CancelFriendClickListener(this));
		acceptButton.setOnClickListener				(new AcceptFriendClickListener(this));
		makeFriendButton.setOnClickListener			(new MakeFriendClickListener(this));

		setOnTouchListener(new InfoUserTouchListener(this));

		// Starts hidden; bindUserInfo makes the view visible.
		hide();
	}
	
	
	/**
	 * The context is cast to Activity, so this view must be created with an Activity context or
	 * the cast throws ClassCastException.
	 */
	private void showToastOnUi(final String msg) {
		((Activity)getContext()).runOnUiThread(new ShowInfoToastRunnable(this, msg));
	}
	
	private String memberTitle(int level){
		// Only the remainder mod 8 matters: 9 gives 1 and the first VIP title, 8 gives 0 and the
		// default title, and a negative level such as -3 stays -3 and also falls to the default.
		level = level%8;
		String title;
		
		switch (level) {
		case 1:
			title = "VIP Bạch Kim";
			break;
		case 2:
			title = "VIP Kim Cương";
			break;
		case 3:
			title = "VIP Vàng";
			break;
		case 4:
			title = "VIP Bạc";
			break;
		case 5:
			title = "VIP Đồng";
			break;

		default:
			title = "Thường";
			break;
		}
		return title;
	}
	
	/**
	 * Filled by validatePasswordForm; newPassword must still hold the submitted value when
	 * handlePasswordResult calls savePassword.
	 */
	String newPassword;
	String rePassword;
	String oldPassword;

	DefaultHttpClient httpClient;
	
	/**
	 * The server's err text is shown in errorText for every status and the change button is
	 * re-enabled; only status 1 saves the password, and a non-integer status or missing key lands
	 * in the catch, which restores the button but leaves the old error text.
	 */
	void handlePasswordResult(String  response){		
		try {

			JSONObject jresult = new JSONObject(response);

			int status = Integer.parseInt(jresult.getString("status"));
			String err	= jresult.getString("err");			

			hideChangeLoading();
			setError(err);
			
			enableChangeButton();

			if(status == 1){
				savePassword();
			}

		} catch (Exception e) {
			e.printStackTrace();
			hideChangeLoading();
			enableChangeButton();
		}
	}
	
	public void onImagePicked(int requestCode, int resultCode, Intent result){
		// Only a RESULT_OK result carrying REQUEST_PICK_IMAGE is handled; the picked content URI
		// is turned into a file path before the upload task starts.
		if(resultCode == Activity.RESULT_OK)
			if(requestCode == REQUEST_PICK_IMAGE){
				Uri uri = result.getData();
				String path = AppUtils.getPathFromUri(InfoUserView.this.getContext(), uri);
				new UploadAvatarTask(InfoUserView.this).execute(path);
			}
	}
	
	/**
	 * Touches views and shows a Toast, which need the UI thread; on status 1 the avatar reloads
	 * from a URL built from the stored id with R.drawable.avatar as placeholder, and err is
	 * toasted for any status.
	 */
	void handleAvatarResponse(String  response){		
		try {
			JSONObject jresult = new JSONObject(response);
			String err = jresult.getString("err");
			int stt = Integer.parseInt(jresult.getString("status"));
			if(stt == 1){
				String url = AppUtils.avatarUrl(getTamtayId());
				UrlImageViewHelper.setUrlDrawable(avatarImage, url, R.drawable.avatar);
			}
			Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns ImageCache.getCachePath() rather than the input path, so callers get the location of
	 * the cached copy.
	 */
	final String cacheImage(String path){
		ImageCache.saveCacheBitmap(ImageCache.loadBitmap(path));
		return ImageCache.getCachePath();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	private void ensureConnection(){
		// Only the first call fetches the singleton and registers this view as its listener; later
		// calls return at once.
		if(connectionManager!=null)return;
		connectionManager = FriendProtocol.getInstance();
		connectionManager.setListener(this);
	}
	
	/**
	 * Only the close button is cleaned explicitly; the rest is left to recycleView.
	 */
	public void release(){
		if(this!=null){
			setOnClickListener(null);
			if(getBackground()!=null)
				getBackground().setCallback(null);
		}

		if(closeButton!=null){
			closeButton.setOnClickListener(null);
			if(closeButton.getBackground()!=null)
				closeButton.getBackground().setCallback(null);
		}

		recycleView(this);
	}

	/*
	 * Tìm đối tượng cần giải phóng trong group
	 */
	protected void recycleView(View v){
		// Depth-first walk: clears every background, the image of each ImageView and the click
		// listener of each group, then visits each child.
		v.setBackgroundDrawable	(null);
		if(v instanceof ImageView){
			ImageView iv = (ImageView)v;
			iv.setImageDrawable(null);
		}

		if(v instanceof ViewGroup){
			ViewGroup viewGroup = (ViewGroup) v;
			viewGroup.setBackgroundDrawable(null);
			viewGroup.setOnClickListener(null);
			for(int i=0;i<viewGroup.getChildCount();i++){
				recycleView(viewGroup.getChildAt(i));
			}
		}
	}

	public void hide(){
		setVisibility(View.GONE);
	}
	
//	Đổi mật khẩu
	
	private EditText oldPassText;
	private EditText newPassText;
	private EditText rePassText;
	
	private TextView errorText;
	private ProgressBar changePassLoading;
	
	
	/**
	 * Field lookups for the password form happen only on the first call, so setError,
	 * submitPasswordChange and the other form helpers need this method to have run at least once;
	 * later calls just re-show the box and hide the spinner.
	 */
	final void showChangePassword(){
		userInfoPanel.setVisibility(View.GONE);
		if(changePassBox!=null){
			changePassBox.setVisibility(View.VISIBLE);
			changePassLoading.setVisibility(View.GONE);
		}else{
			// Inflated with a null parent and then added with explicit match-parent params,
			// because the XML root's layout params are not applied without a parent.
			changePassBox = ((LayoutInflater)(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.box_change_mk, null);
			
			ViewScaler.scaleView(getContext(), changePassBox, false);
			mainContainer.addView(changePassBox, matchParentParams());
			RelativeLayout changePassLayout = (RelativeLayout)changePassBox.findViewById(R.id.fr_change_mk);
			
		    backMkButton = (ImageView)changePassLayout.findViewById(R.id.btn_back_mk);
		    changeMkButton = (ImageView)changePassLayout.findViewById(R.id.btn_change_mk);

		    oldPassText = (EditText)changePassLayout.findViewById(R.id.et_old_pass);
		    newPassText = (EditText)changePassLayout.findViewById(R.id.et_pw);
		    rePassText = (EditText)changePassLayout.findViewById(R.id.et_repass);
		    
		    errorText = (TextView)changePassLayout.findViewById(R.id.re_error);
		    changePassLoading = (ProgressBar)changePassLayout.findViewById(R.id.re_loading);
		    
		    // Both form buttons react to touch events rather than clicks.
		    backMkButton.setOnTouchListener(new ChangePasswordBackTouchListener(this));
			changeMkButton.setOnTouchListener(new ChangeButtonTouchListener(this));
		}
	}
	
	
	final void pickAvatarImage(){
		// The chooser's result goes to the Activity tagged with REQUEST_PICK_IMAGE, which
		// onImagePicked checks for.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		((Activity)InfoUserView.this.getContext()).startActivityForResult(Intent.createChooser(intent, "Chọn ảnh"), REQUEST_PICK_IMAGE);
	}
	
	
	final int getTamtayId(){
		// Reads the int stored under tamtayid in the user_info_chanhd preferences; -1 when nothing
		// is stored.
		return getContext().getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE).getInt("tamtayid", -1);
	}
	
	private ChangePasswordTask changePasswordTask;
	
	
	ImageView backMkButton;
	
	/**
	 * Bắt đầu yêu cầu đổi mật khẩu lên server để xử lý
	 */
	final void submitPasswordChange(){
		// Clears the old error, then disables the change button so another tap cannot start a
		// second task; only handlePasswordResult re-enables it.
		setError("");
		disableChangeButton();
		changePassLoading.setVisibility(View.VISIBLE);
		changePasswordTask = new ChangePasswordTask(this);
		changePasswordTask.execute();
	}
	
	final boolean validatePasswordForm(){
		// Checks run in order and only the first failure's message is shown; values are trimmed
		// first, so with new password 12345 the length check fails, while 123456 typed twice
		// passes.
		boolean ok = false;
		oldPassword = oldPassText.getText().toString().trim();
		newPassword = newPassText.getText().toString().trim();
		rePassword = rePassText.getText().toString().trim();
		if(oldPassword.equalsIgnoreCase("")){
			errorText.setText("Mật khẩu cũ không được để trống");
		}else if(newPassword.length()<6){
			errorText.setText("Mật khẩu phải dài hơn 6 kí tự");
		}else if(!newPassword.equals(rePassword)){
			errorText.setText("Xác nhận mật khẩu chưa chính xác");
		}else
			ok = true;
		return ok;
	}
	private void hideChangeLoading(){
		changePassLoading.setVisibility(View.GONE);
	}
	
	ImageView changeMkButton;
	
	private void disableChangeButton(){
		changeMkButton.setEnabled(false);
	}
	private void enableChangeButton(){
		changeMkButton.setEnabled(true);
	}
	
	private void savePassword(){
		// Saves the MD5 of the new password under password; commit writes synchronously before
		// returning.
		SharedPreferences pre = getContext().getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.putString("password", AppUtils.md5(newPassword));
		// The plain password is kept only for a user who chose to save it at login.
		if(pre.getBoolean("savepass", true))
			editor.putString("cache_password", newPassword);
		editor.commit();
	}
	
	private LayoutParams matchParentParams(){
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	}
	
	private void setError(String err){
		errorText.setText(err);
	}
	
	View userInfoPanel;
	View changePassBox;
	
	private ViewGroup mainContainer;
	
	ProgressBar avatarLoading;

	/**
	 * Must match between pickAvatarImage and onImagePicked, or picked images are ignored.
	 */
	private final static int REQUEST_PICK_IMAGE = 4;
	
	/**
	 * ensureConnection must run first because connectionManager is null until then; bindUserInfo
	 * may show logoutFbButton for loginType 0, but the lines after it hide that button and the
	 * edit buttons again.
	 */
	public void showUserInfo(Detail user){
		
		
		ensureConnection();
		
		bindUserInfo(user);
		
		// The relation query uses user.getStock(), the same value stored in userId.
		connectionManager.sendRelationQuery(user.getStock());
		
		changePassButton.setVisibility(View.GONE);
		changeAvatarButton.setVisibility(View.GONE);
		
		voteAppButton.setVisibility(View.GONE);
		logoutFbButton.setVisibility(View.GONE);
	}

	//	Tài khoản facebook

	public ImageView logoutFbButton;

	public ImageView voteAppButton;
	
	final void openStoreListing(){
		
		// Builds a market details URI from the app's package name; if no app handles it,
		// startActivity throws ActivityNotFoundException.
		final String appPackageName = getContext().getApplicationContext().getPackageName();
		String marketUrl = "market://details?id=" + appPackageName;

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(marketUrl));
		getContext().startActivity(intent);
	}
	
	public void bindUserInfo(Detail user){
		
		userId = user.getStock();
		
		// Groups digits in threes with the default locale's separator, so 1234567 becomes
		// 1,234,567 in a comma locale.
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		
		usernameText.setText(user.getName());
		idText.setText("ID: "+userId);
		moneyText.setText(""+formatter.format(user.getPrice()));

		memberTypeText.setText("Thành viên: "+memberTitle(user.getMaxLevel()));
		ipText.setText("IP: "+user.getCategory());
		
		levelText.setText("Cấp độ: "+user.getId());
		expText.setText("Kinh nghiệm: "+user.getCount());
		
		winText.setText("Thắng: "+(user.getSlots()));
		// Losses are derived as rank minus slots: rank 50 with slots 30 shows 30 wins and 20
		// losses.
		loseText.setText("Thua: "+(user.getRank()-user.getSlots()));

		final String url = user.getTitle();

		UrlImageViewHelper.setUrlDrawable(avatarImage, url, R.drawable.avatar);

		
		// Shows the overlay and the info panel and hides the password box if it was ever created.
		setVisibility(View.VISIBLE);
		userInfoPanel.setVisibility(View.VISIBLE);
		if(changePassBox!=null)
			changePassBox.setVisibility(View.GONE);
		
		Packet metap = ((MyApp)getContext().getApplicationContext()).getSettings();
		// Both the settings packet and its meta must be non-null before loginType is read;
		// loginType 0 hides the change-password button and shows the logout button.
		if(metap != null && metap.meta != null)
		if(metap.meta.loginType == 0){
			changePassButton.setVisibility(View.GONE);
			logoutFbButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Left empty: this view does not use friend lists or search results.
	 */
	@Override
	public void onRequestList(int listType, List<Friend> friends) {
		
	}

	@Override
	public void onFriendList(List<Friend> friends) {
		
	}

	@Override
	public void onSearchResult(int resultCode, Friend friend) {
		
	}

	@Override
	public void onRelation(int userId, int stock) {
		((Activity)getContext()).runOnUiThread(new UpdateInfoVisibilityRunnable(this, stock));
	}

	@Override
	public void onAcceptResult(int userId, int resultCode, int stock) {
		// The toast appears for every result code, but only a positive code refreshes the buttons
		// through onRelation; 0 or a negative code only toasts.
		showToastOnUi(ApiConstants.getMessage(resultCode));
		if(resultCode > 0)
			onRelation(userId, stock);
	}

	@Override
	public void onRemoveResult(int userId, int resultCode, int stock) {
		// Same rule as onAcceptResult: always toast, and refresh the relation only for a positive
		// code.
		showToastOnUi(ApiConstants.getMessage(resultCode));
		if(resultCode > 0)
			onRelation(userId, stock);
	}

	@Override
	public void onWaitResult(int userId, int resultCode) {
	}

	@Override
	public void onRequestResult(int userId, int resultCode, int stock) {
		// Same rule as onAcceptResult: always toast, and refresh the relation only for a positive
		// code.
		showToastOnUi(ApiConstants.getMessage(resultCode));
		if(resultCode > 0)
			onRelation(userId, stock);
	}

}
