/*
 * Scales text sizes, tagged view sizes, margins and padding across a view tree so layouts keep
 * their proportions on screens with other densities and heights. scaleView computes one factor on
 * its first call and keeps it in a static field for every later call. applyScale then walks the
 * tree depth-first, children before their parent. applyScale depends on that factor, and with its
 * initial 0 it would shrink sizes to zero.
 */
package com.dralato.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewScaler
{
    private static float scaleFactor = 0;
    private static float BASE_DPI = 240;
    private static float BASE_HEIGHT = 600;


    /**
     * Converts pixels to dp using densityDpi over 160, so 48 px at 320 dpi gives 24 dp.
     */
    public static float toDp(float in, Context ctx)
    {
        int densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;

        return in / (densityDpi / 160f);
    }

    public static float toDpByDensity(float in, Context ctx)
    {
        int density = ctx.getResources().getDisplayMetrics().densityDpi;

        return in / (density / 160f);
    }

    /**
     * Inverse of toDp, rounded to a whole pixel but returned as a float: 10 dp at 240 dpi gives
     * 15.
     */
    public static float toPixels(float dp, Context ctx)
    {
        float densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;
        float density = densityDpi / 160;
        float pixel = density * dp;
        return Math.round(pixel);
    }

    /**
     * apply scale for view
     *
     * @param ctx
     * @param view
     * @param densityOnly if true => scale by density only, otherwise also by screen height
     */
    public static void scaleView(Context ctx, View view, boolean densityOnly)
    {
        if (ctx == null)
            return;
        // Only the first call sets the factor, and later calls reuse it even when densityOnly
        // differs. At 480 dpi and 1200 px tall, densityOnly gives 240/480 = 0.5. Otherwise the
        // result is 0.5 × 1200/600 = 1.0.
        if (scaleFactor == 0)
        {

            float deviceDpi = ctx.getResources().getDisplayMetrics().densityDpi;
            float deviceHeight = ctx.getResources().getDisplayMetrics().heightPixels;
            if (densityOnly)
            {
                scaleFactor = BASE_DPI / deviceDpi;
            }
            else
            {
                scaleFactor = (BASE_DPI / deviceDpi) * (deviceHeight / BASE_HEIGHT);
            }

        }
        applyScale(view, ctx);

    }



    public static void applyScale(View view, Context ctx)
    {

        if (view instanceof ViewGroup)
        {

            ViewGroup viewGroup = (ViewGroup) view;


            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {

                View v = viewGroup.getChildAt(i);
                applyScale(v, ctx);

            }
        }

        if (view instanceof TextView)
        {
            TextView text = (TextView) view;
            float px = text.getTextSize();
            float pt = toDp(px, ctx);
            // getTextSize is in pixels, so it is converted to dp, scaled and set back in dp units.
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pt * scaleFactor);
        }
        // MATCH_PARENT and WRAP_CONTENT are negative markers, so they are skipped below to keep
        // their meaning.
        if (view.getTag() != null && view.getTag() instanceof String)
        {
            // a tag set in this form means that we want to scale this view
            ViewGroup.LayoutParams lp = view.getLayoutParams();

            if (lp == null)
            {
                // Returning here also skips the margin and padding scaling for this view.
                return;
            }

            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                lp.height = (int) (lp.height * scaleFactor);
            }

            if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                lp.width = (int) (lp.width * scaleFactor);
            }

        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (mlp != null)
            {
                // Compound assignment casts back to int and truncates: a 15 px margin with factor
                // 0.5 becomes 7. Each call multiplies again, so applying twice to one tree
                // compounds the scaling.
                mlp.leftMargin *= scaleFactor;
                mlp.rightMargin *= scaleFactor;
                mlp.topMargin *= scaleFactor;
                mlp.bottomMargin *= scaleFactor;
                view.setLayoutParams(mlp);
                view.setPadding((int) (view.getPaddingLeft() * scaleFactor), (int) (view.getPaddingTop() * scaleFactor), (int) (view.getPaddingRight() * scaleFactor), (int) (view.getPaddingBottom() * scaleFactor));
            }
        }
    }

}
