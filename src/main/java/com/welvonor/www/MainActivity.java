/*
 * Acts as the startup router. It copies the saved token and username from Config into
 * App.userFrom, then asks the server for the current version on a worker thread. A newer server
 * version shows an update dialog, and dismissing it opens the download page and finishes.
 * Otherwise a stored login goes to HomeActivity and its absence to LoginActivity. Each path posts
 * its UI work through ToMainThread.
 */
package com.welvonor.www;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.www.HTTP_API.model.ResultUpdateResult;
import com.welvonor.www.HTTP_API.publics.api_version_from;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Utility.Config;
import com.welvonor.www.Utility.E;
import com.welvonor.www.Utility.ToMain.ToMainThread;
import com.welvonor.www.userControl.Dialog_MessageBox;

public class MainActivity extends AppCompatActivity {

    //overall method---------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //状态栏颜色
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        //状态栏字体为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            //赋值USER
            App.userFrom.token = Config.getToken();
            // LoginActivity writes these values after a successful login, and the worker thread
            // below reads them to choose a route.
            App.userFrom.username = Config.getUsername();

            //请将耗时的操作，放置在新线程中执行
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // This network call runs off the main thread because it blocks until the
                    // server answers.
                    ResultUpdateResult re = api_version_from.getVersionFrom();
                    // Only a state of -2 skips the version check; with any other state the
                    // reported version is compared.
                    if (re.state != -2) {
                        //api中取得有效结果.
                        if (re.version > E.getAppVersionCode(MainActivity.this)) {
                            ShowUpdateMessage(re.DownloadPageUrl);
                            // Returning here means neither home nor login is opened while the
                            // update prompt is pending.
                            return;
                        }
                    }

                    //环境正常,启动:
                    if (App.userFrom.token.length() > 5 && App.userFrom.username.length() > 0) {
                        //之前有登录的用户信息,直接进入home
                        goToHome();
                    } else {
                        //之前无登录的用户信息,进入login
                        goToLogin();
                    }
                }
            });

            // The worker's routing rule sends a token longer than 5 characters plus a non-empty
            // username to home; a 6-character token qualifies. A shorter token or an empty
            // username goes to login.
            thread.start();

    }

    //Function---------------------------------------------------------------------------------------


    //提示更新,且提供更新网址
    void ShowUpdateMessage(final String DownloadPageUrl) {
        //在主线程中修改UI
        new ToMainThread(new Action() {
            @Override
            public void onAction() {
                Dialog_MessageBox dialogMessageBox = new Dialog_MessageBox(MainActivity.this);
                dialogMessageBox.setTitle("更新提示")
                        .setMessage("版本过旧,即将跳转到新版下载页面,下载新版...")
                        .setOnDismiss(new Action() {
                            @Override
                            public void onAction() {
                                // The page opens in whatever app handles an ACTION_VIEW of that
                                // URL, normally a browser, after the user dismisses the dialog.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                System.out.println("==================>" + DownloadPageUrl);
                                Uri content_url = Uri.parse(DownloadPageUrl);
                                intent.setData(content_url);
                                startActivity(intent);
                                // Finishing here ends the startup screen, so an outdated install
                                // never reaches login or home.
                                finish();

                            }
                        })
                        .show();
            }
        });
    }

    //前往登录界面
    void goToLogin() {
            //在主线程中修改UI
            new ToMainThread(new Action() {
                @Override
                public void onAction() {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // finish removes the startup screen, so Back from login does not return to it;
                    // goToHome does the same.
                    finish();
                }
            });
    }

    //前往主界面
    void goToHome() {
        //在主线程中修改UI
        new ToMainThread(new Action() {
            @Override
            public void onAction() {
                Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
