/*
 * Hides the login loading overlay, then dismisses alertDialog if one exists; any exception from
 * either step is caught and printed.
 */
package com.dralato.chan;

class LoginDismissRunnable implements Runnable {
	final LoginActivity activity;

	LoginDismissRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.hideLoadingOverlay();
			if (activity.alertDialog != null) {
				activity.alertDialog.dismiss();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
