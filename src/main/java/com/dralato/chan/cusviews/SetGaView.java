/*
 * Options panel of four two-way choices, each shown as a pair of radio buttons whose click
 * listeners are separate objects holding this view. getGa encodes the current choices as a
 * four-element list of codes (1 or 2, 3 or 4, 5 or 6, 7 or 8), and setGa decodes such a list back
 * into the buttons. The OK and cancel buttons are only exposed through getters, and
 * releaseResources strips drawables from the main layout.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

public class SetGaView extends LinearLayout{
	private LinearLayout mainLayout;
	private ImageView cancelButton;
	private ImageView okButton;
	
	RadioButton radio1Ga;
	RadioButton radio2Ga;
	RadioButton radioKGa;
	RadioButton radioCoGa;

	RadioButton radioKTom;
	RadioButton radioCoTom;
	RadioButton radioKLeo;
	RadioButton radioCoLeo;
	private Context context;

	public SetGaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public SetGaView(Context context) {
		super(context);
		this.context = context;
		initViews();

	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.sgalayout, this,
				true);
		ViewScaler.scaleView(context, this, false);
		mainLayout = (LinearLayout) findViewById(R.id.bgMain);
		okButton = (ImageView) findViewById(R.id.btn_dongy);
		
		radio1Ga = (RadioButton) findViewById(R.id.rdb_1ga);
		radio1Ga.setOnClickListener(new SetGaViewUncheck2GaClickListener(this));
		
		radio2Ga = (RadioButton) findViewById(R.id.rdb_2ga);
		radio2Ga.setOnClickListener(new SetGaViewUncheck1GaClickListener(this));
		
		radioKGa = (RadioButton) findViewById(R.id.rdb_kga);
		radioKGa.setOnClickListener(new SetGaViewUncheckCoGaClickListener(this));
		
		radioCoGa = (RadioButton) findViewById(R.id.rdb_coga);
		radioCoGa.setOnClickListener(new SetGaViewUncheckKGaClickListener(this));
		
		radioKTom = (RadioButton) findViewById(R.id.rdb_ktom);
		radioCoTom = (RadioButton) findViewById(R.id.rdb_cotom);
		radioKLeo = (RadioButton) findViewById(R.id.rdb_kleo);
		radioCoLeo = (RadioButton) findViewById(R.id.rdb_coleo);
		radioKTom.setOnClickListener(new SetGaViewUncheckCoTomClickListener(this));
		
		radioCoTom.setOnClickListener(new SetGaViewUncheckKTomClickListener(this));
		
		radioKLeo.setOnClickListener(new SetGaViewUncheckCoLeoClickListener(this));
		
		radioCoLeo.setOnClickListener(new SetGaViewUncheckKLeoClickListener(this));
		
		cancelButton = (ImageView) findViewById(R.id.btn_huy);
		
		this.setOnTouchListener(new SetGaViewTouchListener(this));
	}

	/**
	 * Only the mainLayout subtree is recycled; this view's own background is untouched.
	 */
	public void releaseResources() {
		recycleViews(mainLayout);

	}

	/**
	 * Nulls backgrounds and ImageView drawables depth-first; an ImageView ends the recursion, and
	 * click listeners stay attached.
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
	
	/**
	 * Each slot reads only one button of its pair, so a pair with neither checked yields the even
	 * code; e.g. radio1Ga and radioCoTom checked and the other tested buttons unchecked gives [1,
	 * 4, 5, 8].
	 */
	public List<Integer> getGa(){
		List<Integer> gas = new ArrayList<Integer>();
		if(radio1Ga.isChecked())
			gas.add(1);
		else
			gas.add(2);
		
		if(radioKGa.isChecked())
			gas.add(3);
		else
			gas.add(4);
		
		if(radioCoTom.isChecked())
			gas.add(5);
		else
			gas.add(6);
		
		if(radioCoLeo.isChecked())
			gas.add(7);
		else
			gas.add(8);
		return gas;
	}
	
	

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}

	/**
	 * A list whose size is not four is ignored and the buttons keep their state, while a null list
	 * throws from size(). Any code other than the odd one selects the second option, e.g. [1, 3,
	 * 6, 9] checks radio1Ga, radioKGa, radioKTom and radioKLeo.
	 */
	public void setGa(List<Integer> gas) {
		if(gas.size() == 4){
			int gaCountCode = gas.get(0);
			int gaCode = gas.get(1);
			int tomCode = gas.get(2);
			int leoCode = gas.get(3);
			// Both buttons of every pair are set explicitly, so no pair is left with both checked.
			if(gaCountCode == 1){
				radio1Ga.setChecked(true);
				radio2Ga.setChecked(false);
			}else{
				radio1Ga.setChecked(false);
				radio2Ga.setChecked(true);
			}
			
			if(gaCode == 3){
				radioCoGa.setChecked(false);
				radioKGa.setChecked(true);
			}else{
				radioCoGa.setChecked(true);
				radioKGa.setChecked(false);
			}
			
			if(tomCode == 5){
				radioCoTom.setChecked(true);
				radioKTom.setChecked(false);
			}else{
				radioKTom.setChecked(true);
				radioCoTom.setChecked(false);
			}
			
			if(leoCode == 7){
				radioCoLeo.setChecked(true);
				radioKLeo.setChecked(false);
			}else{
				radioKLeo.setChecked(true);
				radioCoLeo.setChecked(false);
			}
			
		}

	}
}
