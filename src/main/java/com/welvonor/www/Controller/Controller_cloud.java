/*
 * Mirrors the server's word classes, phrases and images for one dbname into local storage on a
 * background thread. cloudAll runs cloudClass, cloudList and cloudImage in that order. It reports
 * progress text through the title listener, then notifies both word controllers and the completion
 * listener. The static isRun flag stops a second call from starting while a sync is running.
 * Listener calls are handed to ToMainThread rather than made directly on the worker thread.
 */
package com.welvonor.www.Controller;

import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.HTTP_API.model.ResultWordClassGetAll;
import com.welvonor.www.HTTP_API.model.ResultWordImageBase64;
import com.welvonor.www.HTTP_API.model.ResultWordListGetAll;
import com.welvonor.www.HTTP_API.word.api_word_class;
import com.welvonor.www.HTTP_API.word.api_word_image;
import com.welvonor.www.HTTP_API.word.api_word_list;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionString;
import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.Utility.Base64Util;
import com.welvonor.www.Utility.FileUtility;
import com.welvonor.www.Utility.ToMain.ToMainThread;
import com.welvonor.www.Utility.localPath;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Controller_cloud {
    /**
     * One listener serves all callers; each setter call replaces it, and while it is null the
     * progress text is dropped.
     */
    static ActionString actionString;
    public static void setOnTitleChange(ActionString actionString) {
        Controller_cloud.actionString = actionString;
    }

    static Action onOver;

    public static void setOnOver(Action onOver) {
        Controller_cloud.onOver = onOver;
    }

    static void setMessageString(final String msg){
        new ToMainThread(new Action() {
            @Override
            public void onAction() {
                if( actionString != null ){
                    actionString.onString(msg);
                }
            }
        });
    }

    static void setOver(){
        new ToMainThread(new Action() {
            @Override
            public void onAction() {
                if( onOver != null ){
                    onOver.onAction();
                }
            }
        });
    }

    /**
     * Set on entry and cleared in finally, so a sync that throws still lets the next cloudAll call
     * start.
     */
    static boolean isRun = false;
    public static void cloudAll(final String dbname){
        if( isRun ){
            return;
        }
        isRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try {Thread.sleep( 500 );} catch (InterruptedException e) {e.printStackTrace();}

                    setMessageString( "下载分类中..." );
                    cloudClass( dbname );

                    setMessageString( "下载短语中..." );
                    cloudList( dbname );

                    // Images come last because cloudImage reads image names from the phrase table
                    // that cloudList has just refilled.
                    setMessageString( "下载图片中..." );
                    cloudImage( dbname );

                    controller_word_class.setSourceChange();
                    controller_word_list.setSourceChange();
                    // Skipped if any step throws, so onOver only reports a sync that reached the
                    // end.
                    setOver();
                } finally {
                    isRun = false;
                }
            }
        }).start();
    }

    public static void cloudClass( final String dbname ){
        ResultWordClassGetAll result = api_word_class.getAll( dbname );
        db_word_class db_word_class = new db_word_class();
        // The delete runs only after the state check, so a response with a state other than 1
        // keeps the local classes for dbname; cloudList behaves the same way.
        if( result.state == 1 ){
            db_word_class.delAll( dbname );
            for( DataWordClass item : result.data ){
                db_word_class
                    .create( item.sign,item.label,item.position,item.username );
            }
        }
    }
    public static void cloudList( final String dbname ){
        ResultWordListGetAll result = api_word_list.getAll( dbname );
        db_word_list db_word_list = new db_word_list();
        if( result.state == 1 ){
            db_word_list.delAll( dbname );
            for( DataWordList item : result.data ){
                db_word_list
                    .create( item.parentSign,item.sign,item.label,item.jsonValue,item.position,item.username );
            }
        }
    }
    public static void cloudImage( final String dbname ){
        db_word_list db_word_list = new db_word_list();
        List<String> all = db_word_list.getImgAll( dbname );

        int Index = 0;
        int Max = all.size();
        for( String imgName : all ){
            String imgPath = localPath.imageDir + "/" + imgName;
            if( !isInsideDir( localPath.imageDir, imgPath ) ){
                continue;
            }
            // Only missing files are fetched and counted: with 5 names of which 3 are missing, the
            // messages read 5/0, 5/1 and 5/2.
            if( !FileUtility.exist( imgPath) ){
                setMessageString( "正在下载图片 " + Max + "/" + Index );
                Index++;
                ResultWordImageBase64 result = api_word_image.getImageBase64( imgName );
                if( result.state == 1 ){
                    FileUtility.writeAllBytes( imgPath , Base64Util.Base64ToByte( result.base64 ) );
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." first, so a name like "../a.png" falls outside and is skipped.
     * The appended separator stops a sibling such as imageDir2 from matching. An IOException
     * counts as outside.
     */
    private static boolean isInsideDir( String dir , String path ){
        try {
            String base = new File( dir ).getCanonicalPath();
            String target = new File( path ).getCanonicalPath();
            return target.startsWith( base.endsWith( File.separator ) ? base : base + File.separator );
        } catch ( IOException e ) {
            return false;
        }
    }
}
