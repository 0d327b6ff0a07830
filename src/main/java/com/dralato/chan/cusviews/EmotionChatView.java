/*
 * Custom LinearLayout that inflates a chat panel with an input box, a scrolling output text, send
 * and close buttons, and one GridView that switches between a two-column list of preset phrases
 * and an eight-column grid of emotion items. init looks up the child views, wires listener objects
 * that each receive this view, builds both adapters once from the static arrays and starts in
 * phrase mode. showQuickTexts and showEmotionGrid swap the grid's adapter and column count, apply
 * a brightness filter to the selected toggle icon and clear it on the other, and record the mode
 * in a static flag. appendMessage adds text to the output and queues a scroll; release drops
 * listeners and drawable callbacks.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralato.adapter.QuickChatAdapter;
import com.dralato.adapter.SmileIconAdapter;
import com.dralato.chan.R;
import com.dralato.model.Item;
import com.dralato.util.ColorFilters;

public class EmotionChatView extends LinearLayout {

	/**
	 * The single grid reused for both modes; only its adapter and column count change when the
	 * mode toggles.
	 */
	private GridView emotionGrid;
	private EditText inputText;
	/**
	 * No listener is set on this button in this class; it is public so the owner can attach one.
	 */
	public Button closeButton;

	/**
	 * Shared by every instance; the array reference is final but its elements can still be
	 * reassigned.
	 */
	public static final String [] quickTexts = new String[]{
		"Chào cả nhà!", "Chào bạn. Cho mình xin chơi nhé!", "Xin Lỗi. Mình có việc bận, hẹn lúc khác nhé!",
		"Hiện tại mình không tiện nói chuyện, bạn thông cảm nhé!", "Cho xin ấm trà nào. Nhạt mồm nhạt miệng quá!",
		"Bài đẹp chỉ để ngắm, đen quá thể!", "Con Gà này to rồi,  thịt thôi!", "Chủ bàn bật gà đi!",
		"Đau quá , Con mình đợi ôm eo mới đau!"
	};

	/**
	 * Passed whole to SmileIconAdapter for emotion mode; the blank lines only group entries in the
	 * source and do not change the array.
	 */
	public final static Item [] emotions = {
		new Item(R.drawable.e_khongphaichi, "EMC::EmoKhongPhaiChi", 10, "a_khongphaichi.png", 760, 102),
		new Item(R.drawable.e_doiquaden, "EMC::EmoXinLoiQuaDen", 11, "a_xinloidoi.png", 1002, 94),
		new Item(R.drawable.e_thanrua, "EMC::EmoThanRuaXuatHien", 12, "a_thanrua.png", 1010, 80),
		new Item(R.drawable.e_nhucroi, "EMC::EmoNhucRoi", 12, "a_nhucroi.png", 1014, 73),
		
		new Item(R.drawable.echoang, "EMC::EmoChoang", 7, "a_choang.png", 637, 91),
		new Item(R.drawable.e_dichoiday, "EMC::EmoLencayu", 8, "a_dichoiday.png", 751, 99),
		new Item(R.drawable.elamthenao, "EMC::EmoBoiroi", 7, "a_lamthenao.png", 686, 98),
		new Item(R.drawable.enhanhlen, "EMC::EmoNhanhlen", 7, "a_nhanhlen.png", 686, 98),
		
		new Item(R.drawable.etamcuoi, "EMC::EmoCuoisuong", 14, "a_tamcuoi.png", 952, 68),
		new Item(R.drawable.ethuongthoi, "EMC::EmoThuongthoi", 8, "a_thuongthoi.png", 784, 98),
		new Item(R.drawable.etienve, "EMC::EmoTienve", 7, "a_tienve.png", 637, 91),
		new Item(R.drawable.etraucuoi, "EMC::EmoTraucuoi", 7, "a_traucuoi.png", 539, 77),
		
		new Item(R.drawable.etutu, "EMC::EmoTutu", 5, "a_tutu.png", 421, 84),
		
		new Item(R.drawable.e_ban_toi, "EMC::EmoBanToiChuAi", 11, "a_bantoi.png", 970, 94),
		new Item(R.drawable.e_chan_hien_dai, "EMC::EmoChanHienDai", 11, "a_chanhd.png", 1013, 96),
		new Item(R.drawable.e_choihaynghi, "EMC::EmoChoihaynghi", 8, "a_choihaynghi.png", 876, 104),
		new Item(R.drawable.e_haydoiday, "EMC::EmoHayDoiDay", 11, "a_haydoiday.png", 1004, 102),

		new Item(R.drawable.e_emconnon, "EMC::EmoConnonlam", 2, "a_econnon.png", 136, 93),
		new Item(R.drawable.e_mon_nay_nghiet, "EMC::EmoNghietLam", 10, "a_monnaynghiet.png", 976, 96),
		new Item(R.drawable.e_tuongchuthenao, "EMC::EmoTuongthenao", 9, "a_tuongchuthenao.png", 1000, 97),
	};
	
	private ImageView quickTextButton;
	private ImageView emotionButton;

	private QuickChatAdapter quickTextAdapter;
	private SmileIconAdapter emotionAdapter;
	
	private Context context;

	/**
	 * Inflation constructor; the context field is stored before init because init builds its
	 * LayoutInflater and adapters from it.
	 */
	public EmotionChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EmotionChatView(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	private void init(){
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the layout's views become children of this view and the
		// findViewById calls below resolve against them.
		inflater.inflate(R.layout.dlg_chat, this, true);
		
		inputText = (EditText) findViewById(R.id.textInput);
		emotionGrid = (GridView)findViewById(R.id.grid_chat_smiley);
		sendButton = (Button)findViewById(R.id.btnSend);
		closeButton = (Button)findViewById(R.id.btnDong);
		scroller = (ScrollView)findViewById(R.id.scroller);
		outputText = (TextView)findViewById(R.id.textOutput);

		quickTextButton = (ImageView)findViewById(R.id.btnQuickText);
		emotionButton = (ImageView)findViewById(R.id.btnEmotion);
		
		inputText.setText("");
		// The listener is handed this view; clearKeyListener later detaches it.
		inputText.setOnKeyListener(new EmotionEnterKeyListener(this));

		quickTextButton.setOnClickListener(new QuickTextClickListener(this));
		emotionButton.setOnClickListener(new EmotionClickListener(this));

		// Both adapters are created once here, so switching modes only swaps them and neither is
		// rebuilt.
		emotionAdapter = new SmileIconAdapter(context, EmotionChatView.emotions);
		quickTextAdapter = new QuickChatAdapter(context, EmotionChatView.quickTexts);
		
		// Starting in phrase mode leaves quickTextMode true after construction.
		showQuickTexts();
	}
	
	/**
	 * Static, so it is shared by all instances and holds whatever the last showQuickTexts or
	 * showEmotionGrid call on any instance set.
	 */
	public static boolean quickTextMode = false;

	final void showQuickTexts(){
		quickTextMode = true;
		emotionButton.setColorFilter(null);
		quickTextButton.setColorFilter(ColorFilters.brightnessFilter(-30));
		emotionGrid.setAdapter(quickTextAdapter);
		emotionGrid.setNumColumns(2);
	}
	
	final void showEmotionGrid(){
		quickTextMode = false;
		quickTextButton.setColorFilter(null);
		emotionButton.setColorFilter(ColorFilters.brightnessFilter(-30));
		emotionGrid.setAdapter(emotionAdapter);
		emotionGrid.setNumColumns(8);
	}
	
	/**
	 * Guards against inputText being null, which happens if findViewById found no view for its id.
	 */
	public void clearKeyListener(){
		if(inputText!=null){
			inputText.setOnKeyListener(null);
		}
	}

	/**
	 * messageCount counts calls, not lines of text; the scroll is queued before the append but
	 * runs later, so it sees the new text.
	 */
	public void appendMessage(CharSequence msg){
		messageCount++;
		scrollToBottom();
		outputText.append(msg);
	}

	public int messageCount;
	
	public void scrollToBottom(){
		// Posting defers the scroll to the UI message queue, after the pending append and layout
		// pass, so the scroll reaches the new bottom.
		scroller.post(new ScrollToBottomRunnable(this));
	}
	
	/**
	 * context is cleared here, so nothing that reads the field should run after release; the close
	 * button is not touched.
	 */
	public void release(){
		if(this!=null){
			setOnClickListener(null);
			// Detaching the drawable callback stops the background drawable from holding a
			// reference back to this view.
			if(getBackground()!=null)
				getBackground().setCallback(null);
		}

		context = null;

		if(sendButton!=null){
			sendButton.setOnClickListener(null);
			if(sendButton.getBackground()!=null)
				sendButton.getBackground().setCallback(null);
		}
	}


	public GridView getGridEmotion() {
		return emotionGrid;
	}


	ScrollView scroller;
	
	Button sendButton;
	
	private TextView outputText;

	public EditText getMessageText() {
		return inputText;
	}
	
	public Button getSendChatButton() {
		return sendButton;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
}
