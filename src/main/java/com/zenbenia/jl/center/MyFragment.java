/*
 * Builds the account tab: a header with avatar, phone or login button, points, four order
 * shortcuts, a banner and a grid of service entries, shown as the single item of a nested parent
 * recycler. onCreateView inflates both layouts and binds the header, then calls initPresenters,
 * initViews and initServices in that order, because the view setup reads the presenters and the
 * header list. Login state lives in loggedIn and user: refreshLoginState reads the stored user,
 * then fetchCompanyName and loadUserInfo refresh it from the server, and onActivityResult updates
 * it from screens this fragment launched. Header clicks need a login, while banner and grid clicks
 * open other activities and report click counters.
 */
package com.zenbenia.jl.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenbenia.jl.cmp.CollectActivity;
import com.zenbenia.jl.cmp.ExchangeActivity;
import com.zenbenia.jl.cmp.HistoryActivity;
import com.zenbenia.jl.cmp.HtmlActivity;
import com.zenbenia.jl.cmp.InfoActivity;
import com.zenbenia.jl.cmp.LoginActivity;
import com.zenbenia.jl.cmp.MessageActivity;
import com.zenbenia.jl.cmp.OrderCommitActivity;
import com.zenbenia.jl.cmp.OrderListActivity;
import com.zenbenia.jl.cmp.SchoolActivity;
import com.zenbenia.jl.cmp.SettingActivity;
import com.zenbenia.jl.cmp.ShareActivity;
import com.zenbenia.jl.core.ad.AdCallback;
import com.zenbenia.jl.core.base.BaseActivity;
import com.zenbenia.jl.core.base.BaseFragment;
import com.zenbenia.jl.core.bean.MessageBean;
import com.zenbenia.jl.core.bean.user.UserBean;
import com.zenbenia.jl.core.callback.ListCallback;
import com.zenbenia.jl.core.callback.http.StringCallback;
import com.zenbenia.jl.core.glide.GlideUtils;
import com.zenbenia.jl.core.glide.RoundCornerTransform;
import com.zenbenia.jl.core.presenter.MessagePresenter;
import com.zenbenia.jl.core.presenter.UserPresenter;
import com.zenbenia.jl.core.util.CommonUtils;
import com.zenbenia.jl.core.util.CompanyUtils;
import com.zenbenia.jl.core.util.LaunchUtils;
import com.zenbenia.jl.core.view.adsortbent.BaseRecyclerAdapter;
import com.zenbenia.jl.core.view.adsortbent.ParentRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own banner listener and service grid item listener; onClick handles header widget
 * clicks by view id.
 */
public class MyFragment extends BaseFragment implements OnBannerListener, OnItemClickListener {

    /**
     * Header widgets, filled when onCreateView binds this fragment to the inflated header view;
     * initViews must run after that binding or these are null.
     */
    RelativeLayout mAccountLayout;
    LinearLayout mServiceLayout,myCenterLayout,myBgInin;
    TextView mOrderAdd, mOrderComing, mOrderIn, mOrderFail,mPhone,mMoney,mTixian;
    RecyclerView mServRecycler;
    RelativeLayout mAdvContent,myRelativeOut;
    /**
     * Collapsed to zero height in initViews while keeping full width.
     */
    View mHolder;

    Banner mBanner;

    /**
     * Shared with serviceAdapter, so updateBadge can change an entry in place and only needs to
     * notify the adapter.
     */
    private List<ServiceItem> services = ServiceItem.createList();

    private MyServAdapter serviceAdapter;
    /**
     * Holds the single inflated header, handed to BaseRecyclerAdapter as the parent recycler's
     * content.
     */
    private List<View> headerViews;

    private MessagePresenter messagePresenter;
    private UserPresenter userPresenter;

    /**
     * Written by loadMessageCount or setMessageCount and read only by updateBadge.
     */
    private int messageCount = 0;
    /**
     * loggedIn and user can disagree: onActivityResult sets loggedIn from an extra before, and
     * sometimes without, replacing user, and OnBannerClick checks user while onClick checks
     * loggedIn.
     */
    private boolean loggedIn = false;
    private UserBean user;

    private ParentRecyclerView parentRecycler;
    ImageView mIcon;


    @Override
    protected void initViews() {
        super.initViews();

        mHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // Shared spacing unit; with baseSize 90 it is 30, which the avatar margins and the order
        // card offset both use.
        int margin = baseSize / 3;

        // setting user info
        RelativeLayout.LayoutParams backgroundLP = new RelativeLayout.LayoutParams(
                (int) (baseSize * 1.5),
                (int) (baseSize * 1.5));
        // The avatar is a square of 1.5 baseSize, centred, with one margin above and below.
        backgroundLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        backgroundLP.setMargins(0, margin, 0, margin);
        mIcon.setLayoutParams(backgroundLP);

        GradientDrawable drawable = new GradientDrawable();
        // A radius of 0.75 baseSize is half the avatar side, so the white-stroked background is a
        // circle; with baseSize 90 the side is 135 and the radius 67.
        drawable.setCornerRadius((int) (baseSize * 0.75));
        drawable.setStroke(3, Color.WHITE);
        drawable.setColor(getResources().getColor(R.color.bgcolor));
        mIcon.setBackground(drawable);

        // Starts with the logged-out icon; refreshUserInfo later swaps it according to loggedIn.
        GlideUtils.loadRound(
                getContext(),
                R.mipmap.ic_logout_icon,
                baseSize,
                true,
                true,
                true,
                true,
                mIcon);

        // Default login prompt text, also restored by refreshUserInfo whenever no phone is known.
        mPhone.setText("立即登录/注册");
        RelativeLayout.LayoutParams loLp = new RelativeLayout.LayoutParams(
                (int) (screenWidth * 0.9),
                (int) (screenHeight * 0.22));
        // The card takes 90% of the width and 22% of the height, sits at the parent bottom and is
        // pushed below topOffset plus one baseSize.
        loLp.setMargins(0,topOffset+baseSize,0,0);
        loLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        loLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        myRelativeOut.setLayoutParams(loLp);


        LinearLayout.LayoutParams mPhoneLp=  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        mPhoneLp.setMargins(0, baseSize/3,0,baseSize/4);
        GradientDrawable phoneDrawable = new GradientDrawable();
        phoneDrawable.setColor(Color.parseColor("#E5BA53"));
        // The corner radius of baseSize/3 gives the phone button a rounded pill shape around its
        // wrapped text.
        phoneDrawable.setCornerRadius(baseSize/3);
        mPhone.setLayoutParams(mPhoneLp);
        mPhone.setBackground(phoneDrawable);
        mPhone.setTextColor(Color.WHITE);


        // The LinearLayout WRAP_CONTENT used for the height is the same ViewGroup constant, so
        // both sides wrap content.
        RelativeLayout.LayoutParams mTixianLp=  new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        mTixianLp.setMargins(0, (int)(baseSize*0.5),0,0);
        mTixianLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        
        mTixian.setLayoutParams(mTixianLp);
        mTixian.setGravity(Gravity.CENTER);
        mTixian.setPadding((int)(baseSize*0.4),baseSize/8,(int)(baseSize*0.4),baseSize/8);
        GradientDrawable tixianDrawable = new GradientDrawable();
        tixianDrawable.setColor(Color.parseColor("#5E5E5E"));
        tixianDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);        
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners are rounded and the square right side sits flush with the parent's
        // right edge.
        tixianDrawable.setCornerRadii(new float[]{baseSize/2, baseSize/2, 0, 0, 0, 0, baseSize/2, baseSize/2});
        mTixian.setBackground(tixianDrawable);    





        RelativeLayout.LayoutParams bgInLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Insets the inner background by baseSize/5 on the left, top and right, leaving the bottom
        // flush.
        bgInLayout.setMargins(baseSize/5, baseSize/5, baseSize/5, 0);


        myBgInin.setLayoutParams(bgInLayout);

        // myCenterLayout
        RelativeLayout.LayoutParams centerLayout = new RelativeLayout.LayoutParams(
                (int) (screenWidth * 0.8),
                (int) (screenHeight * 0.12));
        centerLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin clears the avatar block: topOffset + baseSize + two margins + the 1.5
        // baseSize avatar + a third of a margin; with baseSize 90 and topOffset 60 that is 60 + 90
        // + 60 + 135 + 10 = 355.
        centerLayout.setMargins(0, topOffset + baseSize + margin * 2 + (int) (baseSize * 1.5) + margin / 3, 0, 0);
        myCenterLayout.setLayoutParams(centerLayout);
        myCenterLayout.setGravity(Gravity.CENTER);
        GradientDrawable cLayoutDrawable = new GradientDrawable();
        cLayoutDrawable.setColor(getResources().getColor(R.color.white));
        cLayoutDrawable.setCornerRadius(20);

        myCenterLayout.setBackground(cLayoutDrawable);




        // Order icons are 0.8 baseSize square, 72 for baseSize 90, and the service block's top
        // margin reuses half of this.
        int centerIconSize = (int) (baseSize * 0.8);
        setIconDrawable(mOrderAdd, R.mipmap.ic_ord_a, centerIconSize);
        setIconDrawable(mOrderComing, R.mipmap.ic_ord_b, centerIconSize);
        setIconDrawable(mOrderIn, R.mipmap.ic_ord_c, centerIconSize);
        setIconDrawable(mOrderFail, R.mipmap.ic_ord_d, centerIconSize);

        // Banner
        LinearLayout.LayoutParams bannerLayout = new LinearLayout.LayoutParams(
                (int) (screenWidth * 0.9),
                (int) (baseSize * 2.3));
        // The banner takes 90% of the width and 2.3 baseSize of height, centred, with no indicator
        // and a depth page transition.
        bannerLayout.setMargins(0, margin, 0, margin / 2);
        bannerLayout.gravity = Gravity.CENTER_HORIZONTAL;
        mBanner.setLayoutParams(bannerLayout);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setImageLoader(bannerLoader);
        mBanner.setOnBannerListener(this);
        // The indexes here must match the cases in OnBannerClick: 0 needs a logged-in user, 1
        // opens or installs the other app. The list outlives the view, so a recreated view starts
        // it again.
        bannerImages.clear();
        bannerImages.add(0, R.mipmap.ic_freechou_banner);
        bannerImages.add(1, R.mipmap.ic_ninefun_banner);
        mBanner.setImages(bannerImages);
        mBanner.start();

        // Services
        LinearLayout.LayoutParams actionLayout = new LinearLayout.LayoutParams(
                (int) (screenWidth * 0.9),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        actionLayout.setMargins(0, centerIconSize / 2, 0, margin / 2);
        actionLayout.gravity = Gravity.CENTER_HORIZONTAL;
        mServiceLayout.setLayoutParams(actionLayout);
        // The parent recycler's only adapter content is the header list built in onCreateView,
        // stacked linearly with a 10 item gap.
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(headerViews);
        baseRecyclerAdapter.setItemGap(10);
        parentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        parentRecycler.setAdapter(baseRecyclerAdapter);
        parentRecycler.setEnableConflict(true);
        parentRecycler.setEnableParentChain(false);
        parentRecycler.setEnableChildChain(true);

        // Both calls need the presenters, which onCreateView creates before calling initViews.
        loadMessageCount();
        refreshLoginState();
    }

    /**
     * Any exception from a launch is printed and swallowed so a failed banner action does not
     * crash the tab.
     */
    @Override
    public void OnBannerClick(final int position) {
        try {
            switch (position) {
                case 0:
                    // Checks user rather than loggedIn, so a user object left from an earlier
                    // state still passes; without one a toast asks the user to log in.
                    if (user == null) {
                        CommonUtils.showToast("请先登录");
                        break;
                    }
                    startActivity(new Intent(getContext(), FreeGetActivity.class));
                    break;
                case 1:
                    // Either branch reports the same event code 2, whether the other app is opened
                    // or the market page is shown.
                    if (CommonUtils.isAppInstalled(getContext(), "com.ninefun.yhg")) {
                        CommonUtils.showToast("正在打开淘淘集");
                        LaunchUtils.openApp(getActivity(), "com.ninefun.yhg", "");
                        com.zenbenia.jl.core.stat.EventReporter.report(getActivity(), 2);
                    } else {
                        CommonUtils.showToast("正在跳转应用市场");
                        CommonUtils.openMarket(getContext(), "淘淘集", "com.ninefun.yhg");
                        com.zenbenia.jl.core.stat.EventReporter.report(getActivity(), 2);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every click is redirected to login while loggedIn is false; once logged in the avatar is
     * disabled by refreshUserInfo, and avatar or phone clicks only count code 0.
     */
    public void onClick(View view) {
        if (!loggedIn) {
            goToLogin();
            return;
        }
        int id = view.getId();
        if (id == R.id.my_icon || id == R.id.my_phone) {
            com.zenbenia.jl.core.stat.ClickCounter.count(0);
        } else if (id == R.id.my_tixian_btn) {          
            startActivity(new Intent(getActivity(), ExchangeActivity.class));
        }else if (id == R.id.my_order_add) {
            startActivity(new Intent(getActivity(), OrderCommitActivity.class));
        } else if (id == R.id.my_order_coming) {
            // Pending, in-progress and failed tiles map to list types 1, 2 and 3 passed to
            // openOrderList.
            openOrderList(1);
        } else if (id == R.id.my_order_in) {
            openOrderList(2);
        } else if (id == R.id.my_order_fail) {
            openOrderList(3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root layout only hosts the parent recycler; the header is inflated with no parent so
        // it is not attached here but added through the recycler adapter.
        View myView = inflater.inflate(R.layout.fg_my, container, false);
        parentRecycler = (ParentRecyclerView) findView(myView, R.id.my_parent_recycler);
        View headerView = inflater.inflate(getLayoutId(), null);
        // The binder is kept in the inherited unbinder field so the base class can release it.
        unbinder = ButterKnife.bind(this, headerView);
        headerViews = new ArrayList<>();
        headerViews.add(headerView);
        initPresenters();
        initViews();
        initServices();
        return myView;
    }

    /**
     * Presenters are released when the fragment itself is destroyed, not when its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messagePresenter != null) {
            messagePresenter.destroy();
        }
        if (userPresenter != null) {
            userPresenter.destroy();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Intent intent;
        int clickCode = -1;
        // Positions follow the order of ServiceItem.createList(). The counter code clickCode is a
        // separate numbering, not the position. Settings (position 5) is never counted. Reordering
        // the list means remapping both.
        switch (position) {
            case 0:
                clickCode = 1;
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
            case 1:
                clickCode = 2;
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case 2:
                clickCode = 3;
                startActivityForResult(new Intent(getActivity(), MessageActivity.class), 3000);
                break;
            case 4:
                clickCode = 6;
                startActivity(new Intent(getActivity(), InfoActivity.class));
                break;
            case 6:
                clickCode = 4;
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case 5:
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 3003);
                break;
            case 7:
                clickCode = 5;
                startActivity(new Intent(getContext(), SchoolActivity.class));
                break;
            case 3:
                clickCode = 7;
                intent = new Intent(getActivity(), HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("link", "file:////android_asset/private.html");
                startActivity(intent);
                break;
        }
        // Only positive codes are reported, so Settings and any position outside 0 to 7 keep the
        // default -1 and go uncounted.
        if (clickCode > 0) {
            com.zenbenia.jl.core.stat.ClickCounter.count(clickCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_header;
    }

    /**
     * The grid shows four entries per row with nested scrolling off, leaving scrolling to the
     * parent recycler; the advert load starts once the grid is set up.
     */
    @Override
    protected void initServices() {
        super.initServices();
        serviceAdapter = new MyServAdapter(R.layout.my_serv_item, services);
        serviceAdapter.setAnimationFirstOnly(true);
        serviceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        serviceAdapter.setHeaderWithEmptyEnable(false);
        serviceAdapter.setOnItemClickListener(this);
        mServRecycler.setLayoutManager(
                new GridLayoutManager(
                        getContext(),
                        4));
        mServRecycler.setHasFixedSize(true);
        mServRecycler.setNestedScrollingEnabled(false);
        mServRecycler.setAdapter(serviceAdapter);

        loadAdvert();
    }

    @Override
    protected void initPresenters() {
        super.initPresenters();
        messagePresenter = new MessagePresenter();
        userPresenter = new UserPresenter();
    }

    /**
     * page is sent as the type extra; onClick passes 1, 2 or 3.
     */
    private void openOrderList(int page) {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("type", page);
        startActivity(intent);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is first sized to size by
     * size and then placed above the text.
     */
    private void setIconDrawable(TextView view, int res, int size) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, drawable, null, null);
        view.setCompoundDrawablePadding(15);
    }

    /**
     * On error the fragment shows a logged-out state and clears the stored user if one was loaded;
     * on success it builds a fresh UserBean from the response fields, shows it and saves it.
     */
    private void loadUserInfo(final String pid, final String utoken, final String cname) {
        com.zenbenia.jl.core.api.UserApi.getUserInfo(pid, utoken, cname, new StringCallback() {
            @Override
            public void onError(int code, Exception e) {
                try {
                    loggedIn = false;
                    refreshUserInfo();
                    if (user != null) {
                        userPresenter.clearUser();
                    }
                } catch (Exception ex) {
                    // Ignore
                }
            }

            @Override
            public void onSuccess(String result) {
                synchronized (this) {
                    // An empty or unparsable response returns early and leaves loggedIn and user
                    // as they were.
                    if (TextUtils.isEmpty(result)) return;
                    final JSONObject object = JSON.parseObject(result);
                    if (object == null) return;
                    loggedIn = true;
                    UserBean ub = new UserBean();
                    ub.setPid(object.getString("pid"));
                    ub.setUtoken(object.getString("utoken"));
                    ub.setPhone(object.getString("phone"));
                    ub.setWechat(object.getString("wechat"));
                    ub.setZwechat(object.getString("zwechat"));
                    ub.setPoints(object.getLong("points"));

                    user = ub;
                    refreshUserInfo();
                    if (userPresenter != null) {
                        userPresenter.saveUser(ub);
                    }
                }
            }
        });
    }

    private void fetchCompanyName() {
        // pid and utoken are captured before the request, so the user lookup uses the values from
        // when it started; user must be non-null, which refreshLoginState checks before calling
        // this.
        final String pid = user.getPid(), utoken = user.getUtoken();
        CompanyUtils.requestCompany(new StringCallback() {
            @Override
            public void onError(int code, Exception e) {
                // A failed company request still loads the user, with the literal company name
                // none.
                loadUserInfo(pid, utoken, "none");
            }

            @Override
            public void onResult(String result) {
                // An empty response loads the user with an empty company name instead.
                String cname = "";
                if (!TextUtils.isEmpty(result)) {
                    JSONObject json = JSON.parseObject(result);
                    cname = json.getString("cname");
                }
                loadUserInfo(pid, utoken, cname);
            }
        });
    }
    /**
     * Reads the stored user and shows it at once; a missing phone, pid or utoken counts as logged
     * out and drops the in-memory user without clearing the stored one, and only a complete user
     * triggers the server refresh.
     */
    private void refreshLoginState() {

        user = userPresenter.getUser();
        if (user == null) {
            loggedIn = false;
            refreshUserInfo();
            return;
        }
        if (TextUtils.isEmpty(user.getPhone())
                || TextUtils.isEmpty(user.getPid())
                || TextUtils.isEmpty(user.getUtoken())) {
            loggedIn = false;
            user = null;
            refreshUserInfo();
            return;
        }
        loggedIn = true;
        refreshUserInfo();
        fetchCompanyName();
    }

    /**
     * Adverts load only when the ad flag equals 1; any other value leaves the advert area empty.
     */
    private void loadAdvert() {
        int adFlag = CommonUtils.getAdFlag(getContext());
        if (adFlag != 1) {
            return;
        }
        com.zenbenia.jl.core.ad.AdManager.get(getActivity()).loadBanner(0, 1, screenWidth, new AdCallback() {
            @Override
            public void onLoaded(View view) {
                // The loaded view replaces whatever the container held, and a close empties it
                // again.
                if (mAdvContent != null) {
                    mAdvContent.removeAllViews();
                    mAdvContent.addView(view);
                }
                if (parentRecycler != null) {
                    parentRecycler.smoothScrollToPosition(screenHeight);
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                if (mAdvContent != null) {
                    mAdvContent.removeAllViews();
                }
            }
        });
    }
    /**
     * The count becomes the list size, or 0 for a null or empty list; on error the previous count
     * is kept but still pushed through updateBadge.
     */
    private void loadMessageCount() {
        messagePresenter.loadMessages(new ListCallback<MessageBean>() {
            @Override
            public void onSuccess(List<MessageBean> list) {
                if (list != null && list.size() > 0) {
                    messageCount = list.size();
                } else {
                    messageCount = 0;
                }
                updateBadge();
            }

            @Override
            public void onError(Throwable t) {
                updateBadge();
            }
        });
    }
    /**
     * The result is handled in onActivityResult, which branches on result codes rather than on
     * this request code.
     */
    private void goToLogin() {
        startActivityForResult(
                new Intent(getActivity(), LoginActivity.class),
                3001);
    }

    /**
     * Safe to call before full attachment: the icon loads only with a context and the icon and
     * phone views are null-checked; the avatar is clickable only while logged out.
     */
    private void refreshUserInfo() {
        if (getContext() != null) {
            GlideUtils.loadRound(
                    getContext(),
                    loggedIn ? R.mipmap.ic_login_icon : R.mipmap.ic_logout_icon,
                    baseSize,
                    true,
                    true,
                    true,
                    true,
                    mIcon);
        }
        if (mIcon != null) {
            mIcon.setEnabled(!loggedIn);
        }
        String phone = user != null ? user.getPhone() : "";
        if (mPhone != null && !TextUtils.isEmpty(phone)) {
            mPhone.setText(phone);
        } else if (mPhone != null) {
            mPhone.setText("立即登录/注册");
        }

        // Points show only when logged in and non-zero; 0 or a logged-out state prints 0.0,
        // anything else goes through CommonUtils.formatPoints.
        long points = user != null ? user.getPoints() : 0;
        if (!loggedIn) points = 0;

        if (points == 0) {
            mMoney.setText("0.0");
        } else {
            mMoney.setText(CommonUtils.formatPoints(user.getPoints()));
        }
    }
    /**
     * Branches on resultCode only, so the same codes behave alike whichever screen returned them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 456) {
            boolean checked = data.getBooleanExtra("checked", false);
            if (checked) {

            }
            return;
        }
        // Codes 789 and 890 carry a state flag and a serialized user; a false state sets loggedIn
        // to false and returns with user untouched.
        if (resultCode == 789 || resultCode == 890) {
            if (data == null) return;
            loggedIn = data.getBooleanExtra("state", false);
            if (!loggedIn) {
                return;
            }
            String bean = data.getStringExtra("bean");
            if (TextUtils.isEmpty(bean)) return;

            // A user parsed from the extra replaces the current one for display but is not saved
            // through the presenter here.
            UserBean ub = JSON.parseObject(bean, UserBean.class);
            if (ub == null) return;

            this.user = ub;
            refreshUserInfo();
            return;
        }

        // Only codes 900 and 999 go on; anything else is ignored.
        if (resultCode != 900 && resultCode != 999) {
            return;
        }

        if (data == null) return;

        boolean state = data.getBooleanExtra("state", false);
        boolean logout = data.getBooleanExtra("logout", false);
        // A changed state or a logout reloads from the stored user via refreshLoginState, while a
        // login request opens the login screen.
        if (state || logout) {
            refreshLoginState();
            return;
        }
        boolean login = data.getBooleanExtra("login", false);
        if (login) {
            goToLogin();
            return;
        }
    }
    /**
     * Only stores the count; the badge and the hosting activity see it on the next updateBadge.
     */
    public void setMessageCount(int mCount) {
        messageCount = mCount;
    }

    /**
     * Index 2 is the message entry, the same position onItemClick opens MessageActivity for, and
     * the badge is set only for a positive count.
     */
    private void updateBadge() {
        if (messageCount > 0) {
            services.get(2).setBadge(true);
            serviceAdapter.notifyDataSetChanged();
        }
        try {
            ((BaseActivity) getActivity()).setMessageCount(messageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource ids, in the order OnBannerClick expects; initViews clears and refills them for each
     * new view.
     */
    private List<Integer> bannerImages=new ArrayList<>();
    private ImageLoader bannerLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object path, ImageView ig) {
            // Each banner path is an Integer resource id from bannerImages, loaded as a bitmap
            // with no memory cache, full disk caching, centre crop and 20-unit rounded corners.
            int res = (int) path;
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).centerCrop()
                    .transform(new RoundCornerTransform(context, 20.0F));

            com.bumptech.glide.Glide.with(context).asBitmap().load(res).apply(options).into(ig);
        }
    };

}
