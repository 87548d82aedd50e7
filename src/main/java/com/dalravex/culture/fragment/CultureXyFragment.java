/*
 * Home tab that requests the home page data and shows it in a two-column grid. onCreateView finds
 * the RecyclerView. onActivityCreated starts a Retrofit request on an io thread, with the result
 * delivered on the main thread. bindData then installs a grid layout and an RcvAdapter built from
 * the whole response. Once an adapter exists, onStart and onStop start and stop its banner, and
 * onDestroyView disposes the request subscription.
 */
package com.dalravex.culture.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vondear.rxtools.view.RxToast;
import com.dalravex.culture.R;
import com.dalravex.culture.adapter.RcvAdapter;
import com.dalravex.culture.bean.WenMaiBean;
import com.dalravex.culture.protocol.UserService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CultureXyFragment extends Fragment {

    /**
     * Found in onCreateView. bindData writes to whichever view is current when the response
     * arrives.
     */
    RecyclerView mFragmentXyRcv;

    private Activity mActivity;
    private WenMaiBean mWenMaiBean;
    private List<WenMaiBean.ResultBean.CommodityListBean> mCommodityList;
    private List<WenMaiBean.ResultBean.ImgsListBean> mImgsList;
    private RcvAdapter mAdapter;
    /**
     * Set in onSubscribe, which runs inside the subscribe call, so it is already assigned by the
     * time onActivityCreated returns.
     */
    private Disposable mDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.fragment_culture_xy, null);
        mFragmentXyRcv = view.findViewById(R.id.fragment_xy_rcv);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // The activity is cached so that bindData can hand it to the grid layout manager and the
        // adapter.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initListener has no body. initData only starts the request, and its result reaches
        // bindData later, on the main thread.
        initListener();
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mAdapter stays null until the first response arrives, so an onStart before then skips
        // the banner.
        if (mAdapter != null) {
            mAdapter.startBanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.stopBanner();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request starts again with the next view, in onActivityCreated.
        mDisposable.dispose();
    }

    private void initListener() {

    }

    //请求数据
    private void initData() {
        // A Retrofit instance is built for each request from the server_url string resource. Gson
        // converts the JSON body, and the RxJava2 adapter lets homePage return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        UserService userService = retrofit.create(UserService.class);
        Observable<WenMaiBean> wenMaiBeanObservable = userService.homePage();
        // The network call runs on an io thread. onNext and onError are delivered on the main
        // thread, so bindData can touch views directly.
        wenMaiBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        new Observer<WenMaiBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(@NonNull WenMaiBean wenMaiBean) {
                                mWenMaiBean = wenMaiBean;
                                bindData(wenMaiBean);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // A failure only shows a toast with the message. The grid stays
                                // empty, and nothing here retries the request.
                                RxToast.error(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

    private void bindData(WenMaiBean wenMaiBean) {

        // Two columns, so a span size of 2 fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 4 take both columns as full-width rows, and every later item
                // takes one column. For example, positions 5 and 6 share one row, and 7 and 8
                // share the next.
                return position == 0 || position == 1 || position == 2 || position == 3 || position == 4 ? 2 : 1;
            }
        });

        mFragmentXyRcv.setLayoutManager(gridLayoutManager);
        // A new adapter is made for each response and is given the whole bean and the activity.
        mAdapter = new RcvAdapter(wenMaiBean, mActivity);

        mFragmentXyRcv.setAdapter(mAdapter);
    }

}
