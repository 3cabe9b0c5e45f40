/*
 * Renders one goods card from Tangram cell parameters, using the tj_list_item layout and the same
 * drawing steps as the rank-list adapter. The constructor inflates the layout into this vertical
 * LinearLayout once. On each bind, postBindView fills the poster, the logo-led short title, the
 * net price, the coupon, the fcode amount and the struck-through list price. cellInited routes
 * clicks to the cell. Every lookup goes through rootView, which is this view itself, and the shown
 * or hidden rows are reset on every bind for recycled views.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenbenia.jl.core.base.BaseApplication;
import com.zenbenia.jl.core.glide.ImageLoader;
import com.zenbenia.jl.core.util.AppUtils;
import com.zenbenia.jl.core.util.PriceUtils;
import com.zenbenia.jl.core.util.ScreenConfig;
import com.zenbenia.jl.core.view.IconImageSpan;
import com.zenbenia.jl.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class GoodsItemView extends LinearLayout implements ITangramViewLifeCycle {

    private View rootView;
    /**
     * Kept from the constructor for image loading and resource lookups in postBindView.
     */
    private Context context;

    public GoodsItemView(Context context) {
        this(context, null);
    }

    public GoodsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with this view as root attaches the layout and returns the root, so rootView
        // and this are the same object.
        rootView = LinearLayout.inflate(getContext(), R.layout.tj_list_item, this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        // The icon side is a third of baseUnit, so a baseUnit of 90 gives 30 pixels; the poster
        // height is half the screen width.
        final int textIconSize = ScreenConfig.getInstance().baseUnit / 3;
        int imagePoster = BaseApplication.getScreenWidth() / 2;
        ImageView imageView = rootView.findViewById(R.id.tj_list_img);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imagePoster));

        String image = cell.optStringParam("itempic");
        try {
            ImageLoader.load(context, image, true, true, false, false, imageView);
        } catch (Exception e) {
            // Retry with the URL cut before its "_310x310.jpg" suffix
            ImageLoader.load(context, image.substring(0, image.indexOf("_310x310.jpg")), true, true, false, false, imageView);
        }

        // The "[icon]" placeholder (first 6 chars) is replaced by the tmall logo
        String name = "[icon] " + cell.optStringParam("itemshorttitle");
        SpannableString spannableString = new SpannableString(name);
        Drawable tmallLogoDrawable = context.getResources().getDrawable(R.mipmap.tmall);
        tmallLogoDrawable.setBounds(0, 0, textIconSize, textIconSize);
        spannableString.setSpan(new IconImageSpan(tmallLogoDrawable, ImageSpan.ALIGN_BASELINE), 0, 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) rootView.findViewById(R.id.tj_list_name)).setText(spannableString);


        // Unlike the adapter, the net price is read ready-made from itemendprice rather than
        // worked out from price and coupon.
        float endPrice = (float) cell.optDoubleParam("itemendprice");
        String priceSpan = "券后 ￥" + PriceUtils.format(endPrice);
        Spannable spannable = new SpannableString(priceSpan);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), 0, 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) rootView.findViewById(R.id.tj_list_price)).setText(spannable);

        if ((float)cell.optDoubleParam("couponmoney") <= 0) {
            rootView.findViewById(R.id.tj_list_coupon).setVisibility(View.INVISIBLE);
        } else {
            // The coupon amount is joined as a raw float, so 10 reads "10.0元券", while the adapter
            // formats it through PriceUtils.
            rootView.findViewById(R.id.tj_list_coupon).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.tj_list_coupon)).setText((float)cell.optDoubleParam("couponmoney") + "元券");
        }

        TextView fcodeTextView = rootView.findViewById(R.id.tj_list_fcode);
        // fcode is read as a long, converted by AppUtils.toAmountString and parsed back only to
        // test its sign; zero or less hides the row with GONE.
        float fanliValue = Float.valueOf(AppUtils.toAmountString(cell.optLongParam("fcode")));
        if (fanliValue <= 0) {
            fcodeTextView.setVisibility(View.GONE);
        } else {
            fcodeTextView.setVisibility(View.VISIBLE);
            fcodeTextView.setText(getContext().getResources().getString(R.string.fanli_hint, PriceUtils.format(fanliValue)) + " 元");
        }

        String discountPrice = "原价:" + PriceUtils.format((float) cell.optDoubleParam("itemprice"));
        TextView sptextView = rootView.findViewById(R.id.tj_list_sprice);
        sptextView.setText(discountPrice);
        // setFlags replaces every paint flag, so anti-aliasing is set again beside the
        // strike-through.
        sptextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
