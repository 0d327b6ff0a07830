/*
 * Builds one row of an invite list from a Match. With a match, initViews inflates the row layout,
 * shows the match title as the name and its ratio as a grouped number, and loads an avatar from
 * the match note through UrlImageViewHelper with a bundled placeholder. The invite icon is public
 * so the list that owns the row can attach its click listener. A row built from XML attributes has
 * no match, so nothing is inflated and inviteIcon, nameText and moneyText stay null.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.Match;
import com.dralato.util.ViewScaler;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.DecimalFormat;

public class PlayerInviteView extends RelativeLayout {

    private Context context;
    /**
     * Public and set only by the Match constructor; it is null for rows built from XML.
     */
    public Match player;
    public ImageView inviteIcon;
    private TextView nameText;
    private TextView moneyText;
    public PlayerInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    public PlayerInviteView(Context context, Match p) {
        super(context);
        this.context = context;
        this.player = p;
        initViews();
    }

    private void initViews()
    {
    	// Without a match the row stays an empty RelativeLayout, and inviteIcon stays null.
    	if(player != null){
    		LayoutInflater.from(context).inflate(R.layout.playerinvite, this, true);
	        ViewScaler.scaleView(context, this, false);
	        inviteIcon = (ImageView) findViewById(R.id.iv_invite);
	        ImageView avatar = (ImageView) findViewById(R.id.iv_avatar);
	        nameText = (TextView) findViewById(R.id.tvUsername);
	        moneyText = (TextView) findViewById(R.id.tvMoney);
	        
	        nameText.setText(player.getTitle());
	        // Groups digits by three using the default locale's separator, with no decimals;
	        // 1234567 shows as 1,234,567 in an English locale.
	        DecimalFormat formatter = new DecimalFormat("#,###,###,###");
	        moneyText.setText(formatter.format(player.getRatio()));
	        
	        // The avatar view is a local; the third argument is the drawable resource used as the
	        // placeholder.
	        UrlImageViewHelper.setUrlDrawable(avatar,player.getNote(),R.drawable.avatar);
	        
    	}
        
    }


    /**
     * Recursive: clears backgrounds and images across the row and nulls context on every call; no
     * method in this class calls it.
     */
    protected void unbindView(View view) {

        view.setBackgroundDrawable(null);


        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);

        if (view instanceof ViewGroup) {

            ViewGroup group = (ViewGroup) view;
           
            for (int idx = 0; idx < group.getChildCount(); idx++) {

                unbindView(group.getChildAt(idx));
            }
        }
        context = null;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
