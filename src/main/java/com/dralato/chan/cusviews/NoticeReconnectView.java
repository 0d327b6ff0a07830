/*
 * Shows a hidden message panel with one agree button; callers show and hide it directly. No click
 * listener is attached to the button here: callers reach it with getBtnOk and can replace the
 * stored reference with setBtnOk. refresh keeps a visible panel on top of its siblings. release
 * detaches listeners and drawable callbacks, then unbindView walks the tree clearing drawables and
 * the context.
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

public class NoticeReconnectView extends FrameLayout {
    private TextView messageText;
    private ImageView agreeButton;
    private Context context;

    public NoticeReconnectView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NoticeReconnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.notice_reconnect_layout, this, true);

        ViewScaler.scaleView(context, this, false);

        messageText = (TextView) findViewById(R.id.tv_msg);
        agreeButton = (ImageView) findViewById(R.id.btn_agree);

        // Only the outer touch gets a listener; the agree button is left for the caller to wire.
        setOnTouchListener(new NoticeReconnectTouchListener(this));

        hide();
    }




    public void show()
    {
        setVisibility(VISIBLE);
    }
    public void  hide()
    {
        setVisibility(GONE);
    }
    /**
     * Keeps a shown notice above views added or redrawn since it was shown.
     */
    public void refresh()
    {
        if (getVisibility() == VISIBLE) {
            // bringToFront moves this view to the end of its parent's child order, so it draws
            // above the other children; invalidate then requests a redraw. A hidden panel is left
            // untouched.
            bringToFront();
            invalidate();
        }
    }

    /**
     * Recursive: clears backgrounds, images and group click listeners throughout the tree and
     * nulls context on every call.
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
     * The button handled is whatever setBtnOk stored last, so after a swap the replacement's
     * listener and callback are the ones cleared.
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
