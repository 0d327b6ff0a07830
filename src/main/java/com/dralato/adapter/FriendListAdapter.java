/*
 * Binds a list of Friend objects to rows showing a one-based index, name, note text, online state
 * and three action buttons. Each row caches its child views in a FriendViewHolder stored as the
 * view tag. Every bind installs fresh click listeners that capture that row's friend. Those
 * listeners send their requests through the package-private gameClient field.
 */
package com.dralato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.chan.cusviews.DontPressWithParentButton;
import com.dralato.model.Friend;
import com.dralato.network.FriendProtocol;
import com.dralato.util.ViewScaler;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {
	private List<Friend> friends;
	private Context context;
	/**
	 * Package-private so the three click listeners in this package can reach it through their
	 * adapter reference.
	 */
	FriendProtocol gameClient;

	public FriendListAdapter(Context context, List<Friend> friends, FriendProtocol client) {
		this.context = context;
		this.friends = friends;
		gameClient = client;
	}

	/**
	 * Empties the list and adds the one friend, changing it in place so any holder of the same
	 * list sees the change. A null list is left untouched, and no redraw is triggered here.
	 */
	public void setFriend(Friend f) {
		if (friends != null) {
			friends.clear();
			friends.add(f);
		}
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Friend bean = friends.get(position);
		View view;
		FriendViewHolder friendHolder;
		if (convertView == null) {
			friendHolder = new FriendViewHolder();
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.friend_list_item, null);
			ViewScaler.scaleView(context, view, false);
			friendHolder.sttText = (TextView)view.findViewById(R.id.tv_stt);
			friendHolder.nameText = (TextView)view.findViewById(R.id.tv_name);
			friendHolder.locationText = (TextView)view.findViewById(R.id.tv_location);
			friendHolder.onlineIcon = (ImageView) view.findViewById(R.id.iv_online);
			friendHolder.sendMsgButton = (DontPressWithParentButton)view.findViewById(R.id.btn_send_msg);
			friendHolder.giveGiftButton = (DontPressWithParentButton)view.findViewById(R.id.btn_give_gift);
			friendHolder.deleteButton = (DontPressWithParentButton)view.findViewById(R.id.btn_delete);
			// Storing the holder in the tag lets recycled rows skip the seven findViewById
			// lookups.
			view.setTag(friendHolder);
		} else{
			view = convertView;
			friendHolder = (FriendViewHolder) view.getTag();
		}
		friendHolder.nameText.setText(bean.getLabel());
		// The index is one-based, so position 0 shows "1".
		friendHolder.sttText.setText(position+1 + "");
		friendHolder.locationText.setText(bean.getNote());
		// The online icon's look follows its selected state, driven by isEnabled().
		friendHolder.onlineIcon.setSelected(bean.isEnabled());
		// New listeners are attached on every bind because a recycled row may now show a different
		// friend, and the old listener would act on the previous one.
		friendHolder.sendMsgButton.setOnClickListener(new
			ShowMessageClickListener(this, bean));
		friendHolder.giveGiftButton.setOnClickListener(new
			SendGiftClickListener(this, bean));
		friendHolder.deleteButton.setOnClickListener(new
			CancelFriendClickListener(this, bean));
		return view;
	}

	
}
