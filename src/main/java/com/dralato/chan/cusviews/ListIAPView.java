/*
 * Hosts a hidden list of CashinItem entries. setItems wraps the given list in an IapPackageAdapter
 * built with the stored context and installs it on the public list view. The close button and
 * outer touch get listener objects that receive this view. release drops listeners and drawable
 * callbacks, then unbindView clears drawables across the tree and sets context to null.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.dralato.adapter.IapPackageAdapter;
import com.dralato.chan.R;
import com.dralato.model.CashinItem;
import com.dralato.util.ViewScaler;

import java.util.List;

public class ListIAPView extends FrameLayout {
    /**
     * Public so callers can reach the list directly; no item click listener is set on it here.
     */
    public ListView listView;
    private ImageView closeButton;
    private Context context;

    public ListIAPView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ListIAPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_iap, this, true);

        ViewScaler.scaleView(context, this, false);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        listView = (ListView) findViewById(R.id.lv_list);
        closeButton.setOnClickListener(new ListIAPClickListener(this));
        setOnTouchListener(new ListIAPTouchListener(this));
        // The panel stays hidden until a caller changes its visibility; setItems does not.
        hide();
    }

    public void  hide()
    {
        setVisibility(GONE);
    }

    /**
     * Recursive: clears backgrounds and images, plus group click listeners, down the whole tree,
     * and nulls context on every call.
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
     * Builds a new adapter on each call, so the list is replaced rather than appended to. The
     * panel's visibility is left unchanged.
     */
    public void setItems(List<CashinItem> items)
    {
        // Uses the stored context, which unbindView sets to null, so this must run before release.
        IapPackageAdapter adapter = new IapPackageAdapter(context,items);

        listView.setAdapter(adapter);
    }

    /**
     * The top-level background keeps its drawable here; unbindView below is what clears it.
     */
    public void release() {
        if (this != null) {
            setOnClickListener(null);
            if (getBackground() != null) {
                getBackground().setCallback(null);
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
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
