/*
 * Stand-in for the ad SDK's banner view (see README): a plain empty view of the ad size that loads
 * nothing.
 * com.google.android.gms.ads.AdView is its long name.
 */
package c.c.b.a.a;

import android.content.Context;
import android.view.View;

public class e_2 extends View {

    private d_2 adSize = d_2.d;

    public e_2(Context context) {
        super(context);
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd. */
    public void a(c_2 request) {
    }
}
