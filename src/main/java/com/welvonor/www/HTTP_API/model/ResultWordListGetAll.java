/*
 * Carries a list of DataWordList items, stored as the given reference. The constructors without a
 * list leave data null, so callers must check it before iterating.
 */
package com.welvonor.www.HTTP_API.model;

import com.welvonor.www.Model.DataWordList;

import java.util.List;

public class ResultWordListGetAll extends ResultBase {
    public List<DataWordList> data;

    public ResultWordListGetAll(int state, String msg, List<DataWordList> data) {
        this.data = data;
        this.state = state;
        this.msg = msg;
    }

    public ResultWordListGetAll(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }
    public ResultWordListGetAll() {
    }
}
