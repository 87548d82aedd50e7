/*
 * Shows the user's account page. ButterKnife binds the views when the view is created and unbinds
 * them in onDestroyView. A single click handler sends each row to one of three places:
 * WebViewActivity with a title and page address in a Bundle, the avatar image picker, or logout.
 * onActivityResult treats request codes 5001 and 5002 as camera and gallery results and loads the
 * chosen image into the avatar view as a circle.
 */
package com.dalravex.culture.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;
import com.dalravex.culture.R;
import com.dalravex.culture.activity.LoginActivity;
import com.dalravex.culture.activity.WebViewActivity;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CultureMyFragment extends Fragment {

    @BindView(R.id.fragment_culture_my_individual_info)
    TextView mFragmentCultureMyIndividualInfo;
    @BindView(R.id.fragment_my_touxiang)
    ImageView mFragmentMyTouxiang;
    @BindView(R.id.fragment_cultur_my_rl_xiaofei)
    RelativeLayout mFragmentCulturMyRlXiaofei;
    @BindView(R.id.fragment_cultur_my_rl_activities)
    RelativeLayout mFragmentCulturMyRlActivities;
    @BindView(R.id.fragment_cultur_my_rl_comment)
    RelativeLayout mFragmentCulturMyRlComment;
    @BindView(R.id.fragment_cultur_my_rl_redbag)
    RelativeLayout mFragmentCulturMyRlRedbag;
    @BindView(R.id.fragment_cultur_my_rl_shoucang)
    RelativeLayout mFragmentCulturMyRlShoucang;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.iv5)
    ImageView mIv5;
    @BindView(R.id.iv6)
    ImageView mIv6;
    @BindView(R.id.iv7)
    ImageView mIv7;

    /**
     * Kept from onCreateView so that onDestroyView can release the bindings. The bound fields
     * refer to live views only between those two calls.
     */
    private Unbinder mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the container's context and no parent, and the fragment
        // manager attaches it afterwards. The container must be non-null here because its context
        // is read.
        View view = View.inflate(container.getContext(), R.layout.fragment_culture_my, null);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the bound view fields, so the old views
        // aren't held once the view is gone.
        mBind.unbind();
    }

    /**
     * Twelve ids share this handler. Ids listed here without a matching field, such as the order
     * and address rows, are still found in the bound view and get a click listener.
     */
    @OnClick({R.id.fragment_my_touxiang, R.id.fragment_culture_my_individual_info, R.id.fragment_cultur_my_rl_no_pay_order,
            R.id.fragment_cultur_my_rl_pay_order, R.id.fragment_cultur_my_rl_xiaofei, R.id.fragment_cultur_my_rl_activities,
            R.id.fragment_cultur_my_rl_comment, R.id.fragment_cultur_my_rl_redbag, R.id.fragment_cultur_my_rl_address,
            R.id.fragment_cultur_my_rl_shoucang, R.id.fragment_cultur_my_rl_modify_password, R.id.fragment_cultur_my_login_out})
    public void onViewClicked(View view) {
        // A fresh Bundle is made for each click. The web cases fill a "title" key and a "URL" key
        // and pass the Bundle with WebViewActivity to skipActivity. The avatar and logout cases
        // leave it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment_my_touxiang:
                chooseImage();
                break;
            // The web cases below differ only in title and in the query parameters of the same
            // server page. Adding a new row means adding its id to the annotation above and adding
            // a case here.
            case R.id.fragment_culture_my_individual_info:
                bundle.putString("title", "个人信息");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_account&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_no_pay_order:
                bundle.putString("title", "未付款订单");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_order&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_pay_order:
                bundle.putString("title", "已付款订单");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_order&pay_status=2&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_xiaofei:
                bundle.putString("title", "我的消费券");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_coupon&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_activities:
                bundle.putString("title", "我的活动");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_event&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_comment:
                bundle.putString("title", "我的点评");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_review&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_redbag:
                bundle.putString("title", "我的红包");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_ecv&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_address:
                bundle.putString("title", "配送地址");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_address&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_shoucang:
                bundle.putString("title", "我的收藏");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=uc_collect&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_rl_modify_password:
                bundle.putString("title", "修改密码");
                bundle.putString("URL", "https://www.culture-mall.example/wap/index.php?ctl=user&act=getpassword&page_type=app");
                RxActivityTool.skipActivity(view.getContext(), WebViewActivity.class, bundle);
                break;
            case R.id.fragment_cultur_my_login_out:
                // Logout removes the stored ID, account and password keys first, so no saved login
                // values are left behind.
                RxSPTool.remove(getActivity(), "ID");
                RxSPTool.remove(getActivity(), "account");
                RxSPTool.remove(getActivity(), "password");

                // Activities tracked by RxActivityTool are finished, and then LoginActivity is
                // started from this fragment's activity. That activity is still attached here,
                // because a finish only takes effect after this handler returns.
                RxActivityTool.finishAllActivity();
                RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                break;
        }
    }

    //选择图片
    private void chooseImage() {
        // The dialog is built on this fragment rather than its activity, with the TITLE layout
        // type choosing how it looks.
        RxDialogChooseImage chooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        chooseImage.show();
    }

    /**
     * Holds the last chosen image between results. A cancelled pick or an unmatched request code
     * reloads the previous image. Before any pick it is null, so the fallback logo is shown.
     */
    Uri dataUri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5001://拍照
                if (resultCode == Activity.RESULT_OK) {
                    // In the camera case the Uri comes from RxPhotoTool.imageUriFromCamera, not
                    // from the result intent.
                    dataUri = RxPhotoTool.imageUriFromCamera;
                }
                break;
            case 5002://相册

                if (resultCode == Activity.RESULT_OK) {
                    // In the gallery case the picked image's Uri is read from the result intent.
                    dataUri = data.getData();
                }
                break;
        }

        // This load runs after every result, whatever its code. It crops dataUri to a circle and
        // shows a half-size thumbnail first, at low priority. The logo drawable covers the
        // loading, error and null-path cases.
        Glide.with(this)
                .load(dataUri)
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                .thumbnail(0.5f)
                .placeholder(R.drawable.logo)//等待的时候显示的图片
                .priority(Priority.LOW)//优先级
                .error(R.drawable.logo)//错误时候的图片
                .fallback(R.drawable.logo)//图片请求路径为空的时候显示的图片
                .into(mFragmentMyTouxiang);
    }
}
