/*
 * Compact player badge that inflates the player layout into itself. setDataPlayer fills the
 * avatar, a shortened name and a grouped money amount from a Detail. clear strips listeners and
 * drawables from the badge and every descendant.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.Detail;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PlayerView extends FrameLayout {
	private TextView usernameView;
	private TextView moneyView;
	private ImageView avatarView;
	private Context context;

	public PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	public PlayerView(Context context) {
		super(context);
		this.context = context;
		initViews();

	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.player, this, true);
		
		usernameView = (TextView) findViewById(R.id.tvUsername);
		moneyView = (TextView) findViewById(R.id.tvMoney);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		
	}

	/**
	 * Drops this view's click listener and detaches its background's callback before clearView
	 * walks the tree; afterwards context is null.
	 */
	public void clear() {
		if(this != null){
			this.setOnClickListener(null);
			if (this.getBackground() != null)
				this.getBackground().setCallback(null);
		}
		clearView(this);
		
	}

	/**
	 * Depth-first: nulls each view's background, an ImageView's drawable and a ViewGroup's click
	 * listener, then recurses into the children.
	 */
	protected void clearView(View view) {
		view.setBackgroundDrawable(null);
		
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		} 
	    
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			viewGroup.setBackgroundDrawable(null);
			viewGroup.setOnClickListener(null);
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				clearView(viewGroup.getChildAt(i));
			}
		}
		
		context = null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}

	public void setDataPlayer(Detail detail) {
		// The Detail title is used as the avatar URL, with R.drawable.avatar as the default image.
		UrlImageViewHelper.setUrlDrawable(avatarView, detail.getTitle(), R.drawable.avatar);
		// Lower-cased and cut to seven characters, e.g. "PlayerOne" becomes "playero"; shorter
		// names pass through unchanged.
		String name = detail.getName().toLowerCase();
		if(name.length() > 7){
			name = name.substring(0, 7);
		}
		usernameView.setText(name);
		// Groups digits in threes with the default locale's separator, e.g. 1234567 becomes
		// "1,234,567" under an English locale.
		NumberFormat decimal = new DecimalFormat("#,###,###,###");
		moneyView.setText(decimal.format(detail.getPrice()));
		
	}
	
}
