package com.yd.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yd.common.Global;
import com.yd.common.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a placeholder, then the image loaded from url off the main thread; a failed load keeps the
 * placeholder. Paths not starting with "http" are taken relative to Global.HOST.
 */
public class ImageUtils {
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void setImageUrlDefaultPlaceholder(Context context, ImageView view, String url) {
        load(view, url, R.mipmap.placeholder);
    }

    public static void setHeaderImage(Context context, ImageView view, String url) {
        load(view, url, R.mipmap.default_head);
    }

    private static void load(final ImageView view, final String url, int placeholder) {
        view.setImageResource(placeholder);
        // The view shows only the image of the url it was last given.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url.startsWith("http") ? url : Global.HOST + url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
    }
}
