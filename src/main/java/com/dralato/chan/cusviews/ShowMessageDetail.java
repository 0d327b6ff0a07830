/*
 * Runnable that replaces the message box's content panel with a detail page for one message. It
 * inflates the message_detail layout, scales it and adds it to contentPanel. It then finds the
 * page's labels and buttons through the owner and fills them from the captured fields. The back,
 * answer and delete buttons get listeners that pass the sender, or the message id and type, back
 * to BoxMessage. The type decides whether the sender or the receiver is shown and whether
 * answering is offered.
 */
package com.dralato.chan.cusviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

import java.text.SimpleDateFormat;
import java.util.Date;

class ShowMessageDetail implements Runnable
{
    final BoxMessage owner;
    private final long time;
    private final String content;
    private final int type;
    private final String sender;
    private final String receiver;
    private final int senderId;
    private final int messageId;

    ShowMessageDetail(BoxMessage owner, long time, String content, int type, String sender, String receiver, int senderId, int messageId)
    {
        this.owner = owner;
        this.time = time;
        this.content = content;
        this.type = type;
        this.sender = sender;
        this.receiver = receiver;
        this.senderId = senderId;
        this.messageId = messageId;
    }

    public void run()
    {
        // Removing the earlier page first means the owner-wide findViewById calls below cannot
        // return views from a previous detail page.
        this.owner.contentPanel.removeAllViews();
        View detailView = this.owner.inflater.inflate(R.layout.message_detail, null);
        ViewScaler.scaleView(this.owner.context, detailView, false);
        this.owner.contentPanel.addView(detailView, this.owner.createLayoutParams());
        TextView fromLabel = (TextView)this.owner.findViewById(R.id.tv_from);
        TextView nameLabel = (TextView)this.owner.findViewById(R.id.tv_name);
        TextView dateLabel = (TextView)this.owner.findViewById(R.id.tv_date_time);
        TextView contentLabel = (TextView)this.owner.findViewById(R.id.tv_content_msg);
        Button backButton = (Button)this.owner.findViewById(R.id.btn_back);
        Button answerButton = (Button)this.owner.findViewById(R.id.btn_answer);
        Button deleteButton = (Button)this.owner.findViewById(R.id.btn_delete);
        Date date = new Date(this.time);
        // time is taken as epoch milliseconds. The pattern shows 24-hour time and then day and
        // month, with no year, in the device's default time zone.
        dateLabel.setText(new SimpleDateFormat("HH:mm - dd/MM").format(date));
        contentLabel.setText(this.content);
        backButton.setOnClickListener(new BackClickListener(this));
        answerButton.setOnClickListener(new AnswerClickListener(this, this.sender, this.senderId));
        deleteButton.setOnClickListener(new DeleteClickListener(this, this.messageId, this.type));

        // type 1 is a received message; anything else was sent by the user
        if (this.type == 1)
        {
            fromLabel.setText("Từ: ");
            nameLabel.setText(this.sender);
        }
        else
        {
            fromLabel.setText("Tới: ");
            nameLabel.setText(this.receiver);
            // A sent message cannot be answered, so the answer panel is set to GONE.
            this.owner.findViewById(R.id.pn_answer).setVisibility(View.GONE);
        }
    }
}
