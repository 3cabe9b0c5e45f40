/*
 * Binds each SearchBean to one product card in a multi-type list. convert sets the card's margins,
 * corner radius and tint, then fills the poster image, a title led by a logo icon, the net price
 * after coupon, the coupon, the fcode amount and the struck-through list price. The coupon and
 * fcode rows are shown or hidden on each call, because the adapter can hand convert a recycled
 * holder. decorateView re-creates the card's params for a RelativeLayout parent and sets its
 * tinted background.
 */
package com.zenbenia.jl.main.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenbenia.jl.core.base.BaseApplication;
import com.zenbenia.jl.core.base.adapter.BaseMultiAdapter;
import com.zenbenia.jl.core.base.adapter.BaseVH;
import com.zenbenia.jl.core.bean.SearchBean;
import com.zenbenia.jl.core.glide.ImageLoader;
import com.zenbenia.jl.core.util.AppUtils;
import com.zenbenia.jl.core.util.PriceUtils;
import com.zenbenia.jl.core.view.IconImageSpan;
import com.zenbenia.jl.main.R;

import java.util.List;

public class TjRankListAdapter extends BaseMultiAdapter<SearchBean> {

    public TjRankListAdapter(Activity context, int layoutId, @Nullable List<SearchBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseVH vh, SearchBean item) {
        // The logo icon is a third of unitSize on each side, so a unitSize of 90 gives a 30 by 30
        // pixel square.
        final int textIconSize = unitSize / 3;

        // Margins here are raw pixels, not dp: 8 on each side and 16 above, at full width and
        // content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 8;
        layoutParams.rightMargin = 8;
        layoutParams.topMargin = 16;
        vh.setLayoutParams(R.id.tj_list_item, layoutParams);
        vh.setRadius(R.id.tj_list_item, 15.0F);
        decorateViewById(R.id.tj_list_item);

        // The poster is half the screen width high and spans the full card width, so a
        // 1080-pixel-wide screen gives a 540-pixel-high image.
        int imagePoster = BaseApplication.getScreenWidth() / 2;
        ImageView imageView = vh.getView(R.id.tj_list_img);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imagePoster));

        String image = item.getWhite_image();
        // The white-background image is used first, and pict_url is the fallback when it is null
        // or empty.
        image = TextUtils.isEmpty(image) ? item.getPict_url() : image;
        ImageLoader.load(getActivity(), image, true, true, false, false, imageView);

        // The "[icon]" placeholder (first 6 chars) is replaced by the tmall logo
        String name = "[icon] " + item.getTitle();
        SpannableString spannableString = new SpannableString(name);
        Drawable tmallLogoDrawable = getActivity().getResources().getDrawable(R.mipmap.tmall);
        tmallLogoDrawable.setBounds(0, 0, textIconSize, textIconSize);
        spannableString.setSpan(new IconImageSpan(tmallLogoDrawable, ImageSpan.ALIGN_BASELINE), 0, 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.setText(R.id.tj_list_name, spannableString);

        // The big figure is the net price that PriceUtils.subtract works out from the final price
        // and the coupon; the final price itself appears struck through at the bottom.
        float endPrice = PriceUtils.subtract(item.getZk_final_price(), item.getCoupon());
        String priceSpan = "券后 ￥" + PriceUtils.format(endPrice);
        // The span covers the first four characters, the label up to and including the currency
        // sign, and shrinks them to 10sp while the amount keeps the view's text size.
        Spannable spannable = new SpannableString(priceSpan);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), 0, 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        vh.setText(R.id.tj_list_price, spannable);

        // A zero or negative coupon hides only the coupon text, and INVISIBLE keeps its space; a
        // positive one shows it again.
        if (item.getCoupon() <= 0) {
            vh.getView(R.id.tj_list_coupon).setVisibility(View.INVISIBLE);
        } else {
            vh.getView(R.id.tj_list_coupon).setVisibility(View.VISIBLE);
            vh.setText(R.id.tj_list_coupon, PriceUtils.format(item.getCoupon()) + "元券");
        }

        TextView fcodeTextView = vh.getView(R.id.tj_list_fcode);
        // fcode is converted by AppUtils.toAmountString and parsed back to a float only to test
        // its sign. Zero or less uses GONE, so unlike the coupon this row gives up its space.
        float fanliValue = Float.valueOf(AppUtils.toAmountString((long) item.getFcode()));
        if (fanliValue <= 0) {
            fcodeTextView.setVisibility(View.GONE);
        } else {
            fcodeTextView.setVisibility(View.VISIBLE);
            fcodeTextView.setText(getContext().getResources().getString(R.string.fanli_hint, PriceUtils.format(fanliValue)) + " 元");
        }

        String discountPrice = "原价:" + PriceUtils.format(item.getZk_final_price());
        // setFlags replaces the paint's whole flag set, which is why anti-aliasing is named again
        // next to the strike-through.
        vh.setText(R.id.tj_list_sprice, discountPrice);
        ((TextView) vh.getView(R.id.tj_list_sprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void decorateView(View view) {

        // The card's parent is a RelativeLayout: its params take that type and keep the card's
        // size and 8/8/16 margins set in convert.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) view.getLayoutParams());
        layoutParams.topMargin = 16;
        view.setLayoutParams(layoutParams);

        // A solid redb fill at alpha 30 of 255, about 12 percent, gives the card a faint tint.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getActivity().getResources().getColor(R.color.redb));
        gradientDrawable.setAlpha(30);
        view.setBackground(gradientDrawable);

    }
}
