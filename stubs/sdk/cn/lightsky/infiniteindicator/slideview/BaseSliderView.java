/*
 * Stand-in for the infinite-indicator image slider library, which no package registry serves:
 * one slide of InfiniteIndicatorLayout, with only the members the app calls. It shows the image
 * it was given for the empty state at once and replaces it with the image at its URL once that
 * is downloaded.
 */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public abstract class BaseSliderView {
    private final Context mContext;
    private String mUrl;
    private Bitmap mEmptyImage;
    private int mEmptyRes;
    private OnSliderClickListener mOnSliderClickListener;
    private ImageView mView;

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public BaseSliderView showImageForEmpty(Bitmap bitmap) {
        mEmptyImage = bitmap;
        return this;
    }

    public BaseSliderView showImageResForEmpty(int resId) {
        mEmptyRes = resId;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    /** The slide's view: the image, which reports a click to the listener. */
    public View getView() {
        if (mView == null) {
            mView = new ImageView(mContext);
            mView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (mEmptyImage != null) {
                mView.setImageBitmap(mEmptyImage);
            } else if (mEmptyRes != 0) {
                mView.setImageResource(mEmptyRes);
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSliderClickListener != null) {
                        mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                    }
                }
            });
            loadUrl();
        }
        return mView;
    }

    private void loadUrl() {
        if (mUrl == null || !mUrl.startsWith("http")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(mUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                mView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // The empty-state image stays.
                }
            }
        }).start();
    }
}
