/*
 * Lists players that can be invited. showPlayers rebuilds one PlayerInviteView row per Match
 * inside the player list and gives each row's invite icon a click listener. That listener carries
 * the client, the match, the createPlayerId and id values, and the row itself. The cancel button
 * gets no listener here; callers fetch it through getButtonCancel. release unbinds only the main
 * layout subtree and clears the stored context, after which showPlayers returns without doing
 * anything.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralato.chan.R;
import com.dralato.model.Match;
import com.dralato.network.GameClient;
import com.dralato.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

public class ListInviteView extends LinearLayout {

    private Context context;
    private LinearLayout mainLayout,playerList;
    private ImageView cancelButton;
    /**
     * Rows in the same order as players; both lists are replaced on each showPlayers call.
     */
    private List<PlayerInviteView> playerViews;
    private List<Match> players;

    public ListInviteView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ListInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.invitelayout, this, true);

        ViewScaler.scaleView(context, this, false);

        playerList = (LinearLayout) findViewById(R.id.list_player);
        mainLayout = (LinearLayout) findViewById(R.id.bgMain);
        cancelButton = (ImageView) findViewById(R.id.btn_huy);

        // Unlike the sibling panels, this view is not hidden at construction; its visibility is
        // whatever the layout gives it.
        setOnTouchListener(new ListInviteTouchListener(this));
    }

    public void release()
    {
        // Only the bgMain subtree is unbound, so views inflated outside it keep their drawables.
        unbindView(mainLayout);
    }


    /**
     * Clears backgrounds and images down the tree but, unlike the FrameLayout panels, leaves group
     * click listeners in place; context is nulled on every call.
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

    public void showPlayers(List<Match> players, GameClient client, int createPlayerId, int id){
        // A null list, or a context already cleared by unbindView, makes the call a no-op that
        // leaves the old rows on screen.
        if(players == null || context == null) return;

        this.players = players;
        playerViews = new ArrayList<PlayerInviteView>();
        // Old rows are removed first, so a repeat call replaces the rows instead of duplicating
        // them; an empty list leaves the list blank.
        playerList.removeAllViews();
        for (Match p:this.players){
            PlayerInviteView playerView = new PlayerInviteView(context,p);
            playerList.addView(playerView) ;
            playerViews.add(playerView);
            // Each listener is built with its own match and row, so clicks on different rows carry
            // different players.
            playerView.inviteIcon.setOnClickListener(new InvitePlayerClickListener(this,client,p,createPlayerId,id,playerView));
        }
        
    }

    public ImageView getButtonCancel(){
        return cancelButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
