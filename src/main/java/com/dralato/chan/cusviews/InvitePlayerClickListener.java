/*
 * Click handler for one entry in the invite list. It sends a bet through GameClient with the
 * player's priority, the invite id and the slot, then hides that entry's panel.
 */
package com.dralato.chan.cusviews;

import android.view.View;

import com.dralato.model.Match;
import com.dralato.network.GameClient;

class InvitePlayerClickListener implements View.OnClickListener
{
    final ListInviteView view;
    private final GameClient inviteSender;
    private final Match player;
    private final int inviteId;
    private final int slot;
    private final PlayerInviteView panel;

    InvitePlayerClickListener(ListInviteView view, GameClient inviteSender, Match player, int inviteId, int slot, PlayerInviteView panel)
    {
        this.view = view;
        this.inviteSender = inviteSender;
        this.player = player;
        this.inviteId = inviteId;
        this.slot = slot;
        this.panel = panel;
    }

    public void onClick(View clicked)
    {
        this.inviteSender.sendBet(this.player.priority, this.inviteId, this.slot);
        // Once GONE, the panel can no longer be clicked, so the same entry cannot send twice.
        this.panel.setVisibility(View.GONE);
    }
}
