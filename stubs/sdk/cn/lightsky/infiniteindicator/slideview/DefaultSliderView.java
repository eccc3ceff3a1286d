/*
 * Stand-in for the infinite-indicator image slider library: its plain image slide.
 */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }
}
