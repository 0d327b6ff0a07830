/*
 * FrameLayout overlay that inflates a password form, scales it with ViewScaler and starts hidden;
 * show and hide switch it between VISIBLE and GONE. The cancel button gets a click listener and
 * the whole view a touch listener, both built with a reference to this view, while the OK button
 * is only exposed through getBtnOk so the owner attaches its own handler and reads the text
 * through getTxtPass. release drops listeners and drawable callbacks, then walks the view tree
 * clearing backgrounds and images.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

public class EnterPasswordView extends FrameLayout {

	private Context context;
	private ImageView cancelButton, okButton;
	private EditText passwordText;
	
	public EnterPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EnterPasswordView(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	private void init(){
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.enter_password, this, true);

		ViewScaler.scaleView(context, this, false);

		passwordText = (EditText)findViewById(R.id.et_pass);
		
		cancelButton = (ImageView)findViewById(R.id.btn_huy);
		okButton = (ImageView)findViewById(R.id.btn_dongy);
		
		cancelButton.setOnClickListener(new EnterPasswordClickListener(this));
		
		this.setOnTouchListener(new EnterPasswordTouchListener(this));
		
		// Hiding last keeps the view GONE from construction until show is called.
		hide();
	}
	
	public void show(){
		this.setVisibility(View.VISIBLE);
	}
	
	public void hide(){
		this.setVisibility(View.GONE);
	}

	/**
	 * GONE removes the button from layout instead of only making it invisible.
	 */
	public void hideCancelButton() {
		cancelButton.setVisibility(View.GONE);
	}

	public void release(){
		if(this!=null){
			setOnClickListener(null);
			if(getBackground()!=null)
				getBackground().setCallback(null);
		}

		if(okButton!=null){
			okButton.setOnClickListener(null);
			if(okButton.getBackground()!=null)
				okButton.getBackground().setCallback(null);
		}

		if(cancelButton!=null){
			cancelButton.setOnClickListener(null);
			if(cancelButton.getBackground()!=null)
				cancelButton.getBackground().setCallback(null);
		}
		
		// Runs after the explicit listener and callback cleanup above.
		recycleView(this);
	}

	/*
	 * Tìm đối tượng cần giải phóng trong group
	 */
	protected void recycleView(View v){
		// Depth-first walk: every view loses its background, ImageViews also lose their image, and
		// groups lose their click listener before each child is visited; context is set to null on
		// each call, so it is null after any release.
		v.setBackgroundDrawable	(null);
		if(v instanceof ImageView){
			ImageView iv = (ImageView)v;
			iv.setImageDrawable(null);
		}

		if(v instanceof ViewGroup){
			ViewGroup viewGroup = (ViewGroup) v;
			viewGroup.setBackgroundDrawable(null);
			viewGroup.setOnClickListener(null);
			for(int i=0;i<viewGroup.getChildCount();i++){
				recycleView(viewGroup.getChildAt(i));
			}
		}
		context = null;
	}

	public ImageView getBtnOk() {
		return okButton;
	}

	
	public EditText getTxtPass() {
		return passwordText;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
