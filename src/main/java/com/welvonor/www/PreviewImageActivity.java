/*
 * Shows a local image file, whose path comes in the "imagePath" extra, in a zoomable PhotoView.
 * Saving copies that file into a WelvonorSave folder under the public Pictures directory,
 * broadcasts a media scan so the gallery lists it, and shows the saved path in a toast.
 */
package com.welvonor.www;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.toast.ToastUtils;
import com.welvonor.www.Utility.FileUtility;

import java.io.File;

public class PreviewImageActivity extends AppCompatActivity {

    //Param------------------------------------------------------------------------------------------
    String imagePath;

    //overall method---------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定控件
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);


        //状态栏颜色
        getWindow().setStatusBarColor(Color.parseColor("#F8F8F8"));
        //状态栏字体为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //getParams
        imagePath = getIntent().getStringExtra("imagePath");
        //setImage
        PhotoView photoView = findViewById(R.id.photo_view);
        // readFileToBitmap may return null, and the view is then left empty instead of being given
        // a null bitmap.
        Bitmap bitmap = FileUtility.readFileToBitmap(imagePath);
        if(bitmap != null){
            photoView.setImageBitmap(bitmap);
        }
    }

    //Action-----------------------------------------------------------------------------------------
    @OnClick(R.id.backID_preview)
    void backClick(View view){
        finish();
    }

    @OnClick(R.id.saveImageID)
    void saveImageClick(View view){
        // Builds the folder path from the public Pictures directory plus a fixed subfolder name.
        String outputFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+File.separator+"WelvonorSave";
        File file = new File(outputFolder);
        // mkdirs also creates missing parent folders and has no effect when the folder already
        // exists.
        file.mkdirs();//创建文件夹
        // The copy keeps the source's file name, as taken from imagePath by pathToFilename.
        String outputPath = outputFolder+File.separator+FileUtility.pathToFilename(imagePath);

        //复制文件
        FileUtility.copyFile(imagePath,outputPath);

        //对图片进行扫描,以便显示在相册
        App.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputPath)));

        ToastUtils.show("图片已存储到："+outputPath);
    }
}
