/*
 * Carries a list of DataWordClass items, stored as the given reference. The constructors without a
 * list leave data null, so callers must check it before iterating.
 */
package com.welvonor.www.HTTP_API.model;

import com.welvonor.www.Model.DataWordClass;

import java.util.List;

public class ResultWordClassGetAll extends ResultBase {
    public List<DataWordClass> data;

    public ResultWordClassGetAll(int state, String msg, List<DataWordClass> data) {
        this.data = data;
        this.state = state;
        this.msg = msg;
    }

    public ResultWordClassGetAll(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }
    public ResultWordClassGetAll() {
    }
}
