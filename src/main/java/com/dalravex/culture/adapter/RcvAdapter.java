/*
 * Builds a home feed RecyclerView from one WenMaiBean response. Positions 0 to 4 are fixed header
 * rows: an auto-playing image banner, four shortcut tiles, a cultural activity block, a boutique
 * block and a fifth header that binding leaves untouched. Every later position shows one
 * commodity. The adapter itself handles banner and view clicks, and each click opens
 * WebViewActivity with a title and a URL: either a fixed address, the clicked view's tag set
 * during binding, or an address built from a commodity's data id. startBanner and stopBanner act
 * on whichever banner was bound last.
 */
package com.dalravex.culture.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.vondear.rxtools.RxActivityTool;
import com.dalravex.culture.R;
import com.dalravex.culture.activity.WebViewActivity;
import com.dalravex.culture.bean.WenMaiBean;
import com.dalravex.culture.holder.Head0Holder;
import com.dalravex.culture.holder.Head1Holder;
import com.dalravex.culture.holder.Head2Holder;
import com.dalravex.culture.holder.Head3Holder;
import com.dalravex.culture.holder.Head4Holder;
import com.dalravex.culture.holder.NormalHolder;
import com.dalravex.culture.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnBannerListener, View.OnClickListener {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; 200 keeps the commodity type apart from the header codes 0 to 4.
     */
    private int HEAD0 = 0;
    private int HEAD1 = 1;
    private int HEAD2 = 2;
    private int HEAD3 = 3;
    private int HEAD4 = 4;
    private int NORMAL = 200;

    // Number of header rows shown before the commodity items
    private int HEADER_COUNT = 5;

    private final List<WenMaiBean.ResultBean.ImgsListBean> mImgsList;
    private List<WenMaiBean.ResultBean.CommodityListBean> mCommodityList;
    private final List<WenMaiBean.ResultBean.BoutiqueListBean> mBoutiqueList;
    private final List<WenMaiBean.ResultBean.CulturalActivityBean> mCulturalActivity;
    private final ArrayList<String> mBannerImages;

    private Activity mActivity;

    /**
     * Reassigned each time position 0 is bound, so it refers only to the most recently bound
     * banner, and stays null until the first bind.
     */
    private Banner mBanner;
    private WenMaiBean bean;

    /**
     * Reads all lists from bean.getResult() once; the bean and its result must be non-null, and
     * the image list must be non-null because it is iterated here.
     */
    public RcvAdapter(WenMaiBean bean,Activity activity) {
        this.bean = bean;

        WenMaiBean.ResultBean resultBean = this.bean.getResult();

        mImgsList = resultBean.getImgsList();
        Map<String, String> imgId = new HashMap<>();

        mCommodityList = resultBean.getCommodityList();
        mBoutiqueList = resultBean.getBoutiqueList();
        mCulturalActivity = resultBean.getCulturalActivity();

        mBannerImages = new ArrayList<>();
         // Copies each image URL in list order, keeping duplicates, so there is one banner page
         // per entry.
         for (int i = 0; i < mImgsList.size(); i++) {
             WenMaiBean.ResultBean.ImgsListBean imgsListBean = mImgsList.get(i);
             String img = imgsListBean.getImg();
             String data = imgsListBean.getData();

             mBannerImages.add(img);
             imgId.put(img,data);
        }

        mActivity = activity;
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent; a type outside
     * the six codes returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD0) {
            View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_head0, parent, false);
            holder = new Head0Holder(view0);
        } else if (viewType == HEAD1) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_head1, parent, false);
            holder = new Head1Holder(view1);
        } else if (viewType == HEAD2) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_head2, parent, false);
            holder = new Head2Holder(view2);
        } else if (viewType == HEAD3) {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_head3, parent, false);
            holder = new Head3Holder(view3);
        } else if (viewType == HEAD4) {
            View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_head4, parent, false);
            holder = new Head4Holder(view4);
        } else if (viewType == NORMAL) {
            View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_normal, parent, false);
            holder = new NormalHolder(view5);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sizes are computed on every bind, whatever the row type. For example, with a 1080 px
        // screen at density 3: widthPixels = 1080 - 30 = 1050, size = 210, width1 = 420, width2 =
        // 630 and imgHeight = (int)(630 * 0.46) = 289. The left image is then 420 by 578 px,
        // matching the height of the two stacked right images.
        int screenWidth = ScreenUtils.widthPixels(mActivity);
        int widthPixels = (int) (screenWidth - ScreenUtils.density(mActivity) * 10);
        int size = widthPixels / 5;
        int width1 = size * 2;
        int width2 = size * 3;
        int imgHeight = (int) (width2 * 0.46);

        int itemViewType = getItemViewType(position);
        if (itemViewType == HEAD0) {

            mBanner = ((Head0Holder) holder).mBanner;

            // The banner fills the screen width at 0.44 of it in height, e.g. 1080 by 475 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.44));
            mBanner.setLayoutParams(layoutParams);

            mBanner.setBannerStyle(1);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(mBannerImages);
            mBanner.setBannerAnimation(Transformer.DepthPage);
            mBanner.isAutoPlay(true);
            // Pages advance every 3000 ms while auto-play runs.
            mBanner.setDelayTime(3000);
            mBanner.setIndicatorGravity(6);

            // Page taps go to OnBannerClick below; start() shows the images set above.
            mBanner.setOnBannerListener(this);
            mBanner.start();
        } else if (itemViewType == HEAD1) {

            ((Head1Holder) holder).mHolderHead1Ll1.setOnClickListener(this);
            ((Head1Holder) holder).mHolderHead1Ll2.setOnClickListener(this);
            ((Head1Holder) holder).mHolderHead1Ll3.setOnClickListener(this);
            ((Head1Holder) holder).mHolderHead1Ll4.setOnClickListener(this);

        } else if (itemViewType == HEAD2) {
            ((Head2Holder) holder).mTitle.setText("文化活动");
            // Only the first three entries are shown, and any further entries are ignored. With
            // fewer than three entries, the remaining slots keep whatever a recycled holder last
            // loaded, but their click listeners are cleared below.
            for (int i = 0; i < mCulturalActivity.size(); i++) {
                WenMaiBean.ResultBean.CulturalActivityBean culturalActivityBean = mCulturalActivity.get(i);
                String img = culturalActivityBean.getImg();
                String data = culturalActivityBean.getData();

                if (i == 0) {

                    ((Head2Holder) holder).mHead2_left_iv.setTag(null);
                    // The tag is cleared before loading so that Glide does not find the previous
                    // bind's URL string where it looks for its own request. The URL is stored
                    // again after into() so that onClick can read it.
                    Glide.with(mActivity).load(img).override(width1, imgHeight * 2).into(((Head2Holder) holder).mHead2_left_iv);
                    ((Head2Holder) holder).mHead2_left_iv.setTag(data);
                } else if (i == 1) {

                    ((Head2Holder) holder).mHead2_right_iv1.setTag(null);
                    Glide.with(mActivity).load(img).override(width2, imgHeight - 6).into(((Head2Holder) holder).mHead2_right_iv1);
                    ((Head2Holder) holder).mHead2_right_iv1.setTag(data);
                } else if (i == 2) {

                    ((Head2Holder) holder).mHead2_right_iv2.setTag(null);
                    Glide.with(mActivity).load(img).override(width2, imgHeight - 6).into(((Head2Holder) holder).mHead2_right_iv2);
                    ((Head2Holder) holder).mHead2_right_iv2.setTag(data);
                }
            }
            // A slot that no entry filled has no URL, so it takes no clicks.
            ((Head2Holder) holder).mHead2_left_iv.setOnClickListener(mCulturalActivity.size() > 0 ? this : null);
            ((Head2Holder) holder).mHead2_right_iv1.setOnClickListener(mCulturalActivity.size() > 1 ? this : null);
            ((Head2Holder) holder).mHead2_right_iv2.setOnClickListener(mCulturalActivity.size() > 2 ? this : null);

        } else if (itemViewType == HEAD3) {
            ((Head3Holder) holder).mTitle.setText("精品推荐");
            // Same three-slot layout as the activity block, but here the right images use the full
            // imgHeight.
            for (int i = 0; i < mBoutiqueList.size(); i++) {

                WenMaiBean.ResultBean.BoutiqueListBean boutiqueListBean = mBoutiqueList.get(i);
                String img = boutiqueListBean.getImg();
                String data = boutiqueListBean.getData();

                if (i == 0) {
                    ((Head3Holder) holder).mHead3_left_iv.setTag(null);
                    Glide.with(mActivity).load(img).override(width1, imgHeight * 2).into(((Head3Holder) holder).mHead3_left_iv);
                    ((Head3Holder) holder).mHead3_left_iv.setTag(data);
                } else if (i == 1){
                    ((Head3Holder) holder).mHead3_right_iv1.setTag(null);
                    Glide.with(mActivity).load(img).override(width2, imgHeight).into(((Head3Holder) holder).mHead3_right_iv1);
                    ((Head3Holder) holder).mHead3_right_iv1.setTag(data);
                } else if (i == 2){
                    ((Head3Holder) holder).mHead3_right_iv2.setTag(null);
                    Glide.with(mActivity).load(img).override(width2, imgHeight).into(((Head3Holder) holder).mHead3_right_iv2);
                    ((Head3Holder) holder).mHead3_right_iv2.setTag(data);
                }
            }

            ((Head3Holder) holder).mHead3_left_iv.setOnClickListener(mBoutiqueList.size() > 0 ? this : null);
            ((Head3Holder) holder).mHead3_right_iv1.setOnClickListener(mBoutiqueList.size() > 1 ? this : null);
            ((Head3Holder) holder).mHead3_right_iv2.setOnClickListener(mBoutiqueList.size() > 2 ? this : null);

        } else if (itemViewType == NORMAL) {

            // Commodity rows start after the five headers, so position 5 maps to commodity index
            // 0.
            WenMaiBean.ResultBean.CommodityListBean commodityListBean = mCommodityList.get(position - HEADER_COUNT);


            String icon = commodityListBean.getIcon();
            String name = commodityListBean.getName();
            // Price and sold count are integers, shown with the ￥ and 已售 prefixes.
            int current_price = commodityListBean.getCurrent_price();
            int buy_count = commodityListBean.getBuy_count();
            int id = commodityListBean.getData_id();

             ((NormalHolder) holder).mNormalTitle.setText(name);
             ((NormalHolder) holder).mNormalPrice.setText("￥" + current_price + "");
             ((NormalHolder) holder).mNormalSale.setText("已售" + buy_count + "");

            // Skips reloading when this recycled row already shows the same icon; the keyed tag
            // records the icon URL last loaded, and the plain tag keeps Glide's request, so that
            // into() cancels a load still in flight for the row's earlier icon.
            if (!icon.equals(((NormalHolder) holder).mNormalIv.getTag(R.id.normal_iv))) {
                Glide.with(mActivity).load(icon).into(((NormalHolder) holder).mNormalIv);
                ((NormalHolder) holder).mNormalIv.setTag(R.id.normal_iv, icon);
            }

            ((NormalHolder) holder).itemView.setTag(id);
            ((NormalHolder) holder).itemView.setOnClickListener(this);

        }
    }

    @Override
    public int getItemCount() {
        // A null commodity list hides the headers as well, because the count is 0. An empty list
        // still yields the five header rows.
        return mCommodityList == null ? 0 : mCommodityList.size() + HEADER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 each get their own header type; every position from 5 on is NORMAL.
        return position == 0 ? HEAD0 : position == 1 ? HEAD1:position == 2 ? HEAD2 : position == 3 ? HEAD3 : position == 4 ? HEAD4 : NORMAL;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position matches the mImgsList index because mBannerImages was built in that
        // order.
        WenMaiBean.ResultBean.ImgsListBean imgsListBean = mImgsList.get(position);
        // Only an empty string is skipped. A null data value passes this check and opens the web
        // view with a null URL.
        String data = imgsListBean.getData();

        if (!"".equals(data)){
        Bundle bundle = new Bundle();
            bundle.putString("title","文化活动");
            bundle.putString("URL",data);
        RxActivityTool.skipActivity(mActivity, WebViewActivity.class,bundle);

            Log.d("RcvAdapter", "OnBannerClick进来了");
        }

    }

    /**
     * Image loader for the banner. The tag is cleared for the same reason as in onBindViewHolder,
     * since banner pages are recycled image views.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setTag(null);
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Resumes auto-play on the last bound banner; does nothing while no banner has been bound.
     */
    public void startBanner() {
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    /**
     * Pauses auto-play on the last bound banner; does nothing while no banner has been bound.
     */
    public void stopBanner() {
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }



    /**
     * Dispatches on the clicked view's id. The four shortcut tiles open fixed addresses, and the
     * six block images open the URL tag set when bound. Any other view is treated as a commodity
     * row, so its tag must be a non-null Integer for the unboxing cast to succeed.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()){
            // Each shortcut tile pairs a fixed title with a fixed shop address; none of them
            // depends on the response data.
            case R.id.holder_head1_ll1:
                bundle.putString("title","文化消费");
                bundle.putString("URL","http://www.shop.example/wap/index.php?ctl=tuan&cate_id=8&page_type=app");
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;
            case R.id.holder_head1_ll2:
                bundle.putString("title","文化活动");
                bundle.putString("URL","http://www.shop.example/wap/index.php?ctl=events&cate_id=29&page_type=app");
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;
            case R.id.holder_head1_ll3:

                bundle.putString("title","新余文惠卡");
                bundle.putString("URL","http://www.shop.example/wap/index.php?ctl=notices&page_type=app");
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;
            case R.id.holder_head1_ll4:
                bundle.putString("title","积分商城");
                bundle.putString("URL","http://www.shop.example/wap/index.php?ctl=scores&page_type=app");
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;

            // The tag holds the entry's data URL, because listeners are attached only to slots
            // filled during binding.
            case R.id.head2_left_iv:
                bundle.putString("title","新余文化");
                bundle.putString("URL",(String)v.getTag());
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;
            case R.id.head2_right_iv1:
                bundle.putString("title","新余文化");
                bundle.putString("URL",(String)v.getTag());
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;
            case R.id.head2_right_iv2:
                bundle.putString("title","新余文化");
                bundle.putString("URL",(String)v.getTag());
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;

            case R.id.head3_left_iv:
                bundle.putString("title","新余文化");
                bundle.putString("URL",(String)v.getTag());
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;

            case R.id.head3_right_iv1:
                bundle.putString("title","新余文化");
                bundle.putString("URL",(String)v.getTag());
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;

            case R.id.head3_right_iv2:
                bundle.putString("title","新余文化");
                bundle.putString("URL",(String)v.getTag());
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);
                break;

            default:
                // Commodity rows carry their data id as the tag
                int dataId = (int)v.getTag();

                bundle.putString("title","文化消费");
                // For example, a data id of 57 produces ...ctl=deal&data_id=57&page_type=app.
                bundle.putString("URL","http://www.shop.example/wap/index.php?ctl=deal&data_id="+dataId+"&page_type=app");
                RxActivityTool.skipActivity(v.getContext(), WebViewActivity.class,bundle);

        }
    }
}
