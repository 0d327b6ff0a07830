/*
 * Binds MailMessage rows showing an index, name, content, a formatted start time and a delete
 * button. Child views are cached in a MessageViewHolder tag. Each bind attaches a
 * MessageDeleteClickListener, which reads this adapter's package-private mode and deleteListener
 * fields when it sends the delete.
 */
package com.dralato.adapter;

import android.graphics.Color;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.chan.cusviews.DontPressWithParentButton;
import com.dralato.model.MailMessage;
import com.dralato.network.MessageProtocol;
import com.dralato.util.ViewScaler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	private List<MailMessage> messages;
	private Context context;
	/**
	 * Package-private, like deleteListener, so MessageDeleteClickListener can read it. Only mode 1
	 * changes row shading.
	 */
	int mode;
	MessageProtocol deleteListener;
	
	public MessageListAdapter(Context context, int mode, List<MailMessage> messages, MessageProtocol listener) {
		this.context = context;
		this.messages = messages;
		this.mode = mode;
		deleteListener = listener;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MailMessage bean = messages.get(position);
		View view;
		MessageViewHolder messageHolder;
		if (convertView == null) {
			messageHolder = new MessageViewHolder();
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.message_list_item, null);
			ViewScaler.scaleView(context, view, false);
			messageHolder.sttText = (TextView)view.findViewById(R.id.tv_stt);
			messageHolder.nameText = (TextView)view.findViewById(R.id.tv_name);
			messageHolder.contentText = (TextView)view.findViewById(R.id.tv_content);
			messageHolder.dateText = (TextView)view.findViewById(R.id.tv_date);
			messageHolder.deleteButton = (DontPressWithParentButton) view.findViewById(R.id.btn_delete);
			view.setTag(messageHolder);
		} else {
			view = convertView;
			messageHolder = (MessageViewHolder) view.getTag();
		}
		// Other modes never touch the background, so a recycled row keeps whatever color it last
		// had.
		if (mode == 1) {
			if (bean.isActive()) {
					view.setBackgroundColor(Color.TRANSPARENT);
			} else {
				view.setBackgroundColor(0x4D696969);
			}
		}
		
		messageHolder.sttText.setText(position+1 + "");
		// The Date constructor treats getStartedAt as milliseconds since the epoch.
		Date d = new Date(bean.getStartedAt());
		// The formatter uses the default time zone, so 14:05 on 3 March shows as "14:05 - 03/03".
		// A new formatter is built on every bind.
		DateFormat df = new SimpleDateFormat("HH:mm - dd/MM");		
				
		messageHolder.nameText.setText(bean.getName());
		messageHolder.contentText.setText(bean.getContent());
		messageHolder.dateText.setText(df.format(d));
		// A fresh listener on each bind makes a recycled row delete the message it now shows.
		messageHolder.deleteButton.setOnClickListener(new
			MessageDeleteClickListener(this, bean));
			
		return view;
	}
	
}
