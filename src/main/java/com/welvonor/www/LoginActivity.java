/*
 * Runs the login screen: it gets a captcha image on a worker thread and shows it on the main
 * thread through ToMainThread. On login, api_login.login receives the username, password and
 * captcha texts along with a callback. A state of 1 stores the token and username in App.userFrom
 * and Config, then reloads user info, and only a YES outcome opens HomeActivity. Any other state
 * clears the captcha field, shows the returned message in a dialog and fetches a new captcha. The
 * register and forgot-password buttons open web pages in WebActivity instead of native screens.
 */
package com.welvonor.www;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.www.HTTP_API.model.ResultGetImageCode;
import com.welvonor.www.HTTP_API.model.ResultLogin;
import com.welvonor.www.HTTP_API.user.api_login;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Interface.ActionYesNoNull;
import com.welvonor.www.Utility.Config;
import com.welvonor.www.Utility.ToMain.ToMainThread;
import com.welvonor.www.userControl.Dialog_MessageBox;

public class LoginActivity extends AppCompatActivity {



    //控件声明---------------------------------------------------------------------------------------
    @BindView(R.id.usernameBoxID)
    EditText usernameBox;

    /**
     * ButterKnife.bind in onCreate fills these EditText fields, so they are null before that call
     * and again after the binding's unbind.
     */
    @BindView(R.id.passwordBoxID)
    EditText passwordBox;

    /**
     * Holds the typed captcha answer; it is emptied on each failed login, when a fresh image is
     * also requested.
     */
    @BindView(R.id.imageCodeBoxID)
    EditText imageCodeBox;

    //overall method---------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //状态栏颜色
        getWindow().setStatusBarColor(Color.parseColor("#F8F8F8"));
        //状态栏字体为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // Binding must come after setContentView, since the views are looked up in the
            // inflated layout and loginButtonClick reads the bound fields.
            ButterKnife.bind(this);

            //重载图片验证码
            reloadImage();

            //注册按钮的点击事件
            this.findViewById(R.id.button_regUser).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registration happens in a web page shown by WebActivity rather than in a
                    // native form.
                    WebActivity.show(LoginActivity.this, "http://app-api.example/view/mobile_register");
                }
            });

            //忘记密码按钮的点击事件
            this.findViewById(R.id.button_findPwd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.show(LoginActivity.this, "http://app-api.example/view/mobile_reset");
                }
            });
    }

    //Action-----------------------------------------------------------------------------------------
    @OnClick(R.id.button_login)
    void loginButtonClick(View view) {
        // The three texts are passed as typed, with no trimming or empty check here; the outcome
        // arrives in onAction below.
        api_login.login(
                usernameBox.getText().toString(),
                passwordBox.getText().toString(),
                imageCodeBox.getText().toString(), new ActionT<ResultLogin>() {
                    @Override
                    public void onAction(ResultLogin it) {
                         // Only state 1 counts as success; every other value takes the else branch
                         // and shows it.msg.
                         if(it.state == 1){
                             App.userFrom.token = it.token;
                             App.userFrom.username = it.username;
                             //保存Token.
                             Config.setToken(it.token);
                             // Saving through Config lets MainActivity restore this session on the
                             // next launch and skip login when the token is longer than 5
                             // characters.
                             Config.setUsername(it.username);

                             //重新加载用户信息
                             App.userFrom.reloadInfo(new ActionYesNoNull() {
                                 @Override
                                 public void onYES() {
                                         // LoginActivity is not finished here, so it stays on the
                                         // back stack under HomeActivity.
                                         Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                         LoginActivity.this.startActivity(intent);
                                 }

                                 @Override
                                 public void onNO() {
                                     // The credentials were accepted but the user info reload
                                     // failed, and this is reported to the user as a failed login.
                                     Dialog_MessageBox dialogMessageBox = new Dialog_MessageBox(LoginActivity.this);
                                     dialogMessageBox.setTitle("提示")
                                             .setMessage("登录失败")
                                             .show();
                                 }

                                 @Override
                                 public void onNull() {
                                     // The null outcome is shown as a network connection failure,
                                     // not as bad credentials.
                                     Dialog_MessageBox dialogMessageBox = new Dialog_MessageBox(LoginActivity.this);
                                     dialogMessageBox.setTitle("提示")
                                             .setMessage("网络链接失败")
                                             .show();
                                 }
                             });

                         }else{
                             //登录失败,重载图片验证码
                             imageCodeBox.setText("");

                             Dialog_MessageBox dialogMessageBox = new Dialog_MessageBox(LoginActivity.this);
                             dialogMessageBox.setTitle("提示")
                                     .setMessage(it.msg)
                                     .show();

                             // Each rejected attempt also gets a new captcha image.
                             reloadImage();
                         }
                    }
                });
    }

    //点击验证码重载验证码
    @OnClick(R.id.imageViewCodeID)
    void imageCodeClick() {
        // Tapping the captcha image asks for a new one through the same path used at startup and
        // after failures.
        reloadImage();
    }


    //Function---------------------------------------------------------------------------------------

    //重载图片验证码
    void reloadImage(){
        //请将耗时的操作，放置在新线程中执行
        Thread thread = new Thread(new Runnable() {
            // The network fetch runs on this worker thread, and only the bitmap assignment is
            // posted to the main thread, because views may only be changed there.
            @Override
            public void run() {
                //请在非UI线程操作
                ResultGetImageCode re = api_login.getLoginImageCode();
                System.out.println("========>"+re.state);
                System.out.println("========>"+re.msg);

                //在主线程中修改UI
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        ((ImageView) findViewById(R.id.imageViewCodeID)).setImageBitmap(re.bitmap);
                    }
                });
            }

        });

        // Every call starts its own thread. After two quick taps, the view shows whichever bitmap
        // is posted last.
        thread.start();
    }
}
