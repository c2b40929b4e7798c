/*
 * Shows the account screen: a header that switches between a logged-out and a logged-in layout, a
 * list of menu entries, and buttons for sign-in, membership, recharge and logout. Login state is
 * read from Constant.TOKEN. initData picks the layout from that token and, when logged in, asks
 * the presenter for account data, which arrives in setAccountBody. Logging out here, or a login
 * event arriving over EventBus, re-runs initData so the screen follows the token. List taps and
 * button clicks open other activities or web pages, and send the user to login first where an
 * action needs a token.
 */
package com.home.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.myapplication.R;
import com.home.myapplication.api.URLConstans;
import com.home.myapplication.base.BaseFragment;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.bean.AccountBean;
import com.home.myapplication.mode.contract.AccountContract;
import com.home.myapplication.mode.presenter.AccountPresenter;
import com.home.myapplication.ui.activity.BookRollActivity;
import com.home.myapplication.ui.activity.DealHistoryActivity;
import com.home.myapplication.ui.activity.LanguageCutActivity;
import com.home.myapplication.ui.activity.ReadHistoryActivity;
import com.home.myapplication.ui.activity.ReadSubscriptActivity;
import com.home.myapplication.ui.activity.WebViewActivity;
import com.home.myapplication.ui.adapter.AccountAdapter;
import com.home.myapplication.utils.LongClickUtils;
import com.home.myapplication.utils.SystemUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AccountContract.View so the presenter can hand back account data through
 * setAccountBody.
 */
public class AccountFragment extends BaseFragment<AccountPresenter> implements AccountContract.View {


    @BindView(com.hwly.readjh.R.id.title_sign)
    TextView titleSign;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_vip)
    ImageView ivUserVip;
    @BindView(R.id.tv_user_viptime)
    TextView tvUserVipTime;
    @BindView(R.id.tv_user_vipxf)
    TextView tvUserVipXf;
    @BindView(R.id.tv_readbi_num)
    TextView tvReadBiNum;
    @BindView(R.id.tv_book_num)
    TextView tvBookNum;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.btn_out_login)
    Button btnOutLogin;
    @BindView(com.hwly.readjh.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Menu labels double as routing keys: the item click handler compares the tapped text against
     * the same string resources.
     */
    private String[] mItemArray;
    private List<String> mItemList = new ArrayList<>();
    private AccountAdapter accountAdapter;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView(View view) {
        TCAgent.onEvent(mContext, "user");
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives posts
        // between those two calls.
        EventBus.getDefault().register(this);
        mPresenter = new AccountPresenter();
        // Array order is display order; f4_item8 sits fifth, so a tap at position 4 opens
        // LanguageCutActivity even though its resource number is highest.
        mItemArray = new String[]{getString(R.string.f4_item2), getString(R.string.f4_item3), getString(R.string.f4_item4), getString(R.string.f4_item5), getString(R.string.f4_item8), getString(R.string.f4_item6), getString(R.string.f4_item7)};
        initTitleBar();
        initAccountItem();
        LongClickUtils.setLongClick(new Handler(), ivHead, 4000, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private void initAccountItem() {
        for (int i = 0; i < mItemArray.length; i++) {
            mItemList.add(mItemArray[i]);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        accountAdapter = new AccountAdapter(mItemList);
        recyclerView.setAdapter(accountAdapter);
        // Each item is routed by its label text, not its position, so reordering mItemArray needs
        // no change here, but two items with the same text would both take the first matching
        // branch.
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String tag = accountAdapter.getData().get(position);
                // The first four entries need a token; with an empty token they open login instead
                // of the target screen.
                if (tag.equals(getString(R.string.f4_item2))) {
                    if (TextUtils.isEmpty(Constant.TOKEN)) {
                        startLoginActivity();
                    } else {
                        startActivity(new Intent(mContext, DealHistoryActivity.class));
                    }
                } else if (tag.equals(getString(R.string.f4_item3))) {
                    if (TextUtils.isEmpty(Constant.TOKEN)) {
                        startLoginActivity();
                    } else {
                        startActivity(new Intent(mContext, BookRollActivity.class));
                    }
                } else if (tag.equals(getString(R.string.f4_item4))) {
                    if (TextUtils.isEmpty(Constant.TOKEN)) {
                        startLoginActivity();
                    } else {
                        startActivity(new Intent(mContext, ReadSubscriptActivity.class));
                    }
                } else if (tag.equals(getString(R.string.f4_item5))) {
                    if (TextUtils.isEmpty(Constant.TOKEN)) {
                        startLoginActivity();
                    } else {
                        startActivity(new Intent(mContext, ReadHistoryActivity.class));
                    }
                } else if (tag.equals(getString(R.string.f4_item6))) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, URLConstans.ABOUTUS);
                    startActivity(intent);
                } else if (tag.equals(getString(R.string.f4_item7))) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, URLConstans.COMPLAINTS);
                    startActivity(intent);
                } else if (tag.equals(getString(R.string.f4_item8))) {
                    startActivity(new Intent(mContext, LanguageCutActivity.class));
                }
            }
        });
    }

    private void initTitleBar() {
        viewTitleLine.setVisibility(View.GONE);
        SystemUtil.setTextViewTopDrawable(titleSign, R.mipmap.f2_sign);
        titleSign.setText(getString(R.string.f1_sign));
    }

    /**
     * Called again after login or logout, so both branches set every visibility they touch, and
     * one state never leaves views from the other behind.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            // No request is made when logged out, so the page is marked loaded at once and the
            // counters are reset to 0.
            showSuccess();
            tvNoLogin.setVisibility(View.VISIBLE);
            btnOutLogin.setVisibility(View.GONE);
            rlLogin.setVisibility(View.GONE);
            rlVip.setVisibility(View.GONE);
            tvReadBiNum.setText("0");
            tvBookNum.setText("0");
        } else {
            // The counters are not reset here; they keep their old text until setAccountBody fills
            // them.
            mPresenter.getAccountBody();
            tvNoLogin.setVisibility(View.GONE);
            btnOutLogin.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.VISIBLE);
        }
        // Null check covers a call before initAccountItem has created the adapter.
        if (accountAdapter != null) accountAdapter.notifyDataSetChanged();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates in initData
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] message){
        // Expects at least one element; only the login message triggers a refresh, so the logout
        // message this fragment posts itself is ignored here.
        if(message[0].equals("登录")){
            initData();
        }
    }

    @OnClick({com.hwly.readjh.R.id.title_sign, R.id.tv_no_login, R.id.tv_user_vipxf, R.id.btn_go_recharge, R.id.rl_vip, R.id.btn_out_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.hwly.readjh.R.id.title_sign:  //签到
                TCAgent.onEvent(mContext, "user_sign");
                if(TextUtils.isEmpty(Constant.TOKEN)){
                    startLoginActivity();
                }else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, URLConstans.ACTSIGN);
                    startActivity(intent);
                }
                break;
            case R.id.tv_no_login:  //登陆
                TCAgent.onEvent(mContext, "user_login");
                startLoginActivity();
                break;
            case R.id.tv_user_vipxf:  //会员续费
            // Both the renewal text and the VIP row fall through to the same membership page.
            case R.id.rl_vip:
                TCAgent.onEvent(mContext, "user_vip");
                if(TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                }else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, URLConstans.RECHARGEMEMBER);
                    startActivity(intent);
                }
                break;
            case R.id.btn_go_recharge:  //充值
                TCAgent.onEvent(mContext, "user_recharge");
                // Recharge goes straight to the pay screen with no token check in this fragment.
                startPayActivity();
                break;
            case R.id.btn_out_login:  //退出登录
                // The stored token and the in-memory token are both cleared before initData, so
                // initData takes the logged-out branch.
                SPUtils.getInstance().remove("token");
                Constant.TOKEN = "";
                initData();
                // Posted after the local refresh so other subscribers learn of the logout.
                EventBus.getDefault().post(new String[]{"退出登陆"});
                break;
        }
    }

    @Override
    public void setAccountBody(AccountBean bean) {
        // Concatenating with an empty string turns a numeric value into a String, so setText shows
        // the number instead of treating an int as a string resource id.
        tvUserName.setText(""+bean.getUser().getUser_id());
        if(bean.getUser().isUser_vip()){
            ivUserVip.setVisibility(View.VISIBLE);
            tvUserVipTime.setVisibility(View.VISIBLE);
            tvUserVipXf.setVisibility(View.VISIBLE);
            // The label resource is prefixed to the raw expiry value from the bean.
            tvUserVipTime.setText(getString(R.string.f4_tv_viptime)+bean.getUser().getUser_vip_expired());
        }else {
            ivUserVip.setVisibility(View.GONE);
            tvUserVipTime.setVisibility(View.GONE);
            tvUserVipXf.setVisibility(View.GONE);
        }
        tvReadBiNum.setText(""+bean.getUser().getCoins());
        tvBookNum.setText(""+bean.getUser().getBook_ticket_num());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the menu rows each time the fragment returns to the foreground.
        accountAdapter.notifyDataSetChanged();
    }
}
