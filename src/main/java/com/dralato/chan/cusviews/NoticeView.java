/*
 * Shows a hidden message dialog with close, cancel and agree buttons. showMessage sets the text
 * and reveals the panel without touching the buttons, so the visible set is whatever earlier calls
 * left. hide always re-hides cancel, showCancelButton and hideCancelButton toggle it, and
 * hideCloseButton removes close until resetButtons runs. Close and cancel get listener objects
 * holding this view; agree gets none here and is reached through getBtnOk. release clears
 * listeners and callbacks for agree and close, then unbindView clears drawables and the context.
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

public class NoticeView extends FrameLayout {
    private TextView messageText;
    private ImageView closeButton,cancelButton;
    private ImageView agreeButton;
    private Context context;

    public NoticeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.notice_layout, this, true);

        ViewScaler.scaleView(context, this, false);

        messageText = (TextView) findViewById(R.id.tv_msg);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        agreeButton = (ImageView) findViewById(R.id.btn_agree);
        cancelButton = (ImageView) findViewById(R.id.btn_huy_bo);
        // Close and cancel get separate listener classes, so the two buttons can react
        // differently.
        closeButton.setOnClickListener(new NoticeViewClickListener(this));
        cancelButton.setOnClickListener(new NoticeViewDismissClickListener(this));
        setOnTouchListener(new NoticeViewTouchListener(this));

        // The dialog starts hidden with cancel GONE; close and agree keep whatever visibility the
        // layout gives them.
        hide();
    }




    /**
     * Hiding always resets cancel to GONE, so a dialog that needs cancel must call
     * showCancelButton again after each hide. Close's visibility survives hide.
     */
    public void  hide()
    {
        cancelButton.setVisibility(GONE);
        setVisibility(GONE);
    }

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
     * Button visibility is not reset here. For example, hideCloseButton, then hide, then
     * showMessage shows the message without close, because only resetButtons brings close back.
     */
    public void showMessage(String message)
    {
        messageText.setText(message);

        setVisibility(VISIBLE);

    }
    public void showCancelButton(){
        cancelButton.setVisibility(VISIBLE);
    }
    public void hideCancelButton(){
        cancelButton.setVisibility(GONE);
    }
    /**
     * Puts the buttons back as initViews leaves them: close shown, cancel hidden.
     */
    public void resetButtons(){
        closeButton.setVisibility(VISIBLE);
        cancelButton.setVisibility(GONE);
    }
    /**
     * Only resetButtons makes closeButton visible again afterwards.
     */
    public void hideCloseButton(){
        closeButton.setVisibility(GONE);
    }
    /**
     * Agree and close lose their click listeners here; cancel is reached only through the tree
     * walk in unbindView, which clears its drawables.
     */
    public void release() {
        if (this != null) {
            setOnClickListener(null);
            if (getBackground() != null) {
                getBackground().setCallback(null);
            }
        }
        if(agreeButton != null){
            agreeButton.setOnClickListener(null);
            if (agreeButton.getBackground() != null) {
                agreeButton.getBackground().setCallback(null);
            }
        }
        if(closeButton != null){
            closeButton.setOnClickListener(null);
            if (closeButton.getBackground() != null) {
                closeButton.getBackground().setCallback(null);
            }
        }
        unbindView(this);
    }
    public ImageView getBtnOk() {
        return agreeButton;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
    public void setBtnOk(ImageView btnOk) {
        this.agreeButton = btnOk;
    }

}
