package com.dralato.chan;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dralato.model.Badge;

class ConfirmSerialClickListener implements View.OnClickListener {

	final NganHangActivity activity;
	
	private final EditText serialInput;
	private final EditText codeInput;
	private final Badge card;
	private final Dialog dialog;
	
	ConfirmSerialClickListener(NganHangActivity act, 
			EditText number, EditText code, Badge c, Dialog d) {
		activity = act;
		serialInput = number;
		codeInput = code;
		card = c;
		dialog = d;
	}
	
	@Override
	public void onClick(View v) {
		// All whitespace is stripped from both fields, and only the serial is upper-cased.
		String serialNumber = serialInput.getText().toString()
	            .replaceAll("\\s", "").toUpperCase();
	    String codeNumber = codeInput.getText().toString().replaceAll("\\s",
	            "");
	    // If either field is empty, a message is shown and the dialog stays open.
	    if (serialNumber.equalsIgnoreCase("")
	            || codeNumber.equalsIgnoreCase("")) {		        	
	        activity.postMessage("Bạn chưa nhập số seri hoặc mã thẻ!");
	    } else {
	        // Without a serverRequester, no request is sent, but the dialog is still dismissed.
	        if(activity.serverRequester != null) {
	        	activity.serverRequester.sendItemAction(card.getPoints(), 3, codeNumber, serialNumber);
	        }
	        dialog.dismiss();
	    }
	}

}
