/*
 * Shows a ranking table. showRanks sorts the given Group list in place with a RankComparator built
 * on this view, clears the table layout, and adds one BoxRankView per entry in sorted order. It
 * then makes the panel visible. parseRank is a package-visible helper that pulls the second
 * integer out of a string. release clears listeners and drawable callbacks, and through unbindView
 * clears all drawables and the context.
 */
package com.dralato.chan.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralato.chan.R;
import com.dralato.model.Group;
import com.dralato.util.ViewScaler;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListRankView extends FrameLayout {
    private LinearLayout tableLayout;
    private ImageView closeButton;
    private Context context;

    public ListRankView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ListRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    // Returns the second integer found in the text; the first one is parsed and skipped.
    int parseRank( String txt){
    	
    	// The pattern accepts an optional leading minus; a text such as "table 4 rank 12" yields
    	// 4, then 12, and returns 12.
    	Pattern p = Pattern.compile("-?\\d+");
		Matcher m = p.matcher(txt);
		// If the text holds fewer than two numbers, a failed find leaves no match and m.group()
		// throws IllegalStateException. A number outside the int range makes parseInt throw
		// NumberFormatException.
		m.find();
		int table = Integer.parseInt(m.group());
		m.find();
		int rank = Integer.parseInt(m.group());
		return rank;
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank, this, true);

        ViewScaler.scaleView(context, this, false);

        tableLayout = (LinearLayout) findViewById(R.id.llTable);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        closeButton.setOnClickListener(new ListRankClickListener(this));
        setOnTouchListener(new ListRankTouchListener(this));

        // The panel starts hidden; showRanks is what makes it visible.
        hide();
    }

    public void  hide()
    {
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

	public void showRanks(List<Group> ranks) {

		// Sorting happens on the caller's own list, so the caller sees the new order afterwards;
		// the order itself comes from RankComparator.
		Collections.sort(ranks, new RankComparator(this));  
		tableLayout.removeAllViews();
		for (int i = 0; i < ranks.size(); i++) {
			// Each BoxRankView is built with the stored context, which release sets to null, so
			// this must run before release.
			BoxRankView boxTable = new BoxRankView(context, ranks.get(i));
			tableLayout.addView(boxTable);

		} 
		// The panel is shown even for an empty list, which leaves a blank table.
		setVisibility(VISIBLE);
	}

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
