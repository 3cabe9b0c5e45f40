/*
 * Connects MyFragment to its header views. The constructor looks up each required view by id and
 * stores it in the fragment's field. It then sends taps on seven of those views to
 * MyFragment.onClick. unbind reverses this, and it may run only once per binding.
 */
package com.zenbenia.jl.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

/**
 * ButterKnife binding of MyFragment to the my_header layout: its fields, and the header taps
 * to onClick; unbind clears them.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value marks a binding that
     * has already been undone.
     */
    private MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once when the id is missing from the layout or the view
        // has another type, so layout and fields must agree.
        target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.my_account_layout, "field 'mAccountLayout'", RelativeLayout.class);
        target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.my_service_layout, "field 'mServiceLayout'", LinearLayout.class);
        target.myCenterLayout = Utils.findRequiredViewAsType(source, R.id.my_center_layout, "field 'myCenterLayout'", LinearLayout.class);
        target.myBgInin = Utils.findRequiredViewAsType(source, R.id.my_bg_inin, "field 'myBgInin'", LinearLayout.class);
        target.mOrderAdd = Utils.findRequiredViewAsType(source, R.id.my_order_add, "field 'mOrderAdd'", TextView.class);
        target.mOrderComing = Utils.findRequiredViewAsType(source, R.id.my_order_coming, "field 'mOrderComing'", TextView.class);
        target.mOrderIn = Utils.findRequiredViewAsType(source, R.id.my_order_in, "field 'mOrderIn'", TextView.class);
        target.mOrderFail = Utils.findRequiredViewAsType(source, R.id.my_order_fail, "field 'mOrderFail'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mPhone'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'mMoney'", TextView.class);
        target.mTixian = Utils.findRequiredViewAsType(source, R.id.my_tixian_btn, "field 'mTixian'", TextView.class);
        target.mServRecycler = Utils.findRequiredViewAsType(source, R.id.my_serv_recycler, "field 'mServRecycler'", RecyclerView.class);
        target.mAdvContent = Utils.findRequiredViewAsType(source, R.id.my_adv_content, "field 'mAdvContent'", RelativeLayout.class);
        target.myRelativeOut = Utils.findRequiredViewAsType(source, R.id.my_relative_out, "field 'myRelativeOut'", RelativeLayout.class);
        target.mHolder = Utils.findRequiredViewAsType(source, R.id.my_holder, "field 'mHolder'", View.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'mBanner'", Banner.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, "field 'mIcon'", ImageView.class);

        // One listener serves all seven views, so MyFragment.onClick must tell them apart by view
        // id. The debouncing drops a tap that arrives before the previous one has been handled,
        // even if it is on a different view.
        View.OnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        target.mIcon.setOnClickListener(onClick);
        target.mPhone.setOnClickListener(onClick);
        target.mTixian.setOnClickListener(onClick);
        target.mOrderAdd.setOnClickListener(onClick);
        target.mOrderComing.setOnClickListener(onClick);
        target.mOrderIn.setOnClickListener(onClick);
        target.mOrderFail.setOnClickListener(onClick);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any cleanup, so a second
        // unbind throws instead of clearing twice. BaseFragment.onDestroyView avoids that by
        // nulling its own unbinder reference.
        MyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Listeners are removed while the fields still point at the views; once the fields are
        // nulled, the views can no longer be reached.
        target.mIcon.setOnClickListener(null);
        target.mPhone.setOnClickListener(null);
        target.mTixian.setOnClickListener(null);
        target.mOrderAdd.setOnClickListener(null);
        target.mOrderComing.setOnClickListener(null);
        target.mOrderIn.setOnClickListener(null);
        target.mOrderFail.setOnClickListener(null);
        // Nulling the fields drops the fragment's hold on the destroyed view tree, so any use of
        // these fields after onDestroyView fails with a NullPointerException.
        target.mAccountLayout = null;
        target.mServiceLayout = null;
        target.myCenterLayout = null;
        target.myBgInin = null;
        target.mOrderAdd = null;
        target.mOrderComing = null;
        target.mOrderIn = null;
        target.mOrderFail = null;
        target.mPhone = null;
        target.mMoney = null;
        target.mTixian = null;
        target.mServRecycler = null;
        target.mAdvContent = null;
        target.myRelativeOut = null;
        target.mHolder = null;
        target.mBanner = null;
        target.mIcon = null;
    }
}
