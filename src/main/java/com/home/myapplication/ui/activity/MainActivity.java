/*
 * Hosts the app's four main tabs and checks for app updates. initLoadBefore registers the activity
 * on EventBus and caches the fragment manager. initView restores or creates the tab fragments and
 * wires the bottom bar, and initData asks the server for the current version. Tab switches share
 * the four fragment fields: each switch hides whichever fragments exist, then adds or shows the
 * chosen one. EventBus string-array messages can select a tab or reload the bookshelf, and a newer
 * server version leads through one of two dialogs into a download-and-install flow that keeps the
 * downloaded file in downUrl.
 */
package com.home.myapplication.ui.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.app.App;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.mode.bean.SplashBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.ui.dialog.DialogUpdateApk;
import com.home.myapplication.ui.fragment.AccountFragment;
import com.home.myapplication.ui.fragment.BookShelfFragment;
import com.home.myapplication.ui.fragment.ChoicenessFragment;
import com.home.myapplication.ui.fragment.RankingFragment;
import com.home.myapplication.utils.InstanllApkUtil;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivtiy implements CancelAdapt {
    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottomNavigation;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Cached in initLoadBefore so initView and the tab listener both work through the same
     * manager.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Each tab fragment stays null until its tab is first shown or until it is found by tag after
     * recreation, so hideFragments and the lifecycle callbacks check for null before using it.
     */
    private BookShelfFragment fragment1;//书架
    private ChoicenessFragment fragment2;//精选
    private RankingFragment fragment3;//发现
    private AccountFragment fragment4;//个人页面

    private DialogUpdateApk dialogUpdateApk;
    /**
     * Set only by a successful download; while it is non-null, a later update request installs
     * this file instead of downloading again.
     */
    private File downUrl;//下载完成之后的apk保存的路径

    @Override
    protected void initLoadBefore() {
        // Paired with the unregister in onDestroy; onMessageEvent receives events only while this
        // registration holds.
        EventBus.getDefault().register(this);
        supportFragmentManager = getSupportFragmentManager();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Asks the server for the published version; a newer one than this app offers the update,
     * as a must when the server says so.
     */
    @Override
    protected void initData() {
        ServerApi.getVersion().compose(bindToLife()).subscribe(new Consumer<HttpResponse<SplashBean>>() {
            @Override
            public void accept(HttpResponse<SplashBean> response) throws Exception {
                SplashBean.AppBean appBean = response.getData().getApp();
                // Compares the server's integer version with this install's versionCode: server 12
                // against installed 11 opens a dialog, while 11 or lower opens nothing; a must
                // flag of 1 picks the dialog with no cancel button.
                if (appBean.getVersion() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                    if (appBean.getMust() == 1) {
                        initMustUpdateApp(appBean);
                    } else {
                        initUpdateApp(appBean);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors from the request, and anything thrown in the consumer above such as a failed
            // package lookup, end here and are dropped, so the screen stays as it is.
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }


    @Override
    protected void initView() {
        // A recreated activity gets its fragments back from the manager instead of adding new ones.
        fragment1 = (BookShelfFragment) supportFragmentManager.findFragmentByTag(BookShelfFragment.class.getSimpleName());
        fragment2 = (ChoicenessFragment) supportFragmentManager.findFragmentByTag(ChoicenessFragment.class.getSimpleName());
        fragment3 = (RankingFragment) supportFragmentManager.findFragmentByTag(RankingFragment.class.getSimpleName());
        fragment4 = (AccountFragment) supportFragmentManager.findFragmentByTag(AccountFragment.class.getSimpleName());
        // Only the bookshelf is created up front because it is the first tab; the other three wait
        // for their first selection.
        if (fragment1 == null) {
            fragment1 = BookShelfFragment.newInstance();
            // Tagging with the class's simple name is what lets the findFragmentByTag calls above
            // recover this fragment after the activity is recreated.
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment1, BookShelfFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
        // Marks the first item selected to match the bookshelf fragment added above.
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.enableAnimation(false);//关闭自带动画
        bottomNavigation.enableShiftingMode(false);//关闭位移模式
        bottomNavigation.enableItemShiftingMode(false);//关闭条目位移模式

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Hiding every existing fragment first leaves only the one added or shown below
                // visible, so fragments stay alive and keep their state between switches instead
                // of being replaced.
                hideFragments(transaction);
                switch (menuItem.getItemId()) {
                    case R.id.item_lib:
                        if (fragment2 == null) {
                            fragment2 = ChoicenessFragment.newInstance();
                            transaction.add(R.id.fragment, fragment2, ChoicenessFragment.class.getSimpleName());
                        } else {
                            transaction.show(fragment2);
                        }
                        break;
                    case R.id.item_find:
                        if (fragment3 == null) {
                            fragment3 = RankingFragment.newInstance();
                            transaction.add(R.id.fragment, fragment3, RankingFragment.class.getSimpleName());
                        } else {
                            transaction.show(fragment3);
                        }
                        break;
                    case R.id.item_more:
                        if (fragment4 == null) {
                            fragment4 = AccountFragment.newInstance();
                            transaction.add(R.id.fragment, fragment4, AccountFragment.class.getSimpleName());
                        } else {
                            transaction.show(fragment4);
                        }
                        break;
                    case R.id.item_news:
                        if (fragment1 == null) {
                            fragment1 = BookShelfFragment.newInstance();
                            transaction.add(R.id.fragment, fragment1, BookShelfFragment.class.getSimpleName());
                        } else {
                            transaction.show(fragment1);
                        }
                        break;

                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved; such a commit may be lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
                // Returning true tells the bar to show the tapped item as selected.
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] string) {
        if (string[0].equals("主页Tab选中")) {
            bottomNavigation.setCurrentItem(Integer.parseInt(string[1]));
        } else if (string[0].equals("退出登陆")) {
            if (fragment1 != null) {
                fragment1.initMyBookShelfData();
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this activity, the bookshelf and account fragments, if created, reload
        // their data through initData.
        if (fragment1 != null) {
            fragment1.initData();
        }
        if (fragment4 != null) {
            fragment4.initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key while the bookshelf's bottom action bar is visible only cancels that bar and
        // consumes the event, before the exit check runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment1 != null && fragment1.getLlBtmView().getVisibility() == View.VISIBLE) {
            fragment1.llBtmCancel();
            return true;
        }
        // Exit needs two back presses within 2000 ms. With firstTime at 0, a press at 10000 ms is
        // 10000 ms later, so it shows the toast and stores 10000. A press at 11500 is 1500 ms
        // later, so App.closeAll() runs and the event still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getString(R.string.main_quit), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                App.closeAll();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Time of the last back press that showed the quit toast; the starting value of 0 makes the
     * first press show it.
     */
    private long firstTime = 0;

    /**
     * The null checks are needed because tab fragments are created lazily.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to the destroyed activity and go
        // on delivering messages to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 必须更新
     */
    private void initMustUpdateApp(SplashBean.AppBean appBean) {
        NormalDialog normalDialog = new NormalDialog(MainActivity.this);
        // The server message may hold a backslash followed by n as two plain characters; the
        // replace turns each such pair into a real line break.
        normalDialog.title(getString(R.string.main_dialog_update))//
                .content(appBean.getMsg().replace("\\n", "\n"))//
                .btnNum(1)
                .btnText(getString(R.string.main_dialog_atupdate))//
                .bgColor(ContextCompat.getColor(this, R.color.transparent))
                .titleTextColor(ContextCompat.getColor(this, R.color.black_99))
                .contentTextColor(ContextCompat.getColor(this, R.color.black_99))//
                .btnTextColor(ContextCompat.getColor(this, R.color.black_99), ContextCompat.getColor(this, R.color.blue_88));//
        // With a single button and both cancel paths turned off, the dialog offers no way forward
        // except the download.
        normalDialog.setCancelable(false);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                initUpdateDownApp(appBean.getUrl());
            }
        });
        normalDialog.show();
    }

    /**
     * 可选更新
     */
    private void initUpdateApp(SplashBean.AppBean appBean) {
        MaterialDialog dialog = new MaterialDialog(MainActivity.this);
        dialog.title(getString(R.string.main_dialog_update))
                .content(appBean.getMsg().replace("\\n", "\n"))
                .btnText(getString(R.string.main_dialog_cancel), getString(R.string.main_dialog_tv_update))//
                .bgColor(ContextCompat.getColor(this, R.color.transparent))
                .titleTextColor(ContextCompat.getColor(this, R.color.black_99))
                .contentTextColor(ContextCompat.getColor(this, R.color.black_99))//
                .btnTextColor(ContextCompat.getColor(this, R.color.black_99), ContextCompat.getColor(this, R.color.blue_88));
        // Both ways of closing without a button are off, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The left button only closes the dialog; the right one below starts the download.
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                initUpdateDownApp(appBean.getUrl());
            }
        });
        dialog.show();
    }

    /**
     * 是否是H5更新
     */
    private void initUpdateH5(SplashBean.H5Bean h5) {
    }

    /**
     * 已下载过apk就直接安装，否则先下载再安装
     */
    private void initUpdateDownApp(String url) {
        // downUrl is null until a download succeeds in this activity instance, so the first
        // request downloads and later ones reuse that file.
        if (downUrl == null || TextUtils.isEmpty(downUrl.getAbsolutePath())) {
            if (dialogUpdateApk == null) {
                // The progress dialog is created once and reused by later downloads.
                dialogUpdateApk = new DialogUpdateApk(this);
            }
            //url就是你的更新路径
            dialogUpdateApk.show();
            // FileCallback saves the response under the name cwg.apk; onSuccess keeps the file in
            // downUrl and installs it.
            OkGo.<File>get(url).execute(new FileCallback("cwg.apk") {
                @Override
                public void onSuccess(Response<File> response) {
                    downUrl = response.body();
                    InstanllApkUtil.instanllApk(MainActivity.this, response.body());
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    // fraction runs from 0 to 1 and is scaled to a whole percent by truncation, so
                    // 0.537 becomes 53.
                    int process = (int) (progress.fraction * 100);
                    dialogUpdateApk.setProgress(process);
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    // A failed download leaves downUrl unchanged, so the next request tries the
                    // download again.
                    ToastUtils.showShort(R.string.main_dialog_error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after both success and error, so the progress dialog closes in
                    // either case.
                    dialogUpdateApk.dismiss();
                }
            });
        } else {
            //有apk，直接安装就可以了
            InstanllApkUtil.instanllApk(MainActivity.this, downUrl);
        }


    }
}
