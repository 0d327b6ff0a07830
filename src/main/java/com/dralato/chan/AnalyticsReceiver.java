/*
 * Records install referral data: the partner code and an optional referral code from the
 * "referrer" extra are saved as app properties, then the intent is forwarded to the analytics
 * campaign receiver.
 */
package com.dralato.chan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.dralato.util.AppUtils;

public class AnalyticsReceiver extends BroadcastReceiver
{
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String partner = intent.getStringExtra("referrer");
		Log.e("myapp", "partner: " + partner);
		if (partner != null) {
			// the referrer is either "partner" or "partner-refcode" (the refcode may be empty)
			String partnerCode = partner;
			if (partner.contains("-")) {
				// The -1 limit keeps empty parts, so "abc-" gives refcode "" and "abc-x-y" gives
				// partner "abc", refcode "x".
				String[] p = partner.split("-", -1);
				partnerCode = p[0];
				String refcode = p[1];
				AppUtils.writeProperty(context, "key_ref_code", refcode);
				Log.e("partner: " + p[0], "refcode: " + p[1]);
			}
			AppUtils.writeProperty(context, "partner", partnerCode);
			Log.e("myapp", "partner: " + partner);
			CampaignTrackingReceiver cpRec = new CampaignTrackingReceiver();
			cpRec.onReceive(context, intent);
		}
	}
	
}
