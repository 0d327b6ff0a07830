/*
 * Password entry overlay that starts hidden and is toggled by show and hide. Among its buttons
 * only cancel gets a listener here; the OK and delete buttons and the text field reach callers
 * through getters. release detaches callbacks, then hands the whole tree to recycleViews.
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

public class SetPasswordView extends FrameLayout {
	private ImageView okButton;
	private ImageView deleteButton;
	private ImageView cancelButton;
	private EditText passwordEdit;
	private Context context;

	public SetPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public SetPasswordView(Context context) {
		super(context);
		this.context = context;
		initViews();

	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.set_password, this, true);
		ViewScaler.scaleView(context, this, false);
		passwordEdit = (EditText) findViewById(R.id.et_pass);
		cancelButton = (ImageView) findViewById(R.id.btn_huy);
		okButton = (ImageView) findViewById(R.id.btn_dongy);
		deleteButton = (ImageView) findViewById(R.id.btn_remove);
		
		cancelButton.setOnClickListener(new SetPasswordViewClickListener(this));
		
		this.setOnTouchListener(new SetPasswordViewTouchListener(this));

		// GONE keeps the overlay out of layout until show is called.
		hide();
	}
	
	public void show(){
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * Besides nulling backgrounds and ImageView drawables, this drops each ViewGroup's click
	 * listener and sets context to null on every call.
	 */
	protected void recycleViews(View view){
		view.setBackgroundDrawable(null);

		if(view instanceof ImageView){
			((ImageView)view).setImageDrawable(null);
		}


		if(view instanceof ViewGroup){
			ViewGroup viewGroup= (ViewGroup) view;
			viewGroup.setBackgroundDrawable(null);
			viewGroup.setOnClickListener(null);
			for(int i=0; i< viewGroup.getChildCount();i++){
				recycleViews(viewGroup.getChildAt(i));
			}
		}
		
		context  = null;
	}

	public void hide(){
		setVisibility(View.GONE);
	}
	
	/**
	 * GONE removes the cancel button from layout, and no method of this class makes it visible
	 * again.
	 */
	public void hideCancelButton(){
		cancelButton.setVisibility(View.GONE);
	}

	/**
	 * Listeners and background callbacks go first for the root and the OK and cancel buttons, then
	 * recycleViews(this) covers the root too.
	 */
	public void release(){
		if(this != null){
			this.setOnClickListener(null);
			if (this.getBackground() != null)
				this.getBackground().setCallback(null);
		}
		if(okButton != null){
			okButton.setOnClickListener(null);
			if (okButton.getBackground() != null)
				okButton.getBackground().setCallback(null);
		}
		if(cancelButton != null){
			cancelButton.setOnClickListener(null);
			if (cancelButton.getBackground() != null)
				cancelButton.getBackground().setCallback(null);
		}
		recycleViews(this);


	}

	public ImageView getBtnDelete() {
		return deleteButton;
	}
	
	public ImageView getBtnOk() {
		return okButton;
	}

	public EditText getTxtPass() {
		return passwordEdit;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}
}
