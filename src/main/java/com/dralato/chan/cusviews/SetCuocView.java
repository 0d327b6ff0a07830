/*
 * Options panel whose constructors inflate and scale its layout, look up the toggles, amount field
 * and radio buttons, and attach a separate listener object to each. getCuoc reads the current
 * controls into a PlayerState and setCuoc writes one back, with matching encodings for the time
 * toggle (score 10 or 20) and the amount (field value times 100). The OK and cancel buttons get no
 * listeners here; callers fetch them through getBtnOk and getButtonCancel.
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
import android.widget.RadioButton;

import com.dralato.chan.R;
import com.dralato.model.PlayerState;
import com.dralato.util.ViewScaler;

public class SetCuocView extends LinearLayout{
	private EditText amountEdit;
	private LinearLayout mainLayout;
	private ImageView cancelButton;
	private ImageView okButton;
	private ImageView timeToggle;
	private ImageView advancedToggle;
	
	RadioButton allRadio;
	RadioButton radio411;
	RadioButton radio417;
	RadioButton radioOff;
	RadioButton radio30;
	RadioButton radio45;
	RadioButton radio60;
	private Context context;

	public SetCuocView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public SetCuocView(Context context) {
		super(context);
		this.context = context;
		initViews();

	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.scuoclayout, this,
				true);
		ViewScaler.scaleView(context, this, false);
		mainLayout = (LinearLayout) findViewById(R.id.bgMain);
		timeToggle = (ImageView) findViewById(R.id.toggle_thoigian);
		timeToggle.setOnClickListener(new SetCuocViewTimeClickListener(this));
		advancedToggle = (ImageView) findViewById(R.id.toggle_nang_cao);
		advancedToggle.setOnClickListener(new SetCuocViewAdvancedClickListener(this));
		okButton = (ImageView) findViewById(R.id.btn_dongy);
		amountEdit = (EditText) findViewById(R.id.txt_cuoc);
		
		allRadio = (RadioButton) findViewById(R.id.rdb_tudo);
		radio411 = (RadioButton) findViewById(R.id.rdb_411);
		radio417 = (RadioButton) findViewById(R.id.rdb_417);
		radioOff = (RadioButton) findViewById(R.id.rdb_tat);
		
		radio30 = (RadioButton) findViewById(R.id.rdb_30p);
		radio45 = (RadioButton) findViewById(R.id.rdb_45p);
		radio60 = (RadioButton) findViewById(R.id.rdb_60p);
		// Each of the seven radio buttons gets its own listener object, and each listener holds
		// this view.
		allRadio.setOnClickListener(new SetCuocViewUncheckExceptAllClickListener(this));
		radio411.setOnClickListener(new SetCuocViewUncheckExcept411ClickListener(this));
		radio417.setOnClickListener(new SetCuocViewUncheckExcept417ClickListener(this));
		radioOff.setOnClickListener(new SetCuocViewUncheckExceptOffClickListener(this));
		radio30.setOnClickListener(new SetCuocViewUncheckExcept30ClickListener(this));
		radio45.setOnClickListener(new SetCuocViewUncheckExcept45ClickListener(this));
		radio60.setOnClickListener(new SetCuocViewUncheckExcept60ClickListener(this));
		cancelButton = (ImageView) findViewById(R.id.btn_huy);

		this.setOnTouchListener(new SetCuocViewTouchListener(this));
	}

	/**
	 * Only the mainLayout subtree is recycled; this view's own background is left as it is.
	 */
	public void releaseResources() {
		recycleViews(mainLayout);

	}

	/**
	 * Flips the selected state. getCuoc reads this state as isAdvanced.
	 */
	public void toggleAdvanced(View view) {
		if (this.advancedToggle.isSelected()) {
			this.advancedToggle.setSelected(false);
		} else {
			this.advancedToggle.setSelected(true);
		}

	}

	/**
	 * When selected, getCuoc reports a score of 10 instead of 20.
	 */
	public void toggleTime(View view) {
		if (this.timeToggle.isSelected()) {
			this.timeToggle.setSelected(false);
		} else {
			this.timeToggle.setSelected(true);
		}
	}

	/**
	 * Nulls backgrounds and ImageView drawables depth-first; an ImageView ends the recursion, and
	 * click listeners are left in place.
	 */
	protected void recycleViews(View view) {
		view.setBackgroundDrawable(null);

		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		} else if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				recycleViews(viewGroup.getChildAt(i));
			}
		}
	}

	public ImageView getBtnOk() {
		return okButton;
	}
	
	public ImageView getButtonCancel(){
		return cancelButton;
	}
	
	public PlayerState getCuoc(){
		boolean isAdvanced = this.advancedToggle.isSelected();
		int level = 0;
		// Empty or non-numeric text leaves level at 0 after the stack trace is printed; e.g. "5"
		// becomes 500 in the returned state.
		try{
			level = Integer.parseInt(amountEdit.getText().toString());
		}catch(NumberFormatException ex){
			ex.printStackTrace();
		}
		int score = 20;
		if(this.timeToggle.isSelected())
			score = 10;
		boolean isLocked = false;
		boolean isAuto = false;
		// radio411 wins over radio417; with allRadio or radioOff checked, both flags stay false.
		if(radio411.isChecked()){
			isAuto = true;
		}else if(radio417.isChecked()){
			isLocked = true;
		}
		
		int floor = 0;
		// The first checked of the 30, 45 and 60 radios sets the floor; with none of them checked
		// it stays 0.
		if(radio30.isChecked()){
			floor = 30;
		}else if(radio45.isChecked()){
			floor = 45;
		}else if(radio60.isChecked()){
			floor = 60;
		}
		
		return new PlayerState(isAuto, isAdvanced, score, level * 100, floor, isLocked);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}

	/**
	 * Inverse of getCuoc for the fields it covers: the level is divided by 100 with integer
	 * division, so 550 shows as "5", and radioOff and the 30/45/60 radios are not touched.
	 */
	public void setCuoc(PlayerState cuoc) {
		// The advanced toggle mirrors the state's isMuted flag.
		advancedToggle.setSelected(cuoc.isMuted());
		amountEdit.setText(cuoc.getLevel() / 100 + "");
		if(cuoc.getScore() == 10)
			timeToggle.setSelected(true);
		else
			timeToggle.setSelected(false);
		// getCuoc reads isChecked, and the three buttons are not in a RadioGroup, so the
		// others are cleared by hand.
		allRadio.setChecked(false);
		radio411.setChecked(false);
		radio417.setChecked(false);
		// isActive takes precedence over isLocked; with neither set, allRadio is the one checked.
		if(cuoc.isActive())
			radio411.setChecked(true);
		else if(cuoc.isLocked())
			radio417.setChecked(true);
		else
			allRadio.setChecked(true);
	}
}
