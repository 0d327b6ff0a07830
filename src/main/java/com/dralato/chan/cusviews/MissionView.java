/*
 * Displays a list of Mission entries. showMissions builds a MissionAdapter from the stored
 * context, the items and an AmountListener, installs it on the public list view, and makes the
 * panel visible. The close button and outer touch get listener objects holding this view. release
 * detaches them, clears drawable callbacks, and via unbindView clears drawables across the tree
 * and nulls the context.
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

import com.dralato.adapter.MissionAdapter;
import com.dralato.chan.AmountListener;
import com.dralato.chan.R;
import com.dralato.model.Mission;
import com.dralato.util.ViewScaler;

import java.util.List;

public class MissionView extends FrameLayout {
    public ListView listView;

    private ImageView closeButton;
    private Context context;

    public MissionView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_nhiemvu, this, true);

        ViewScaler.scaleView(context, this, false);

        closeButton = (ImageView) findViewById(R.id.btn_close);
        listView = (ListView) findViewById(R.id.lv_list);
        closeButton.setOnClickListener(new MissionClickListener(this));
        setOnTouchListener(new MissionTouchListener(this));
        // The panel starts hidden; only showMissions with a non-null list shows it.
        hide();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Recursive: clears backgrounds, images and group click listeners for the whole tree, and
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

    public void showMissions(List<Mission> items, final AmountListener listener) {
        // A null list changes nothing, so any earlier adapter and the current visibility stay. An
        // empty but non-null list still shows the panel, with no rows.
        if (items!=null) {
            // The listener is passed straight to the adapter; this class never calls it. The
            // context used here becomes null after release.
            MissionAdapter adapter = new MissionAdapter(context, items, listener);

            listView.setAdapter(adapter);
            setVisibility(VISIBLE);
        }
    }


    /**
     * Listeners and drawable callbacks are cleared before unbindView drops the drawables
     * themselves.
     */
    public void release() {
        if (this != null) {
            setOnClickListener(null);
            if (getBackground() != null) {
                getBackground().setCallback(null);
            }
        }
        if (closeButton != null) {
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
