/*
 * List item click handler that opens the message at the tapped position in the owning BoxMessage;
 * the row id is not used.
 */
package com.dralato.chan.cusviews;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener
{
    final BoxMessage owner;

    MessageItemClickListener(BoxMessage owner)
    {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        this.owner.openMessage(position);
    }
}
