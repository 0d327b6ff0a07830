/*
 * Runs a two-level notice board: a list of titles, and a content pane that replaces it for one
 * notice. setNotices fills the title list through a NewsAdapter, adds an item click listener that
 * holds both lists, and shows the board. showContent swaps to the content pane with a title and
 * text. goBack steps back one level, from content to list or from list to hidden. release clears
 * listeners and drawable callbacks, then unbindView clears drawables and the context.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dralato.adapter.NewsAdapter;
import com.dralato.chan.R;
import com.dralato.util.ViewScaler;

import java.util.List;

public class NoticeBoardView extends FrameLayout {
    private LinearLayout contentLayout;
    private TextView titleText, noticeText;
    private ImageView closeButton;
    private Context context;
    private ListView titleList;

    public NoticeBoardView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NoticeBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Package-visible. The list and content panes take turns, so the list is hidden while content
     * shows; only goBack returns to the list.
     */
    void showContent(String title, String noticeContent){
        titleList.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        noticeText.setText(noticeContent);
        titleText.setText(title);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.dlg_news_board, this, true);

        ViewScaler.scaleView(context, this, false);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content_news);
        titleText = (TextView) findViewById(R.id.tv_title);
        noticeText = (TextView) findViewById(R.id.txt_notice);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        titleList = (ListView) findViewById(R.id.lv_list_title);
        closeButton.setOnClickListener(new NoticeBoardClickListener(this));
        setOnTouchListener(new NoticeBoardTouchListener(this));


        // The starting state depends on the layout: if the content pane is inflated visible, the
        // title list is shown; otherwise the whole board is hidden.
        goBack();
    }
    private void showList(){
        titleList.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }
    /**
     * The board closes only from the list level. With content showing, one call returns to the
     * list and the board stays visible; a second call hides the board. The content pane is already
     * not visible when the board hides, so the next setNotices opens on the list.
     */
    public void goBack(){
        if(contentLayout.getVisibility() == VISIBLE) {
            showList();
        }
        else setVisibility(GONE);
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

    public void setNotices(List<String> groups, final List<String> items) {
        // Both lists must be non-null and non-empty, otherwise nothing changes and the board keeps
        // its current visibility. Their sizes are not compared with each other; the click listener
        // receives both lists as given.
        if (groups!=null && items!=null && groups.size()>0 && items.size()>0) {
            // The adapter gets only the group titles; the item texts reach the screen only through
            // the click listener and showContent.
            NewsAdapter adapter = new NewsAdapter(context, groups);

            titleList.setAdapter(adapter);

            titleList.setOnItemClickListener(new NoticeBoardItemClickListener(this,items,groups));

            setVisibility(VISIBLE);

        }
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
