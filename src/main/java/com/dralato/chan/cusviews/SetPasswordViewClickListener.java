/*
 * Click handler that closes the password view by calling hide on the SetPasswordView it holds.
 */
package com.dralato.chan.cusviews;

import android.view.View;

class SetPasswordViewClickListener implements View.OnClickListener {

    final SetPasswordView passwordView;

    SetPasswordViewClickListener(SetPasswordView setPasswordView) {
        this.passwordView = setPasswordView;
    }

    public void onClick(View view) {
        this.passwordView.hide();
    }
}
