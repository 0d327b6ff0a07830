/*
 * Five-chest reward dialog whose sequence is chained through delayed posts on one Handler and
 * through helper listener, runnable and task objects that each receive this view. showTreasure
 * stores the AmountListener and shows the start button when the payload count is positive;
 * resetChests shows all five reward images and posts TreasureViewSpreadRunnable 1.5 s later.
 * spreadChests slides four chest panels out and posts TreasureViewSlideBackRunnable; the ready
 * flag, cleared in slideBack, lets openChest run once. showReward opens the selected chest,
 * reports the amount, and posts a shuffle after 3 s and a result step after 8 s.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralato.chan.AmountListener;
import com.dralato.chan.R;
import com.dralato.model.ChestReward;
import com.dralato.model.Payload;
import com.dralato.util.ViewScaler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Treasure chest dialog view
 */
public class TreasureView extends LinearLayout {
	private LinearLayout mainLayout; 
	private ImageView startButton;
	private ImageView closeButton;
	private List<ImageView> chestViews;
	private List<ImageView> moneyViews;
	private List<ImageView> starViews;
	private TextView amountText;
	private ImageView chest1;
	private ImageView chest2;
	private ImageView chest3;
	private ImageView chest4;
	private ImageView chest5;
	private List<TreasureViewItem> rewards;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, so every
	 * posted step runs there.
	 */
	final Handler handler = new Handler();
	/**
	 * While true, openChest returns at once; slideBack clears it and openChest sets it again,
	 * allowing one open per slide-back.
	 */
	private boolean ready = true;
	/**
	 * 1-based chest number; selectedChest - 1 indexes the chest, star and money lists.
	 */
	private int selectedChest;
	private String lastRewardCode;
	private AmountListener rewardCallback;
	Context context;

	public TreasureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TreasureView(Context context) {
		super(context);
		this.context = context;
		initViews();

	}

	/**
	 * Case-insensitive linear search over rewards; an unknown code returns 0.
	 */
	private int getRewardImage(String rewardCode){
		int img = 0;

		for (TreasureViewItem item : rewards) {
			if(item.code.equalsIgnoreCase(rewardCode)){
				img = item.imageId;
				break;
			}
		}

		return img;
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.dlg_khobau, this, true);
		ViewScaler.scaleView(context, this, false);
		rewards = new ArrayList<TreasureViewItem>();
		chestViews = new ArrayList<ImageView>();
		moneyViews = new ArrayList<ImageView>();
		starViews = new ArrayList<ImageView>();
		// These five codes are the only entries ever added to rewards, so they are all
		// getRewardImage and findRewardIndex can match.
		rewards.add(new TreasureViewItem(this, "10001", R.drawable.nam_muoi_k));
		rewards.add(new TreasureViewItem(this, "10002", R.drawable.mot_tram_k));
		rewards.add(new TreasureViewItem(this, "10003", R.drawable.hai_tram_k));
		rewards.add(new TreasureViewItem(this, "10004", R.drawable.nam_tram_k));
		rewards.add(new TreasureViewItem(this, "10005", R.drawable.mot_m));
		mainLayout = (LinearLayout) findViewById(R.id.bgMain);
		amountText = (TextView) findViewById(R.id.tv_amount);
		closeButton = (ImageView) findViewById(R.id.btn_close);
		startButton = (ImageView) findViewById(R.id.iv_batdau);
		chest1 = (ImageView) findViewById(R.id.iv_chest1);
		chest2 = (ImageView) findViewById(R.id.iv_chest2);
		chest3 = (ImageView) findViewById(R.id.iv_chest3);
		chest4 = (ImageView) findViewById(R.id.iv_chest4);
		chest5 = (ImageView) findViewById(R.id.iv_chest5);
		moneyViews.add((ImageView) findViewById(R.id.iv_money_1));
		moneyViews.add((ImageView) findViewById(R.id.iv_money_2));
		moneyViews.add((ImageView) findViewById(R.id.iv_money_3));
		moneyViews.add((ImageView) findViewById(R.id.iv_money_4));
		moneyViews.add((ImageView) findViewById(R.id.iv_money_5));
		starViews.add((ImageView) findViewById(R.id.iv_star_1));
		starViews.add((ImageView) findViewById(R.id.iv_star_2));
		starViews.add((ImageView) findViewById(R.id.iv_star_3));
		starViews.add((ImageView) findViewById(R.id.iv_star_4));
		starViews.add((ImageView) findViewById(R.id.iv_star_5));

		closeButton.setOnClickListener(new TreasureViewHideClickListener(this));
		startButton.setOnClickListener(new TreasureViewResetClickListener(this));
		// Chests are numbered 1 to 5 and appended to chestViews in that order, so chestViews.get(n
		// - 1) is chest n.
		setupChest(chest1, 1);
		setupChest(chest2, 2);
		setupChest(chest3, 3);
		setupChest(chest4, 4);
		setupChest(chest5, 5);

		this.setOnTouchListener(new TreasureViewTouchListener(this));
		hide();
	}

	private void setupChest(ImageView view, final int index) {
		chestViews.add(view);
		view.setOnClickListener(new TreasureViewChestClickListener(this, index));
	}

	/**
	 * Only the start button reacts: shown for a positive count, hidden for zero or less.
	 */
	void spreadAnimation(int visibleCount) {
		if(visibleCount > 0){
			startButton.setVisibility(VISIBLE);
		}else
			startButton.setVisibility(GONE);
	}

	/**
	 * Slides the panel horizontally by toX after ViewScaler.toPixels, over one second; fillAfter
	 * holds it at the end, and the unconverted toX goes into the tag for slideBack.
	 */
	private void slideOut(View view, float toX){
		TranslateAnimation animation = new TranslateAnimation(  
				0.0F, ViewScaler.toPixels(toX, context), 0.0F, 0.0F);  
        animation.setFillAfter(true);  
        animation.setDuration(1000);  
        view.setTag(toX);
        view.startAnimation(animation); 
	}
	
	/**
	 * Reads the tag slideOut stored, so the view must have been slid out first; a view without
	 * that tag throws when the Float is unboxed.
	 */
	void slideBack(View view) {
		ready  = false;
		float toX = (Float) view.getTag();
		TranslateAnimation animation = new TranslateAnimation(  
				ViewScaler.toPixels(toX, context), 0.0F, 0.0F, 0.0F);  
        animation.setFillAfter(true);  
        animation.setDuration(1000);  
        view.startAnimation(animation);  
	}

	final void hide(){
		setVisibility(GONE);
	}

	/**
	 * A null reward only shows a short toast. Otherwise rewardCallback must already be set by
	 * showTreasure, and reward.amountText must be an integer string, or parseInt throws before
	 * either delay is posted.
	 */
	void showReward(ChestReward reward) {
		if(reward == null){
			Toast.makeText(context, "Vui lòng nạp thêm Tcoin để nhận thêm lượt mở.", Toast.LENGTH_SHORT).show();
		}else{
			lastRewardCode = reward.rewardCode;
			amountText.setText(""+reward.amount);

			int imageId = getRewardImage(reward.rewardCode);

			starViews.get(selectedChest - 1).setVisibility(View.VISIBLE);
			moneyViews.get(selectedChest - 1).setVisibility(View.VISIBLE);
			moneyViews.get(selectedChest - 1).setImageResource(imageId);
			// Chest backgrounds must be AnimationDrawables, or the cast fails.
			AnimationDrawable doorAnimation = (AnimationDrawable) chestViews.get(selectedChest - 1).getBackground();
			doorAnimation.start();

			rewardCallback.onAmountChanged(reward.rewardType, Integer.parseInt(reward.amountText));

			// Both delays count from this moment, so the result step runs 5 s after the shuffle.
			handler. 
			postDelayed(new TreasureViewShuffleRunnable(this), 3000);
			handler. 
			postDelayed(new TreasureViewLoadResultRunnable(this, reward), 8000);  
		}
	}

	final void spreadChests() {
		clearRewards();
		View pnChest1 = findViewById(R.id.pn_chest_1);
		View pnChest2 = findViewById(R.id.pn_chest_2);
		// the middle chest stays in place
		findViewById(R.id.pn_chest_3);
		View pnChest4 = findViewById(R.id.pn_chest_4);
		View pnChest5 = findViewById(R.id.pn_chest_5);
		// Offsets are mirrored, 210 and 100 for chests 1 and 2 and -100 and -210 for 4 and 5; the
		// 1.5 s slide-back delay leaves 0.5 s after the 1 s slide.
		slideOut(pnChest1, 210);
		slideOut(pnChest2, 100);
		slideOut(pnChest4, -100);
		slideOut(pnChest5, -210);

		handler.postDelayed(new TreasureViewSlideBackRunnable(this, pnChest1, pnChest2, pnChest4, pnChest5), 1500);
	}

	/**
	 * Stops every door animation on frame 36 and shows the images in code order: "1000" + (index +
	 * 1) gives "10001" for chest 1 up to "10005" for chest 5.
	 */
	final void resetChests() {
		int index;
		startButton.setVisibility(GONE);
		for (index = 0; index < 5; index++) {
			AnimationDrawable doorAnimation = (AnimationDrawable) chestViews.get(index).getBackground();
			doorAnimation.stop();
			doorAnimation.selectDrawable(36);
			int imageId = getRewardImage("1000"+(index + 1));
			moneyViews.get(index).setVisibility(View.VISIBLE);
			moneyViews.get(index).setImageResource(imageId);
		}
		
		handler. 
		postDelayed(new TreasureViewSpreadRunnable(this), 1500);
	}

	/**
	 * E.g. shuffled order [10003, 10001, 10005, 10002, 10004] with 10002 won from chest 2 swaps
	 * slots 3 and 1, giving [10003, 10002, 10005, 10001, 10004]; every other chest then starts its
	 * door animation, and all five images are shown.
	 */
	final void shuffleRewards() {
		Collections.shuffle(rewards);
		// keep the won reward under the chest the player opened
		int index = findRewardIndex(lastRewardCode);
		Collections.swap(rewards, index, selectedChest - 1);
		int i;
		for (i = 1; i <= 5; i++) {
			if (i != selectedChest) {
				AnimationDrawable openingDoorAnim = (AnimationDrawable) chestViews.get(i - 1).getBackground();
				openingDoorAnim.start();
			} 
			moneyViews.get(i - 1).setVisibility(View.VISIBLE);
			moneyViews.get(i - 1).setImageResource(rewards.get(i - 1).imageId);
		}
	}

	/**
	 * Returns 0 when the code is missing, so shuffleRewards then swaps whatever sits first; the
	 * bound of 5 matches the five rewards added in initViews.
	 */
	private int findRewardIndex(String rewardName) {
		int index = 0;
		for (index = 0; index < 5; index++) {
			if(rewards.get(index).code.equalsIgnoreCase(rewardName)){
				return index;
			}
		}
		return 0;
	}

	/**
	 * Returns every chest to frame 0 and hides all stars and reward images.
	 */
	final void clearRewards() {
		int index;
		for (index = 0; index < 5; index++) {
			AnimationDrawable openingDoorAnim = (AnimationDrawable) chestViews.get(index).getBackground();
			openingDoorAnim.stop();
			openingDoorAnim.selectDrawable(0);
			starViews.get(index).setVisibility(GONE);
			moneyViews.get(index).setVisibility(GONE);
		}
	}

	void openChest(int chestNumber) {
		// opening is allowed only after the chests have slid back
		if(ready)
			return;
		else
			ready = true;
		
		// Stored before the task starts, because showReward indexes the lists with it.
		selectedChest = chestNumber;

		new TreasureViewLoadDataTask(this).execute();
	}

	/**
	 * Only mainLayout's subtree is stripped; this recycleViews leaves click listeners attached.
	 */
	public void release(){
		recycleViews(mainLayout);


	}

	protected void recycleViews(View view){
		view.setBackgroundDrawable(null);

		if(view instanceof ImageView){
			((ImageView)view).setImageDrawable(null);
		}


		if(view instanceof ViewGroup){
			ViewGroup viewGroup= (ViewGroup) view;

			for(int i=0; i< viewGroup.getChildCount();i++){
				recycleViews(viewGroup.getChildAt(i));
			}
		}
	}

	/**
	 * clearRewards runs first so no earlier reward stays visible; a null payload leaves the amount
	 * text and start button unchanged, and a count of 0 does not hide a start button that is
	 * already visible.
	 */
	public void showTreasure(Payload payload, AmountListener callback) {
		clearRewards();
		rewardCallback = callback;
		setVisibility(View.VISIBLE);
		if(payload != null){
			amountText.setText(""+payload.count);
			if(payload.count > 0){
				startButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public ImageView getButtonCancel(){
		return closeButton;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

}
