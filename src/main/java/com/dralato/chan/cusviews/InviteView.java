/*
 * Builds a hidden invitation panel from a layout. showInvite fills its title, time and bet texts,
 * stores the table number and token, and makes the panel visible. Only the cancel button and the
 * outer touch get listeners here; the OK button is handed out through getBtnOk and can be swapped
 * with setBtnOk. release detaches listeners and drawable callbacks, then walks the whole view tree
 * clearing backgrounds and images and nulling the stored context.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

public class InviteView extends FrameLayout {
    private TextView titleView,timeView,betView;
    private ImageView btnCancel, btnOk;
    private Context context;
    /**
     * Table number written by showInvite or setTableName and read back through getIndexTable.
     */
    private int indexTable;
    /**
     * Token of the most recent showInvite call; each call overwrites it.
     */
    public String inviteToken;

    public InviteView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        // Inflating with attachToRoot true makes this FrameLayout the parent of the layout, so the
        // findViewById calls below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.dialoginvite, this, true);

        ViewScaler.scaleView(context, this, false);

        btnCancel = (ImageView) findViewById(R.id.btn_cancel);
        btnOk = (ImageView) findViewById(R.id.btn_ok);
        titleView = (TextView) findViewById(R.id.tvTitle);
        timeView = (TextView) findViewById(R.id.tvTime);
        betView = (TextView) findViewById(R.id.tvCuoc);
        
        // OK gets no listener here; a caller attaches one through getBtnOk.
        btnCancel.setOnClickListener(new InviteCancelClickListener(this));
        setOnTouchListener(new InviteTouchListener(this));

        // The panel starts hidden and appears only once showInvite sets it VISIBLE.
        hide();
    }
    

    public void  hide()
    {
        setVisibility(GONE);
    }

    /**
     * Recursive: clears the background, and the image of an ImageView, then repeats for every
     * child of a ViewGroup. The context reset runs on every recursive call, so context is null
     * once release finishes.
     */
    protected void unbindView(View view) {

        view.setBackgroundDrawable(null);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);

        if (view instanceof ViewGroup) {

            ViewGroup group = (ViewGroup) view;
            group.setBackgroundDrawable(null);
            group.setOnClickListener(null);

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                unbindView(group.getChildAt(idx));
            }
        }
        context = null;
    }
    /**
     * Values are inserted as passed, with no range check. For example, table 5, cuoc 100 and time
     * 15 put 5, 100 and 15 into the three texts. A later call replaces the token and table stored
     * by an earlier one.
     */
    public void showInvite(String title, int table,int cuoc,int time, String inviteToken)
    {
    	titleView.setText(title+" muốn mời bạn chơi 1 ván tại bàn " + table);
    	timeView.setText("Th\u01a1\u0300i gian: " + time + " giây");
    	betView.setText("Đặt cược: " + cuoc + " quan");
    	this.inviteToken = inviteToken;
    	indexTable = table;
        setVisibility(VISIBLE);
    }
    /**
     * Each drawable's callback is cleared before the drawable is dropped, so it no longer points
     * back at its view. Unlike the sibling views, this one also removes its own top-level
     * background here. The OK button handled is whichever one setBtnOk stored last.
     */
    public void release() {
        if (this != null) {
            setOnClickListener(null);
            if (getBackground() != null) {
                getBackground().setCallback(null);
                setBackgroundDrawable(null);
            }
        }
        if(btnOk != null){
            btnOk.setOnClickListener(null);
            if (btnOk.getBackground() != null) {
                btnOk.getBackground().setCallback(null);
            }
        }
        unbindView(this);
    }
    public ImageView getBtnOk() {
        return btnOk;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
    public int getIndexTable() {
		return indexTable;
	}
    /**
     * Replaces only the stored reference; release clears whichever button is stored.
     */
    public void setBtnOk(ImageView btnOk) {
        this.btnOk = btnOk;
    }
	public void setTableName(int table) {
		this.indexTable = table;
	}
}
