/*
 * Creates, deletes and renames word classes by calling the server first. The local db_word_class
 * table changes only after a response with state 1, so a failed request leaves local data
 * untouched. Each success fires setSourceChange to notify registered listeners and then reports
 * wordResult(true) to the caller. Failures pass the server message instead.
 */
package com.welvonor.www.Controller;

import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.HTTP_API.model.ResultBase;
import com.welvonor.www.HTTP_API.model.ResultWordClassCreate;
import com.welvonor.www.HTTP_API.word.api_word_class;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Utility.ToMain.ToMainThread;

import java.util.HashMap;
import java.util.Map;

public class controller_word_class {
    /**
     * Keyed by the registering object's hashCode, so registering the same object again replaces
     * its action, and two objects with equal hash codes share one slot.
     */
    public static Map<Integer,Action>
                    SourceChangeListener = new HashMap<>();
    public static void setOnSourceChangeListener( Object object , Action action ){
        SourceChangeListener.put(object.hashCode(),action);
    }
    public static void removeSourceChangeListener( Object object ){
        SourceChangeListener.remove( object.hashCode() );
    }
    public static void setSourceChange(){
        new ToMainThread(new Action() {
            @Override
            public void onAction() {
                // Each listener's exception is swallowed, so one failing listener does not stop
                // the rest from being notified.
                for (Action action : SourceChangeListener.values()){
                    try {
                        action.onAction();
                    }catch ( Exception e ){

                    }
                }
            }
        });
    }

    static db_word_class db_word_class_ = new db_word_class();
    public static void create( final String label , final String username , final ActionT<wordResult> callback ){
        // Position is read before the request, and the same value is sent to the server and stored
        // locally, which keeps both in step.
        final int position = db_word_class_.getMaxPosition( username );
        api_word_class.create(label, position + "", username, new ActionT<ResultWordClassCreate>() {
            @Override
            public void onAction(ResultWordClassCreate result) {
                if (result.state != 1) {
                    callback.onAction( new wordResult(false,result.msg) );
                    return;
                }
                db_word_class_.create(result.sign, label, position, username);
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }
    public static void del(String sign, String username, final ActionT<wordResult> callback ){
        // sign may already hold several signs joined by "|". With the trailing separator added, it
        // is sent as is and then split, so "a|b" deletes a and b.
        final String finalSign =
                sign + "|";
        api_word_class.del(finalSign, username, new ActionT<ResultBase>() {
            @Override
            public void onAction(ResultBase result) {
                if( result.state != 1 ){
                    callback.onAction( new wordResult(false,result.msg) );
                    return ;
                }
                for( String sign : finalSign.split("\\|") ){
                    // Skips empty pieces, such as the one in "a||b".
                    if( sign.length() > 0 ){
                        db_word_class_.del(sign, username);
                        // Phrases whose parent is the deleted class are removed locally as well.
                        new db_word_list().delParentSignAll(sign, username);
                    }
                }
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }

    public static void setLabel(String sign, String newLabel, final String username , final ActionT<wordResult> callback ){
        api_word_class.setLabel(sign, newLabel, username, new ActionT<ResultBase>() {
            @Override
            public void onAction(ResultBase data) {
                if (data.state != 1) {
                    callback.onAction( new wordResult(false,data.msg) );
                    return;
                }
                db_word_class_.setLabel(sign, newLabel, username);
                setSourceChange();
                callback.onAction( new wordResult(true) );
            }
        });
    }
}
