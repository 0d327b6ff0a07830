/*
 * Text watcher that updates a counter label with how many of 140 characters are left. It reads the
 * owner's contentInput, not the Editable it is given.
 */
package com.dralato.chan.cusviews;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class RemainingCharsWatcher implements TextWatcher
{
    final BoxMessage owner;

    private final TextView counter;

    RemainingCharsWatcher(BoxMessage owner, TextView counter)
    {
        this.owner = owner;
        this.counter = counter;
    }

    public void afterTextChanged(Editable editable)
    {
        // messages are limited to 140 characters
        int remaining = 140 - this.owner.contentInput.getText().toString().length();
        // Past the limit the count goes negative, e.g. 150 characters shows -10.
        this.counter.setText("Còn " + remaining + " kí tự ");
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
