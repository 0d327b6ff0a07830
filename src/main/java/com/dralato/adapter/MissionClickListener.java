/*
 * Handles a click on a claimable mission's gift button. It starts a GiftTask for the mission's
 * name and at once switches the button to the claimed drawable, before any reply arrives.
 */
package com.dralato.adapter;

import android.view.View;

import com.dralato.chan.R;
import com.dralato.chan.cusviews.DontPressWithParentButton;
import com.dralato.model.Mission;

class MissionClickListener implements View.OnClickListener {
	final MissionAdapter adapter;
	private final Mission mission;
	private final DontPressWithParentButton button;

	MissionClickListener(MissionAdapter adapter, Mission mission,
			DontPressWithParentButton button) {
		this.adapter = adapter;
		this.mission = mission;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		new GiftTask(adapter).execute(mission.getName());
		button.setBackgroundResource(R.drawable.btn_da_nhan);
	}
}
