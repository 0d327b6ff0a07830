package com.dralato.chan;

import android.view.View;

	/**
	 * Moves to the bound server first, then hides the notice view.
	 */
	class ServerItemClickListener implements View.OnClickListener {
		final ChoiceServerActivity activity;

		private final int serverId;

		ServerItemClickListener(ChoiceServerActivity choiceServerActivity, int serverId) {
			activity = choiceServerActivity;
			this.serverId = serverId;
		}

		@Override
		public void onClick(View v) {
			activity.sendSmsMkt(serverId);
			activity.noticeView.hide();
		}
	}
