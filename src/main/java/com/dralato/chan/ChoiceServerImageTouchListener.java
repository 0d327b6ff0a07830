package com.dralato.chan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dralato.util.ColorFilters;

class ChoiceServerImageTouchListener implements View.OnTouchListener {
    final ChoiceServerActivity activity;
    private final ImageView imageView;
    private final int index;

    ChoiceServerImageTouchListener(ChoiceServerActivity activity, ImageView view, int i) {
        this.activity = activity;
        imageView = view;
        index = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The image is darkened on press and restored
        // on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                imageView.setColorFilter(null);
                // showServerList fires only on release, and it receives the index fixed at
                // construction, which tells the buttons apart.
                activity.showServerList(index);
                break;
        }
        // Returning true consumes ACTION_DOWN, so the ACTION_UP still arrives.
        return true;
    }
}
