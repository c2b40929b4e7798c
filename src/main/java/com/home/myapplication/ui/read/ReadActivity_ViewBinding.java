package com.home.myapplication.ui.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds ReadActivity's views and routes its twelve click targets to onClick. unbind() undoes
 * all of this, and can run only once.
 */
public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    target.pageview = Utils.findRequiredViewAsType(source, R.id.pageview, "field 'pageview'", PageView.class);
    target.tvToolbar = Utils.castView(click(source, R.id.tv_toolbar, "field 'tvToolbar' and "), R.id.tv_toolbar, "field 'tvToolbar'", ImageView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", RelativeLayout.class);
    target.tvBtmMulu = Utils.castView(click(source, R.id.tv_btm_mulu, "field 'tvBtmMulu' and "), R.id.tv_btm_mulu, "field 'tvBtmMulu'", TextView.class);
    target.tvBtmNight = Utils.castView(click(source, R.id.tv_btm_night, "field 'tvBtmNight' and "), R.id.tv_btm_night, "field 'tvBtmNight'", TextView.class);
    target.tvBtmSetting = Utils.castView(click(source, R.id.tv_btm_setting, "field 'tvBtmSetting' and "), R.id.tv_btm_setting, "field 'tvBtmSetting'", TextView.class);
    target.tvBtmBookShelf = Utils.castView(click(source, R.id.tv_btm_bookshelf, "field 'tvBtmBookShelf' and "), R.id.tv_btm_bookshelf, "field 'tvBtmBookShelf'", TextView.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    target.ivAddShelf = Utils.castView(click(source, R.id.iv_add_shelf, "field 'ivAddShelf' and "), R.id.iv_add_shelf, "field 'ivAddShelf'", ImageView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.llSettingSkip = Utils.findRequiredViewAsType(source, R.id.ll_setting_skip, "field 'llSettingSkip'", LinearLayout.class);
    target.tvWordJia = Utils.castView(click(source, R.id.tv_word_jia, "field 'tvWordJia' and "), R.id.tv_word_jia, "field 'tvWordJia'", TextView.class);
    target.tvWordJian = Utils.castView(click(source, R.id.tv_word_jian, "field 'tvWordJian' and "), R.id.tv_word_jian, "field 'tvWordJian'", TextView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.llCatalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
    target.tvSort = Utils.castView(click(source, R.id.tv_sort, "field 'tvSort' and "), R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.flAdChapter = Utils.findRequiredViewAsType(source, R.id.fl_ad_chapter, "field 'flAdChapter'", FrameLayout.class);
    target.rbGundong = Utils.findRequiredViewAsType(source, R.id.rb_gundong, "field 'rbGundong'", RadioButton.class);
    target.rbFangzhen = Utils.findRequiredViewAsType(source, R.id.rb_fangzhen, "field 'rbFangzhen'", RadioButton.class);
    target.rgFanye = Utils.findRequiredViewAsType(source, R.id.rg_fanye, "field 'rgFanye'", RadioGroup.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    // Click-only targets: they have no field.
    click(source, R.id.tv_pre, "");
    click(source, R.id.tv_next, "");
    click(source, R.id.tv_toolbar_tousu, "");
  }

  /**
   * Finds the view, routes its clicks to target.onClick and keeps it so unbind() can remove the
   * listener.
   */
  private View click(View source, int id, String field) {
    View view = Utils.findRequiredView(source, id, field + "method 'onClick'");
    final ReadActivity target = this.target;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickViews.add(view);
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageview = null;
    target.tvToolbar = null;
    target.llToolbar = null;
    target.tvBtmMulu = null;
    target.tvBtmNight = null;
    target.tvBtmSetting = null;
    target.tvBtmBookShelf = null;
    target.llBtm = null;
    target.ivAddShelf = null;
    target.llSetting = null;
    target.llSettingSkip = null;
    target.tvWordJia = null;
    target.tvWordJian = null;
    target.rvBg = null;
    target.llCatalog = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.flAd = null;
    target.flAdChapter = null;
    target.rbGundong = null;
    target.rbFangzhen = null;
    target.rgFanye = null;
    target.viewBg = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
