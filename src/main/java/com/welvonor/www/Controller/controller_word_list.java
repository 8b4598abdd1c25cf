/*
 * Creates, edits, deletes, reorders and moves phrases under a parent class. Each method asks the
 * server first and applies the same change to the local db_word_list table only when the response
 * state is 1. Successful changes notify listeners through setSourceChange before the caller
 * receives wordResult(true). Failures return the server's message and leave local data as it was.
 * Methods taking a sign accept several signs joined by "|", and that pipe-terminated string is
 * both sent to the server and split locally.
 */
package com.welvonor.www.Controller;

import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.HTTP_API.model.ResultBase;
import com.welvonor.www.HTTP_API.model.ResultWordListCreate;
import com.welvonor.www.HTTP_API.word.api_word_list;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Utility.ToMain.ToMainThread;

import java.util.HashMap;
import java.util.Map;

public class controller_word_list {
    /**
     * Keyed by the listener's class name, so all instances of one class share a single slot. The
     * latest registration wins, and removing through any instance clears it.
     */
    public static Map<String,Action>
                SourceChangeListener = new HashMap<>();
    public static void setOnSourceChangeListener( Object object , Action action ){
        SourceChangeListener.put(object.getClass().getName(),action);
    }
    public static void removeSourceChangeListener( Object object ){
        String className = object.getClass().getName();
        SourceChangeListener.remove( className );
    }
    public static void setSourceChange(){
        new ToMainThread(new Action() {
            @Override
            public void onAction() {
                // Exceptions from a listener are ignored so the remaining listeners still run.
                for (Action action : SourceChangeListener.values()){
                    try {
                        action.onAction();
                    }catch ( Exception e ){

                    }
                }
            }
        });
    }

    public static void create( final String parenSign , final String label , final String jsonValue , final String username , final ActionT<wordResult> callback ){
        final db_word_list db_word_list = new db_word_list();
        // Position is the current maximum within parenSign, read before the request; that same
        // value is sent and stored.
        final int position = db_word_list.getMaxPosition( username , parenSign );
        api_word_list.create(parenSign, label, jsonValue, position + "", username, new ActionT<ResultWordListCreate>() {
            @Override
            public void onAction(ResultWordListCreate result) {
                // api_word_list.create answers on its worker thread; the caller's callback
                // touches the UI, so it runs on the main thread.
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                if( result.state != 1 ){
                    callback.onAction( new wordResult( false,result.msg) );
                    return;
                }

                // result.sign comes from the server's response, so the local row carries the same
                // identifier that later edits send back.
                db_word_list.create(parenSign,result.sign,label,jsonValue,position,username);
                setSourceChange();
                callback.onAction( new wordResult( true ) );
                    }
                });
            }
        });
    }

    public static void setValue( final String sign , final String newParentSign, final String newLabel , final String newJsonValue , final String username, final ActionT<wordResult> callback ){
        api_word_list.updateValue(sign, newParentSign, newLabel, newJsonValue, username, new ActionT<ResultBase>() {
            @Override
            public void onAction(ResultBase result) {
                if( result.state != 1 ){
                    callback.onAction( new wordResult(false,result.msg) );
                    return ;
                }
                // Parent, label and value are all replaced locally, matching what was sent to the
                // server.
                new db_word_list().setValue(sign, newParentSign, newLabel, newJsonValue, username);
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }

    public static void del( String sign , final String username , final ActionT<wordResult> callback ){
        final String finalSignAll = sign + "|";
        api_word_list.del(finalSignAll, username, new ActionT<ResultBase>() {
            @Override
            public void onAction(ResultBase result) {
                if( result.state != 1 ){
                    callback.onAction( new wordResult(false,result.msg) );
                    return ;
                }
                db_word_list db_word_list = new db_word_list();
                // Splitting drops the trailing empty piece, so "a|b|" deletes a and b.
                for ( String item : finalSignAll.split("\\|") ){
                    db_word_list.del( item , username );
                }
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }

    public static void sortPositionAll( String sign , final String username , final ActionT<wordResult> callback ){
        final String finalSignAll = sign + "|";
        api_word_list.setPositionAll(finalSignAll, username, new ActionT<ResultBase>() {
            @Override
            public void onAction(ResultBase data) {
                if (data.state != 1) {
                    callback.onAction( new wordResult(false,data.msg) );
                    return ;
                }

                // Positions are assigned from 1 in the order given, so "x|y|z" gives x=1, y=2,
                // z=3. Empty pieces are skipped without using up a number.
                int inc = 0;
                for( String item : finalSignAll.split("\\|") ){
                    if( item.length() > 0 ){
                        inc++;
                        new db_word_list().setPosition(item, inc + "", username);
                    }
                }
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }

    public static void setParentSign( String sign , final String newParentSign , final String username , final ActionT<wordResult> callback ){
        final String finalSignAll = sign + "|";
        // The start position is read from the new parent before the request and sent along with
        // the signs.
        int position = new db_word_list().getMaxPosition(username, newParentSign);
        api_word_list.setParentSign(newParentSign, finalSignAll, position + "", username, new ActionT<ResultBase>() {
            @Override
            public void onAction(ResultBase data) {
                if (data.state != 1) {
                    callback.onAction( new wordResult(false,data.msg) );
                    return ;
                }

                // Moved phrases get consecutive positions starting at that value, so with a
                // maximum of 4 and "a|b" they land at 4 and 5.
                int index = position;
                for( String item : finalSignAll.split("\\|") ){
                    new db_word_list().setParentSign(newParentSign, item, index++, username);
                }
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }
}
