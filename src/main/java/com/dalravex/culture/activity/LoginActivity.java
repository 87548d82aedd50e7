/*
 * Sends the typed account and password to UserService.login on each button click and handles the
 * one LoginBean answer. Each click builds its own Retrofit client. The call runs on the io
 * scheduler, and its answer arrives on the main thread. There, onNext and onError decide what is
 * stored, what is shown and where the user goes.
 */
package com.dalravex.culture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.RxToast;
import com.dalravex.culture.R;
import com.dalravex.culture.bean.LoginBean;
import com.dalravex.culture.protocol.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An accepted login stores the member (ID, type, account, password) and opens MainActivity with
 * the type as userType; a refusal or a network error only shows its message.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mAccount;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        RxActivityTool.addActivity(this);

        mAccount = findViewById(R.id.login_account);
        mPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read into final locals, so the observer stores exactly the values that were sent, even
        // if the fields change while the request is running.
        final String account = mAccount.getText().toString();
        final String password = mPassword.getText().toString();
        // These entries become the request's parameters; LoginActivityTest finds them as the
        // account and password query parameters of the login path.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);

        // A new client is built on every click. The base comes from the server_url resource, Gson
        // maps the body to LoginBean, and the RxJava2 adapter turns the call into an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) is
        // needed because the callbacks show toasts and start activities.
        retrofit.create(UserService.class).login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LoginBean loginBean) {
                        // A refusal returns before getResult is read, so a refused answer without
                        // a result never reaches getType; nothing is stored and this activity
                        // stays open.
                        if (!loginBean.isSuccess()) {
                            RxToast.error(loginBean.getMessage());
                            return;
                        }
                        // Example: the answer with success true, id 12 and type 3 stores ID 12 and
                        // type 3, then starts MainActivity with userType 3.
                        int type = loginBean.getResult().getType();
                        RxSPTool.putInt(LoginActivity.this, "ID", loginBean.getResult().getId());
                        RxSPTool.putInt(LoginActivity.this, "type", type);
                        RxSPTool.putString(LoginActivity.this, "account", account);
                        RxSPTool.putString(LoginActivity.this, "password", password);

                        // The type also travels in the intent, so MainActivity gets it without
                        // reading preferences. skipActivityAndFinish also finishes this activity.
                        Bundle bundle = new Bundle();
                        bundle.putInt("userType", type);
                        RxActivityTool.skipActivityAndFinish(LoginActivity.this, MainActivity.class, bundle);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable's message is shown unchanged; for an HTTP error status,
                        // Retrofit's message has the form shown in HomeTest, such as HTTP 500
                        // Server Error.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
