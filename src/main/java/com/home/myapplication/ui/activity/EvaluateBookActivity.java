/*
 * Shows a book's cover, finished label, title and average score from a DetailsBean.BookInfoBean
 * passed in the launch intent, and lets the user pick and submit their own score. initView relies
 * on detailsBean, which is read in initLoadBefore, so that hook has to run first. Saving calls
 * ServerApi.getBookScore and shows a loading dialog for the life of the request. On a success code
 * it posts the new whole score on EventBus and closes the screen.
 */
package com.home.myapplication.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.home.myapplication.R;
import com.home.myapplication.api.ServerApi;
import com.home.myapplication.base.BaseActivtiy;
import com.home.myapplication.mode.bean.DetailsBean;
import com.home.myapplication.mode.callback.SimpleResponse;
import com.home.myapplication.ui.dialog.LoadingDialog;
import com.home.myapplication.utils.GlideAppUtil;
import com.home.myapplication.utils.SystemUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：评分界面
 */
public class EvaluateBookActivity extends BaseActivtiy {

    //titleBar
    @BindView(com.hwly.readjh.R.id.title_back)
    TextView titleBack;
    @BindView(com.hwly.readjh.R.id.title_txt)
    TextView titleTxt;
    //封面
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_cover_label)
    TextView tvCoverLabel;
    //书名
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    //星级
    @BindView(R.id.srb_start)
    ScaleRatingBar srbStart;
    @BindView(R.id.tv_score)
    TextView tvScore;
    //点击评分
    @BindView(R.id.srb_start_max)
    ScaleRatingBar srbStartMax;
    @BindView(R.id.tv_start_max_num)
    TextView tvStartMaxNum;

    /**
     * Intent extra key under which the caller must put a Serializable DetailsBean.BookInfoBean.
     * Nothing checks for null, so a missing extra fails once initView reads from it.
     */
    public static final String DETAILSBEAN = "detailsBean";
    private DetailsBean.BookInfoBean detailsBean;
    /**
     * Created in initView. The save request shows it when it subscribes and dismisses it when it
     * ends.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initLoadBefore() {
        detailsBean = (DetailsBean.BookInfoBean) getIntent().getSerializableExtra(DETAILSBEAN);
        SystemUtil.setTextViewLeftDrawable(titleBack, getResources().getDrawable(R.mipmap.titlebar_back));
        titleBack.setText(getString(R.string.title_back));
        titleBack.setTextSize(16);
        titleTxt.setText(R.string.evaluate_tv_title);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        GlideAppUtil.loadImage(this, detailsBean.getImage(), R.mipmap.default_cover, ivCover);
        // A finish_flag of 1 gets the green finished label. Any other value, including 0, gets the
        // blue not-finished label.
        if (detailsBean.getFinish_flag() == 1) {
            tvCoverLabel.setBackgroundColor(ContextCompat.getColor(this, R.color.green_68));
            tvCoverLabel.setText(getString(R.string.wanjie));
        } else {
            tvCoverLabel.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_88));
            tvCoverLabel.setText(getString(R.string.wanjie_no));
        }
        tvBookName.setText(detailsBean.getTitle());
        // The average score is narrowed to float for the bar, while the text keeps the full value,
        // so 4.5 shows as "4.5分".
        srbStart.setRating((float) detailsBean.getAverage_score());
        tvScore.setText(detailsBean.getAverage_score() + "分");
        // The user's current score seeds both the editable bar and its label.
        srbStartMax.setRating(detailsBean.getScore());
        tvStartMaxNum.setText(detailsBean.getScore() + "分");
        // Every change rewrites the label from the float value, so picking 3 stars reads "3.0分".
        srbStartMax.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                tvStartMaxNum.setText(v + "分");
                srbStartMax.setRating(v);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The back arrow and the save button both land here and are told apart by view id.
     */
    @OnClick({com.hwly.readjh.R.id.title_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.hwly.readjh.R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                initEvaluateData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_book;
    }

    private void initEvaluateData() {
        // The rating is truncated to an int before sending, and the event below posts the same
        // whole score. The book id is sent as its decimal string.
        ServerApi.getBookScore("" + detailsBean.getBook_id(), "" + (int) srbStartMax.getRating())
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the request is subscribed. It is closed only in onError
                        // or onComplete.
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // Only code 1 posts the event and closes the screen, but the server
                        // message is toasted for any code. The event is a two-element String array
                        // of a fixed tag and the whole score, so a 4.5 rating posts {"通知评分", "4"}.
                        if (simpleResponse.getCode() == 1) {
                            EventBus.getDefault().post(new String[]{"通知评分", (int) srbStartMax.getRating() + ""});
                            finish();
                        }
                        ToastUtils.showShort(simpleResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and a generic failure toast is shown
                        // instead of a server message.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(R.string.details_toast_fail);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }
}
