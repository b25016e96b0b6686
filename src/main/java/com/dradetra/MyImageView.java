package com.dradetra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageView that shows the picture at a URL. The picture is loaded and decoded off the UI
 * thread and shown on it; when the load fails, the view stays as it was.
 */
public class MyImageView extends ImageView
{
    public MyImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setImageURL(final String path)
    {
        //开启子线程加载网络图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    connection.disconnect();
                    if (bitmap == null) {
                        return;
                    }
                    //回到主线程显示图片
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // The view keeps what it showed.
                }
            }
        }).start();
    }
}
