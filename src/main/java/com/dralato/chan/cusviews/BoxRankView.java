/*
 * Builds a read-only ranking card for one Group. The group's name supplies a room number and a
 * table number for the header. Each Detail in the group's items becomes one inflated row showing
 * its id, a shortened lowercase name and a grouped money amount. There is no presenter here, and
 * everything is built once in the constructor.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.model.Detail;
import com.dralato.model.Group;
import com.dralato.util.ViewScaler;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoxRankView extends RelativeLayout {
	private Context context;
	private LayoutInflater inflater;
	private LinearLayout playerList;
	private TextView tableName;
	public String rankInfo;
	int roomNumber;

	/**
	 * inflater and context must be set before showRank, because row inflation and scaling use
	 * them.
	 */
	public BoxRankView(Context context, Group group) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.showRank(group);
	}

	public BoxRankView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Takes the first integer (an optional minus sign is allowed) as roomNumber and returns the
	 * second. For example, "Room 3 table 12" gives roomNumber 3 and returns 12. A name with fewer
	 * than two integers makes matcher.group throw IllegalStateException.
	 */
	private int parseRoomAndCount(String data){
		Pattern pattern = Pattern.compile("-?\\d+");
		Matcher matcher = pattern.matcher(data);
		// tim room number
		matcher.find();
		roomNumber = Integer.parseInt(matcher.group(0));
		// tim o count			
		matcher.find();
		return Integer.parseInt(matcher.group(0));
	}
	
	private void showRank(Group group) {
		LayoutInflater.from(this.getContext()).inflate(R.layout.box_rank_list,this, true);
		playerList = (LinearLayout)findViewById(R.id.ll_player);
		tableName = (TextView)findViewById(R.id.tv_nametable);
		int count = parseRoomAndCount(group.getName());
		tableName.setText("Phòng " + roomNumber + ", ba\u0300n " + count);
		// Scaling runs after the header text is set but before the rows are added. Each row is
		// scaled on its own in addPlayerRow.
		ViewScaler.scaleView(context, this, false);
		this.addPlayers(group.getItems());
		playerList.postInvalidate();
	}

	// method add player to list
	private void addPlayerRow(Detail detail) {
		LinearLayout row = (LinearLayout) inflater.inflate(R.layout.player_rank, null);
		// Measuring with zero specs (UNSPECIFIED) gives the row's natural height, which then
		// becomes its fixed height inside playerList.
		row.measure(0, 0);
		row.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, row
						.getMeasuredHeight()));
		
		TextView username = (TextView) row.findViewById(R.id.tvUsername);
		TextView matched = (TextView) row.findViewById(R.id.tvMatched);
		TextView money = (TextView) row.findViewById(R.id.tvMoney);

		matched.setText(detail.getId() + "");
		// Lowercased, then cut to 10 characters, so "ABCDEFGHIJKL" shows as "abcdefghij".
		String nickName = detail.getName().toLowerCase();
		if(nickName.length() > 10)
			username.setText(nickName.substring(0, 10));
		else
			username.setText(nickName);
		// Groups digits in threes with the default locale's separator. For example, 1234567
		// becomes "1,234,567".
		DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###");
		money.setText(decimalFormat.format(detail.getPrice()));
		
		ViewScaler.scaleView(context, row, false);
		playerList.addView(row);
	}

	// add player to view
	private void addPlayers(List<Detail> players) {
		int count = players.size();
		for (int i = 0; i < count; i++) {
			this.addPlayerRow(players.get(i));
		}
	}

	public void clearPlayers() {
		playerList.removeAllViews();
	}

	/**
	 * Unlike the boxes, there is no presenter to leave here. This removes the rows and drops
	 * context.
	 */
	public void release() {
		if (this != null) {
			this.setOnClickListener(null);
			if(this.getBackground()!= null){
				this.getBackground().setCallback(null);
			}
		}
		playerList.removeAllViews();
		context = null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
