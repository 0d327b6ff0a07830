/*
 * Bitmap source for an AndEngine texture atlas. The constructor downloads the image once through
 * ImageCache, and a holds out copies of it. The values passed to c and d are the bitmap's width
 * and height, or 0 and 0 when the download returns null.
 */
package com.dralato.util;

import android.content.Context;
import android.graphics.Bitmap;

public class UrlBitmapSource extends org.andengine.opengl.texture.atlas.a.a
        implements org.andengine.opengl.texture.atlas.bitmap.source.d
{
    private int cachedWidth, cachedHeight;

    @Override
    public Bitmap a(Bitmap.Config pBitmapConfig)
    {
        // Returns a mutable copy in the requested config, so changes by callers leave the held
        // bitmap untouched.
        return this.bitmap.copy(pBitmapConfig, true);
    }

    @Override
    public org.andengine.opengl.texture.atlas.bitmap.source.d a()
    {
        return null;
    }

    @Override
    public org.andengine.opengl.texture.atlas.a.b b()
    {
        return this.a();
    }

    public Bitmap bitmap;

    public UrlBitmapSource(Context context, String imageUrl)
    {
        super(0, 0, 0, 0);
        bitmap = ImageCache.downloadBitmap(imageUrl);

        if (bitmap != null)
        {
            cachedHeight = bitmap.getHeight();
            cachedWidth = bitmap.getWidth();

        }

        this.c(cachedWidth);
        this.d(cachedHeight);

    }
}
