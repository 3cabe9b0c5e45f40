/*
 * Runs the goods list adapter and the Tangram cell views inside a FreeGetActivity. Cells are fed
 * through bind(), and sizes are read against ScreenConfig's screenWidth and baseUnit. Image
 * requests are checked through the tag Glide leaves on the target view, and placeholders through
 * the resource a drawable was created from. Clicks are checked through the taps counter, which is
 * set as each cell's click support.
 */
package com.zenbenia.jl.main.view;

import static android.net.ConnectivityManager.*;
import static android.net.NetworkInfo.DetailedState.CONNECTED;
import static android.view.View.*;
import static com.zenbenia.jl.main.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowNetworkInfo.newInstance;

import android.graphics.*;
import android.graphics.drawable.*;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.alibaba.fastjson.JSON;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.zenbenia.jl.AppTest;
import com.zenbenia.jl.center.FreeGetActivity;
import com.zenbenia.jl.core.base.adapter.BaseVH;
import com.zenbenia.jl.core.bean.SearchBean;
import com.zenbenia.jl.core.util.ScreenConfig;
import com.zenbenia.jl.core.view.*;
import com.zenbenia.jl.main.R;
import com.zenbenia.jl.main.adapter.TjRankListAdapter;
import java.io.*;
import java.net.ServerSocket;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The goods list adapter and the Tangram cell views, as the host drives them. */
public class MainViewsTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and its own
     * taps count.
     */
    FreeGetActivity act = Robolectric.buildActivity(FreeGetActivity.class).setup().get();
    int sw = ScreenConfig.getInstance().screenWidth, unit = ScreenConfig.getInstance().baseUnit, taps;

    <V extends View & ITangramViewLifeCycle> V bind(V v, String json) throws Exception {
        BaseCell cell = new BaseCell(new JSONObject(json));
        cell.clickSupport = x -> taps++;
        v.cellInited(cell);
        // Calls cellInited and then postBindView, so rebinding the same view with another cell
        // goes through both steps again.
        v.postBindView(cell);
        return v;
    }

    String texts(View v) {
        String s = "";
        // Reads name, price, coupon, fcode and sprice in that order, each followed by a bar.
        for (int id : new int[]{tj_list_name, tj_list_price, tj_list_coupon, tj_list_fcode, tj_list_sprice})
            s += ((TextView) v.findViewById(id)).getText() + "|";
        return s;
    }

    String glide(View v) {
        // Glide keeps its request on this tag, and the tag's text includes model=<url>, which is
        // how the tests see which URL was requested.
        return "" + v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    int res(Drawable d) {
        // Robolectric records the resource id a drawable was created from, so placeholders are
        // compared by id.
        return shadowOf(d).getCreatedFromResId();
    }

    String size(View v) {
        return v.getLayoutParams().width + "x" + v.getLayoutParams().height;
    }

    @Test
    public void rankListAdapter() throws Exception {
        var rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        var adapter = new TjRankListAdapter(act, R.layout.tj_list_item, JSON.parseArray("[{white_image:'http://h/w',"
                + " pict_url:'http://h/p0', title:'Tea', zk_final_price:39.9, coupon:10, fcode:250},"
                + " {white_image:'', pict_url:'http://h/p1'}]", SearchBean.class));
        rv.setAdapter(adapter);
        act.setContentView(rv);
        settle();
        var vh = (BaseVH) rv.findViewHolderForAdapterPosition(0);
        View card = vh.itemView, item = card.findViewById(tj_list_item), img = card.findViewById(tj_list_img);
        assertEquals(sw / 2, img.getLayoutParams().height);
        // A non-empty white_image is used in place of pict_url as the image source.
        assertTrue(glide(img).contains("model=http://h/w,"));
        // The price after the coupon is 39.9 - 10 = 29.9, fcode 250 shows as 2.5, and the name
        // starts with a six-character [icon] placeholder that carries the shop icon span.
        assertEquals("[icon] Tea|券后 ￥29.9|10元券|预估返利 2.5 元|原价:39.9|", texts(card));
        var name = (Spanned) ((TextView) card.findViewById(tj_list_name)).getText();
        var icon = name.getSpans(0, 9, IconImageSpan.class)[0];
        assertEquals(0, name.getSpanStart(icon));
        assertEquals(6, name.getSpanEnd(icon));
        assertEquals(R.mipmap.tmall, res(icon.getDrawable()));
        assertTrue(((TextView) card.findViewById(tj_list_sprice)).getPaint().isStrikeThruText());
        var margins = (RelativeLayout.LayoutParams) item.getLayoutParams();
        assertEquals("8 16 8", margins.leftMargin + " " + margins.topMargin + " " + margins.rightMargin);
        assertTrue(item.getBackground() instanceof GradientDrawable && item.getClipToOutline());
        // Rebinding the same holder with item 1 checks the fallbacks: its empty white_image falls
        // back to pict_url, its missing coupon is hidden but keeps its space, and its missing
        // fcode is removed.
        adapter.bindViewHolder(vh, 1);
        assertTrue(glide(img).contains("model=http://h/p1,"));
        assertEquals(INVISIBLE, card.findViewById(tj_list_coupon).getVisibility());
        assertEquals(GONE, card.findViewById(tj_list_fcode).getVisibility());
        // Binding item 0 again shows the coupon, so a reused holder does not keep the last item's
        // visibility.
        adapter.bindViewHolder(vh, 0);
        assertEquals(VISIBLE, card.findViewById(tj_list_coupon).getVisibility());
    }

    @Test
    public void goodsItemView() throws Exception {
        var v = bind(new GoodsItemView(act), "{itempic:'http://h/g', itemshorttitle:'Tea',"
                + " itemendprice:29.9, couponmoney:5, fcode:250, itemprice:39.9}");
        assertTrue(glide(v.findViewById(tj_list_img)).contains("model=http://h/g,"));
        // Unlike the adapter, this view shows itemendprice as given, and couponmoney 5 is
        // formatted as 5.0.
        assertEquals("[icon] Tea|券后 ￥29.9|5.0元券|预估返利 2.5 元|原价:39.9|", texts(v));
        assertTrue(v.performClick() && taps == 1);
        // A couponmoney of 0 hides the coupon but keeps its space; a later 5 shows it again.
        assertEquals(INVISIBLE, bind(v, "{couponmoney:0}").findViewById(tj_list_coupon).getVisibility());
        assertEquals(VISIBLE, bind(v, "{couponmoney:5}").findViewById(tj_list_coupon).getVisibility());
    }

    @Test
    public void imageTextView() throws Exception {
        // A 1x1 red PNG on disk gives a file URL that loads without any network.
        File png = new File("target/icon.bin");
        try (var out = new FileOutputStream(png)) {
            Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        var v = bind(new ImageTextView(act), "{title:'Sign'}");
        assertEquals("Sign", v.getText().toString());
        Drawable icon = v.getCompoundDrawables()[1];
        assertEquals(R.mipmap.ic_sec_a, res(icon));
        assertEquals(new Rect(0, 0, (int) (0.8 * unit), (int) (0.8 * unit)), icon.getBounds());
        bind(v, "{imgUrl:'" + new File("target/none.bin").toURI() + "'}");
        settle();
        // A file that does not exist leaves the default icon in place.
        assertSame(icon, v.getCompoundDrawables()[1]);
        bind(v, "{imgUrl:'" + png.toURI() + "'}");
        waitFor(() -> v.getCompoundDrawables()[1] != icon);
        assertEquals(Color.RED, ((BitmapDrawable) v.getCompoundDrawables()[1]).getBitmap().getPixel(0, 0));
        // The socket never answers on its own, so the first request hangs and the second bind
        // overtakes it.
        try (var slow = new ServerSocket(0)) {
            bind(v, "{imgUrl:'http://127.0.0.1:" + slow.getLocalPort() + "/old'}");
            bind(v, "{imgUrl:'" + png.toURI() + "'}");
            Drawable shown = v.getCompoundDrawables()[1];
            waitFor(() -> v.getCompoundDrawables()[1] != shown);
            try (var late = slow.accept()) {
                // HTTP/1.0 without a length ends the body when the socket closes, so the old
                // answer arrives complete after the newer image is already shown.
                late.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\n\r\n".getBytes());
                late.getOutputStream().write(java.nio.file.Files.readAllBytes(png.toPath()));
            }
            Drawable rebound = v.getCompoundDrawables()[1];
            settle();
            // The late answer for the old URL must not replace the image from the latest bind.
            assertSame(rebound, v.getCompoundDrawables()[1]);
        }
    }

    @Test
    public void imageViews() throws Exception {
        var banner = bind(new BannerImageView(act), "{imgUrl:'http://h/b'}");
        // The banner is half the screen wide and a fifth of it tall; a width of 1080 gives
        // 540x216.
        assertEquals(sw / 2 + "x" + sw / 5, size(banner));
        assertTrue(banner.getController().toString().contains("http://h/b"));
        assertTrue(banner.performClick() && taps == 1);
        var single = bind(new SingleBannerView(act), "{bicon:'http://h/s'}");
        // The single banner is 95% of the screen wide and 2.5 baseUnit tall, with the launcher
        // icon as its placeholder.
        assertEquals((int) (sw * 0.95) + "x" + (int) (unit * 2.5), size(single));
        assertEquals(R.mipmap.ic_launcher, res(single.getDrawable()));
        var image = bind(new SingleImageView(act), "{imgUrl:'http://h/i', widthRatio:0.5, heightRatio:3}");
        // widthRatio scales the screen width and heightRatio multiplies baseUnit, so 0.5 and 3
        // give sw/2 by 3*unit.
        assertEquals(sw / 2 + "x" + 3 * unit, size(image));
        assertEquals(R.mipmap.ic_hq_timg, res(image.getDrawable()));
        assertTrue(glide(image).contains("model=http://h/i,"));
    }

    @Test
    public void singleTextView() throws Exception {
        var v = bind(new SingleTextView(act), "{title:'Hot', style:{textColor:'#FF0000'}}");
        assertEquals("Hot", v.getText().toString());
        assertEquals(Color.RED, v.getCurrentTextColor());
        // A cell without a style falls back to 0xFF333333, so the colour from the previous bind
        // does not carry over.
        assertEquals(0xFF333333, bind(v, "{}").getCurrentTextColor());
    }

    @Test
    public void advContentViewOnlyOnWifi() throws Exception {
        var cm = shadowOf(act.getSystemService(ConnectivityManager.class));
        // Nothing is bound here, so the view checks the active network on its own: on Wi-Fi it
        // adds one child 94% of the screen wide, and on mobile data it adds none.
        cm.setActiveNetworkInfo(newInstance(CONNECTED, TYPE_WIFI, 0, true, true));
        var wifi = new AdvContentView(act);
        waitFor(() -> wifi.getChildCount() == 1);
        assertEquals((int) (0.94 * sw), wifi.getChildAt(0).getLayoutParams().width);
        cm.setActiveNetworkInfo(newInstance(CONNECTED, TYPE_MOBILE, 0, true, true));
        var mobile = new AdvContentView(act);
        settle();
        assertEquals(0, mobile.getChildCount());
    }

    @Test
    public void tabViews() throws Exception {
        var tab = new TabViewPageView(act);
        // Unbinding a DynamicImageTextView with a null cell must not throw.
        bind(new DynamicImageTextView(act), "{}").postUnBindView(null);
        View[] parts = {tab.findViewById(tj_home_tab_view_magic_indicator), tab.findViewById(tj_home_tab_view_pager),
                tab.findViewById(tj_home_tab_scroll_view)};
        int[] ids = {tj_magic_indicator, tj_view_pager, tj_scroll_view};
        // Giving the parts the ids the view binding looks up lets it fill the tab view's three
        // fields.
        for (int i = 0; i < 3; i++) parts[i].setId(ids[i]);
        var binding = new TabViewPageView_ViewBinding(tab, tab);
        assertArrayEquals(parts, new View[]{tab.mIndicator, tab.mViewPager, tab.scrollView});
        binding.unbind();
        // Unbinding clears the three fields, and the binding cannot be unbound twice.
        assertArrayEquals(new View[3], new View[]{tab.mIndicator, tab.mViewPager, tab.scrollView});
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
