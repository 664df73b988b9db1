/*
 * Binds product review rows: each row shows the reviewer's avatar, name, date and spec text, a
 * star row, the review text, the seller reply, a follow-up review, two nested image lists and a
 * like button. Data arrives through bindGoodDetail, which pulls the review list out of the goods
 * detail and hands it to setData. The two inner adapters load each image with Glide, size the view
 * to screen width at the image's aspect ratio, and re-encode the bitmap as JPEG before showing it;
 * the sampled variant also decodes at a reduced size. A like tap calls the evaluate service with
 * an EvaluateSupportCallback, which rewrites the row in dataList and refreshes the list.
 */
package com.soltatro.library.evaluate.comment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.recycler.CommonRecyclerAdapter;
import com.ruking.frame.library.utils.RKWindowUtil;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.base.core.dialog.LoadingDialog;
import app.base.core.network.api.service.evaluate.HttpEvaluate;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;
import core.base.app.util.ImageLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class EvaluateListAdapter
        extends CommonRecyclerAdapter<EvaluateAppListBean> {

    /**
     * Image list for follow-up review pictures; each item shows the full re-encoded bitmap without
     * downsampling.
     */
    class ImageAdapter
            extends CommonRecyclerAdapter<FileBean> {

        ImageAdapter(List<FileBean> mData, CommonRecyclerView recyclerView, ViewGroup container, int count, int interval) {
            super(mData, recyclerView, container, count, interval);
        }

        @Override
        protected void bindData(CommonRecyclerAdapter.ViewHolder holder, FileBean data, int poisstion) {
            RKAnimationImageView animationImageView = holder.getView(R.id.good_detail_img);
            // The same default image covers both the loading and the failed state, and asBitmap is
            // needed so onResourceReady receives a Bitmap whose pixel size can be read.
            Glide.with(recyclerView.getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image)).asBitmap().load(data.getObjectUrl())
                    .into(new BitmapImageViewTarget(animationImageView) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            double width = resource.getWidth();
                            double height = resource.getHeight();
                            int screenWidth = RKWindowUtil.getScreenWidth(recyclerView.getContext());
                            // Height keeps the source aspect ratio at full screen width, e.g. a
                            // 1080x720 image on a 1440-pixel screen gives 1440 * 720 / 1080 = 960.
                            double newHeight = screenWidth * height / width;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) newHeight);
                            animationImageView.setLayoutParams(layoutParams);

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();//初始化一个流对象
                            // re-encode as JPEG at quality 60 before display
                            resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                            // The compressed bytes are decoded back into a new bitmap, so the view
                            // shows the quality-60 JPEG rather than the bitmap Glide delivered.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
                            animationImageView.setImageBitmap(bitmap);
                        }

                        // Left empty so the base target does not put Glide's original bitmap into
                        // the view; only the bitmap set in onResourceReady is shown.
                        @Override
                        protected void setResource(@Nullable Bitmap resource) {

                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_commemt_detail_iamge_layout;
        }

        @Override
        protected void onItemClick(int position) {

        }

        @Override
        protected void initView(CommonRecyclerView recyclerView, ViewGroup container) {

        }
    }

    /**
     * Image list for the main review pictures; unlike ImageAdapter, it downsamples while decoding.
     */
    class SampledImageAdapter
            extends CommonRecyclerAdapter<FileBean> {

        SampledImageAdapter(List<FileBean> mData, CommonRecyclerView recyclerView, ViewGroup container, int count, int interval) {
            super(mData, recyclerView, container, count, interval);
        }

        @Override
        protected void bindData(CommonRecyclerAdapter.ViewHolder holder, FileBean data, int poisstion) {
            RKAnimationImageView animationImageView = holder.getView(R.id.good_detail_img);
            Glide.with(recyclerView.getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image)).asBitmap().load(data.getObjectUrl())
                    .into(new BitmapImageViewTarget(animationImageView) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            double width = resource.getWidth();
                            double height = resource.getHeight();
                            int screenWidth = RKWindowUtil.getScreenWidth(recyclerView.getContext());
                            // Same aspect-ratio sizing as ImageAdapter, computed from the
                            // undecoded bitmap, so sampling below changes pixel density but not
                            // the displayed size.
                            double newHeight = screenWidth * height / width;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) newHeight);
                            animationImageView.setLayoutParams(layoutParams);

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();//初始化一个流对象
                            // re-encode as JPEG at quality 60 before display
                            resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // downsample by the ratio of image width to screen width
                            options.inSampleSize = (int) (width / screenWidth);
                            // A 3000-pixel-wide image on a 1080 screen gives a ratio of 2.77,
                            // truncated to 2, so the decoder halves both dimensions; an image
                            // narrower than the screen gives 0, which BitmapFactory treats as 1,
                            // meaning no sampling.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);
                            animationImageView.setImageBitmap(bitmap);
                        }

                        // Empty for the same reason as in ImageAdapter: only the sampled bitmap
                        // reaches the view.
                        @Override
                        protected void setResource(@Nullable Bitmap resource) {

                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_commemt_detail_iamge_layout;
        }

        @Override
        protected void onItemClick(int position) {

        }

        @Override
        protected void initView(CommonRecyclerView recyclerView, ViewGroup container) {

        }
    }

    /**
     * Starts with no data; rows appear only after bindGoodDetail or another setData call.
     */
    public EvaluateListAdapter(CommonRecyclerView recyclerView, ViewGroup container, int count, int interval) {
        super(null, recyclerView, container, count, interval);
        initView(recyclerView, container);
    }


    /**
     * If goods info or its evaluate bean is null, the current rows stay as they are; an evaluate
     * bean with a null list still passes that list to setData.
     */
    public void bindGoodDetail(GoodDetailBean goodDetailBean) {
        GoodsInfoBean goodsInfo = goodDetailBean.getGoodsInfo();
        if (goodsInfo != null) {
            GoodsEvaluateBean goodsEvaluateBean = goodsInfo.getGoodsEvaluate();
            if (goodsEvaluateBean != null) {
                setData(goodsEvaluateBean.getEvaluateAppList());
            }
        }
    }

    /**
     * Runs on every bind of a recycled row, so each view whose visibility or content depends on
     * the item is set on both branches.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(CommonRecyclerAdapter.ViewHolder helper, EvaluateAppListBean item, int posi) {

        RKAnimationImageView comment_head = helper.getView(R.id.comment_head);
        TextView comment_person = helper.getView(R.id.comment_person);
        CommonRecyclerView recyclerView = helper.getView(R.id.comment_bg);
        AutoLinearLayout comment_start_box = helper.getView(R.id.comment_start_box);
        TextView commemtTime = helper.getView(R.id.comment_time1);
        TextView commentDetail = helper.getView(R.id.comment_detail);
        ExpandableTextView commentShow = helper.getView(R.id.comment_show);
        TextView user_comment_show_tv = helper.getView(R.id.user_comment_show_tv);
        TextView comment_click_good_num = helper.getView(R.id.comment_click_good_num);
        AutoLinearLayout back_comment_layout = helper.getView(R.id.back_comment_layout);
        ExpandableTextView back_comment_content = helper.getView(R.id.back_comment_content);
        TextView add_comment = helper.getView(R.id.add_comment);
        ExpandableTextView add_comment_content = helper.getView(R.id.add_comment_content);
        CommonRecyclerView add_comment_bg = helper.getView(R.id.add_comment_bg);
        View topLine = helper.getView(R.id.top_line);
        View topGrayLine = helper.getView(R.id.top_gray_line);
        ImageView clickGoodImg = helper.getView(R.id.click_good_img);
        View line = helper.getView(R.id.bottom_line);

        // Dividers are hidden above the first row and below the last, so they appear only between
        // rows.
        topLine.setVisibility(posi == 0 ? View.GONE : View.VISIBLE);

        line.setVisibility(posi == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        topGrayLine.setVisibility(View.GONE);

        // The seller reply block appears only when the reply text is non-empty.
        if (TextUtils.isEmpty(item.getReplyComment())) {
            back_comment_layout.setVisibility(View.GONE);
        } else {
            back_comment_layout.setVisibility(View.VISIBLE);
            back_comment_content.setContent(item.getReplyComment());
        }

        if (TextUtils.isEmpty(item.getAddToComment())) {
            add_comment_content.setVisibility(View.GONE);
            add_comment.setVisibility(View.GONE);
        } else {
            add_comment_content.setVisibility(View.VISIBLE);
            add_comment_content.setContent(item.getAddToComment());
            add_comment.setVisibility(View.VISIBLE);
        }

        // The label text is set even when the label was just hidden; getTime is shown as a day
        // count, e.g. 3 gives the three-days-later wording, while 0 or less gives the same-day
        // wording.
        if (item.getTime() > 0) {
            add_comment.setText("用户" + item.getTime() + "天后追评");
        } else {
            add_comment.setText("用户当天追评");
        }

        comment_click_good_num.setText(String.valueOf(item.getSupportCount()));

        // Any isSupport value other than 0 shows the liked icon.
        if (item.getIsSupport() == 0) {
            clickGoodImg.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            clickGoodImg.setImageResource(R.mipmap.house_icon_zan_normal2);
        }
        // The listener captures the id, position and support count from this bind; after a
        // successful like the list refreshes, and the rebind captures the new count.
        bindSupportClick(clickGoodImg, item.getId(), posi, item.getSupportCount());
        // Follow-up images use the unsampled ImageAdapter, while main images below use
        // SampledImageAdapter; a new inner adapter is installed on every bind.
        if (CollectionUtil.isEmpty(item.getEvaluateImagesDtoAddToList())) {
            add_comment_bg.setVisibility(View.GONE);
        } else {
            add_comment_bg.setVisibility(View.VISIBLE);
            setImageAdapter(add_comment_bg, item.getEvaluateImagesDtoAddToList());
        }

        ImageLoader.load(comment_head, item.getAvatarUrl(), R.mipmap.img_head3x);
        comment_person.setText(item.getNickname());
        commemtTime.setText(item.getCreateDate());
        commentDetail.setText(item.getSpecsValName());
        // The expandable view is always hidden; the review text goes to the plain TextView, which
        // allows up to 100 lines.
        commentShow.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getEvaluateComment())) {
            user_comment_show_tv.setVisibility(View.VISIBLE);
            user_comment_show_tv.setText(item.getEvaluateComment());
            user_comment_show_tv.setMaxLines(100);
        } else {
            user_comment_show_tv.setVisibility(View.GONE);
        }
        // Reviews with isDefEvaluate equal to 1 show no stars at all.
        if (item.getIsDefEvaluate() == 1) {
            comment_start_box.setVisibility(View.GONE);
        } else {
            comment_start_box.setVisibility(View.VISIBLE);
            // Clearing first keeps recycled rows from piling up stars; the loop then always adds
            // five, e.g. star level 3 gives three filled and two transparent, and any level of 5
            // or more fills all five.
            comment_start_box.removeAllViews();
            // five star slots, filled up to the star level
            for (int j = 0; j < 5; j++) {
                ImageView imageView = new ImageView(this.recyclerView.getContext());
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // LayoutParams margins are in pixels, so the gap is 4 px regardless of screen
                // density.
                layout.rightMargin = 4;
                imageView.setLayoutParams(layout);
                if (j < item.getStarLevel()) {
                    imageView.setImageResource(R.drawable.shigong_icon_star);
                } else {
                    imageView.setImageResource(R.drawable.icon_star_touming);
                }
                comment_start_box.addView(imageView);
            }

        }
        if (CollectionUtil.isEmpty(item.getEvaluateImagesDtoList())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            setSampledImageAdapter(recyclerView, item.getEvaluateImagesDtoList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_comment_layout;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateView() {

    }

    @Override
    protected void initView(CommonRecyclerView recyclerView, ViewGroup container) {

    }

    @Override
    protected void onItemClick(int position) {

    }

    /**
     * Taps that ClickGuard.canClick rejects do nothing; otherwise a loading dialog opens, and the
     * callback dismisses it on both success and failure.
     */
    private void bindSupportClick(final ImageView clickGoodImg, final String evaluateId, final int position, final long supportCount) {
        clickGoodImg.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            LoadingDialog.show(context, R.string.submit);
            HttpEvaluate.addEvaluateSupport(evaluateId, new EvaluateSupportCallback(EvaluateListAdapter.this, position, supportCount));
        });
    }

    /**
     * Each helper wraps the given file list in a new inner adapter and installs the RecyclerView
     * adapter exposed through getAdapter on that nested list.
     */
    private void setImageAdapter(CommonRecyclerView recyclerView, List<FileBean> fileBeanList) {
        recyclerView.setAdapter(new ImageAdapter(fileBeanList, recyclerView, recyclerView, 1, 0).getAdapter());
    }

    private void setSampledImageAdapter(CommonRecyclerView recyclerView, List<FileBean> fileBeanList) {
        recyclerView.setAdapter(new SampledImageAdapter(fileBeanList, recyclerView, recyclerView, 1, 0).getAdapter());
    }
}
