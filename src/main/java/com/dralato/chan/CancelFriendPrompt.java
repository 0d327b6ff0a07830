package com.dralato.chan;

/**
 * Shows a confirmation notice. The friend is removed only if OK is pressed.
 */
class CancelFriendPrompt implements Runnable {
	/** The owning activity. */
	final PlayBoardActivity activity;
	
	/** The friend id. */
	private final int friendId;
	
	/**
	 * Instantiates a new cancel friend prompt.
	 *
	 * @param activity the owning activity
	 * @param friendId the friend id
	 */
	CancelFriendPrompt(PlayBoardActivity activity, int friendId) {
		this.activity = activity;
		this.friendId = friendId;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Raised first so the notice draws above the other views.
		activity.noticeView.bringToFront();
		activity.noticeView.showMessage("Bạn có muốn hủy kết bạn không?");
		// A view keeps a single click listener, so this replaces any earlier one and OK acts on
		// this friendId only.
		activity.noticeView.getBtnOk().setOnClickListener(new CancelFriendConfirmListener(this, friendId));
	}
}
