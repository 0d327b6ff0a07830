package com.dralato.chan;

/**
 * Routes a server message to a display by errorCode. Unlisted codes fall through to showInfo.
 */
class ServerMessageTask implements Runnable {
	ServerMessageTask(PlayBoardActivity activity, int errorCode, String message, int number) {
		this.activity = activity;
		this.errorCode = errorCode;
		this.message = message;
		this.number = number;
	}

	@Override
	public void run() {
		// For code 0 the text itself picks the display. The substring checks come before the
		// serverId check, so matching texts show as info even on server 6.
		if (this.errorCode == 0) {
			if (this.message.contains("Bạn đã xin thôi hết ván") || this.message.contains("Bạn đã hủy xin thôi thành công")) {
				PlayBoardActivity.showInfo(activity,this.message);
			} else if (this.message.contains("vào phòng do trùng ip")) {
				PlayBoardActivity.showExitPrompt(activity,this.message, false);
			} else if (activity.serverId == 6) {
				PlayBoardActivity.showTourNotice(activity,this.message);
			} else {
				PlayBoardActivity.showTableNotice(activity,this.message);
			}

		} else if (this.errorCode == 19 || this.errorCode == 20) {
			if (activity.serverId != 6) {
				PlayBoardActivity.showExitPrompt(activity,this.message, false);
			}
		} else if (this.errorCode == 22) {
			PlayBoardActivity.showServerMessage(activity,this.number, this.message);
		} else if (this.errorCode == 38) {
			PlayBoardActivity.showExitPrompt(activity,this.message, true);
		} else if (this.errorCode == 31) {
			PlayBoardActivity.showInfo(activity,this.message);
		} else if (this.errorCode == 27) {
			PlayBoardActivity.showInfo(activity,"Trình làng chạm chắn");
		} else if (this.errorCode == 34) {
			PlayBoardActivity.showRoomError(activity,this.message);
		} else if (this.errorCode == 37) {
			PlayBoardActivity.showSystemNotice(activity,this.message);
		} else if (this.errorCode == 36) {
			if (this.message.contains("Giải đấu chuẩn bị bắt đầu")) {
				PlayBoardActivity.showInfo(activity,this.message);
			} else {
				PlayBoardActivity.showTourNotice(activity,this.message);
			}
		} else if (this.errorCode == 39) {
			PlayBoardActivity.showMessage(activity,this.message, true);
		} else if (this.errorCode == 41) {
			PlayBoardActivity.showGameAlert(activity,this.message);
		}else if (this.errorCode == 42) {
			PlayBoardActivity.showGameAlert(activity,this.message);
		} else {
			PlayBoardActivity.showInfo(activity,this.message);
		}
	}
	final PlayBoardActivity activity;
	private final int errorCode;
	private final String message;
	private final int number;
}
