/*
 * Shows a hidden-by-default panel that displays a tcoin balance and an editable amount. Callers
 * fill it with setAmountTcoin, read it back with getAmountTcoin and get the OK button through
 * getBtnOk. The class itself attaches listeners only to the close button and the panel. release
 * clears listeners and drawable callbacks, then walks the view tree and drops every background and
 * image.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

public class ChangeMoneyView extends LinearLayout {
	private Context context;
	private ImageView closeButton;
	private EditText amountInput;
	private TextView messageView;
	private ImageView okButton;

	public ChangeMoneyView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	/**
	 * Unlike the boxes, this XML constructor also runs initViews, so both constructors give a
	 * fully wired panel.
	 */
	public ChangeMoneyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	private void initViews() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.dialogtcoin,
				this, true);

		ViewScaler.scaleView(context, this, false);

		messageView = (TextView) this.findViewById(R.id.tv_msg);
		amountInput = (EditText) this.findViewById(R.id.txt_number);
		closeButton = (ImageView) this.findViewById(R.id.iv_close);
		okButton = (ImageView) this.findViewById(R.id.btn_agree);

		closeButton.setOnClickListener(new ChangeMoneyClickListener(this));

		this.setOnTouchListener(new ChangeMoneyTouchListener(this));
		// The panel starts as GONE, so a caller must make it visible.
		this.hide();
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	/**
	 * Prefills the input with the whole balance. For example, 1500 shows "1500" both in the
	 * message and in the amount field.
	 */
	public void setAmountTcoin(int amount) {
		messageView
				.setText("Bạn đang có "
						+ amount
						+ " tcoin\n (mỗi tcoin nạp được 10 quan, nạp tối thiểu 1000 tcoin)");
		amountInput.setText(amount + "");
	}

	/**
	 * Depth-first over the tree: each view loses its background, ImageViews also lose their image,
	 * and groups lose their click listener before their children are visited. context is set to
	 * null on every call.
	 */
	protected void recycleView(View view) {
		view.setBackgroundDrawable(null);
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}

		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			vg.setBackgroundDrawable(null);
			vg.setOnClickListener(null);
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				recycleView(vg.getChildAt(i));
			}
		}
		context = null;
	}

	public void hideCloseButton() {
		closeButton.setVisibility(View.GONE);
	}

	public void release() {
		if (this != null) {
			this.setOnClickListener(null);
			if (this.getBackground() != null) {
				this.getBackground().setCallback(null);
			}
		}
		if (okButton != null) {
			okButton.setOnClickListener(null);
			if (okButton.getBackground() != null) {
				okButton.getBackground().setCallback(null);
			}
		}
		if (closeButton != null) {
			closeButton.setOnClickListener(null);
			if (closeButton.getBackground() != null) {
				closeButton.getBackground().setCallback(null);
			}
		}
		// Runs after the listener cleanup, so the whole tree, including okButton and closeButton,
		// ends with no drawables.
		recycleView(this);
	}

	/**
	 * Any text that is not an int gives 0. For example, "" or "12a" both return 0, while "-5"
	 * returns -5.
	 */
	public int getAmountTcoin() {
		int result = 0;
		try {
			result = Integer.parseInt(amountInput.getText().toString());
		} catch (Exception e) {
			// nhap sai thi tra ve 0
		}
		return result;
	}

	public ImageView getBtnOk() {
		return this.okButton;
	}

	/**
	 * Only the stored reference changes. No listener is attached, and release then clears
	 * whichever button is stored.
	 */
	public void setBtnOk(ImageView btnOk) {
		this.okButton = btnOk;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
