package com.dralato.chan;

import android.view.View;

/**
 * Handles OK on the unfriend notice. It hides the notice, then asks the game client to remove the
 * friend.
 */
class CancelFriendConfirmListener implements View.OnClickListener {

	/** The owner. */
	final CancelFriendPrompt owner;
	
	/** The friend id. */
	private final int friendId;
	
	/**
	 * Instantiates a new cancel friend confirm listener.
	 *
	 * @param owner the owner
	 * @param friendId the friend id
	 */
	CancelFriendConfirmListener(CancelFriendPrompt owner, int friendId) {
		this.owner = owner;
		this.friendId = friendId;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		owner.activity.noticeView.hide();
		// friendId is the value fixed when the prompt was built, not one read at click time.
		owner.activity.gameClient.sendRoomRequest(friendId);
	}

}
