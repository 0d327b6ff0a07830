/*
 * Runnable that routes one server message to a UI reaction chosen by its error code, and for code
 * 0 also by the message text and server id. Checks run in order and the first match wins; a code
 * with no branch falls back to a plain info message.
 */
package com.dralato.chan;

class ServerMessageTask implements Runnable {
	ServerMessageTask(PlayBoardActivity activity, int errorCode, String message, int playerId) {
		this.activity = activity;
		this.errorCode = errorCode;
		this.message = message;
		this.playerId = playerId;
	}

	@Override
	public void run() {
		// Code 0 tests text before server id, so a duplicate-ip text still gets an exit prompt on
		// server 6.
		if (this.errorCode == 0) {
			if (this.message.contains("Bạn đã xin thôi hết ván") || this.message.contains("Bạn đã hủy xin thôi thành công")) {
				activity.showInfo(this.message);
			} else if (this.message.contains("vào phòng do trùng ip")) {
				activity.showExitPrompt(this.message, false);
			} else if (activity.serverId == 6) {
				activity.showOkPrompt(this.message);
			} else {
				activity.showEndDialog(this.message);
			}

		} else if (this.errorCode == 19 || this.errorCode == 20) {
			// On server 6, codes 19 and 20 show nothing at all.
			if (activity.serverId != 6) {
				activity.showExitPrompt(this.message, false);
			}
		} else if (this.errorCode == 22) {
			activity.showPlayerStatus(this.playerId, this.message);
		} else if (this.errorCode == 38) {
			activity.showExitPrompt(this.message, true);
		} else if (this.errorCode == 31) {
			activity.showInfo(this.message);
		} else if (this.errorCode == 27) {
			// Code 27 ignores the message and shows a fixed text.
			activity.showInfo("Trình làng chạm chắn");
		} else if (this.errorCode == 34) {
			activity.showDismissDialog(this.message);
		} else if (this.errorCode == 37) {
			activity.showMessageDialog(this.message);
		} else if (this.errorCode == 36) {
			if (this.message.contains("Giải đấu chuẩn bị bắt đầu")) {
				activity.showInfo(this.message);
			} else {
				activity.showOkPrompt(this.message);
			}
		} else if (this.errorCode == 39) {
			activity.showMessage(this.message, true);
		} else if (this.errorCode == 41) {
			// Codes 41 and 42 both open the recharge dialog with the message.
			activity.showRechargeDialog(this.message);
		}else if (this.errorCode == 42) {
			activity.showRechargeDialog(this.message);
		} else {
			activity.showInfo(this.message);
		}
	}
	final PlayBoardActivity activity;
	private final int errorCode;
	private final String message;
	private final int playerId;
}
