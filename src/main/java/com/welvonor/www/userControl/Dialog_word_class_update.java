/*
 * Shows a modal dialog for renaming a word class: the edit box starts with the current label, and
 * confirming sends the new label with the old sign and username to controller_word_class.setLabel.
 * While the request is pending, loadingState disables both buttons and shows the progress bar. The
 * result callback either dismisses the dialog or calls overState to restore the buttons and show
 * the error text. Views are bound by ButterKnife in onCreate, so the bound fields stay null until
 * then.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.welvonor.www.Controller.controller_word_class;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.R;

public class Dialog_word_class_update extends Dialog{
    @BindView(R.id.cancelID) Button cancelButton;
    @BindView(R.id.successID) Button successButton;
    @BindView(R.id.loadingID) ProgressBar loading;
    @BindView(R.id.textViewErrID) TextView errorMessageBox;
    @BindView(R.id.editTextID) EditText editBox;
    /**
     * Word class being edited: its label seeds the edit box, and its sign and username identify
     * the record on save. Must be non-null, because onCreate reads oldData.label.
     */
    DataWordClass oldData;

    public Dialog_word_class_update(Context context,DataWordClass classData) {
        super(context,R.style.MyDialog);
        oldData=classData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_word_class_update);
        // An outside tap cannot close the dialog, so a pending save is not interrupted that way.
        this.setCanceledOnTouchOutside(false);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; editBox can only be used after this line.
        ButterKnife.bind(this);
        editBox.setText(oldData.label);
    }
    @OnFocusChange(R.id.editTextID)
    public void onFocusChange(View view, boolean b){
        View border=this.findViewById(R.id.textBorder);
        // The border view switches between two colors to mark whether the edit box has focus.
        border.setBackgroundColor(Color.parseColor(b?"#4184FF":"#F2F3F4"));
    }
    @OnClick({R.id.cancelID,R.id.successID }) void buttonClick(View view){
        if(view.getId()==R.id.cancelID){
            dismiss();
        }
        if(view.getId()==R.id.successID){
            // Both buttons are disabled before the request starts, so a second tap cannot send a
            // duplicate save.
            loadingState();
            String label=editBox.getText().toString();
            // The label is sent exactly as typed. On failure the dialog stays open showing
            // result.errorMeg; on success it closes.
            controller_word_class.setLabel(oldData.sign, label, oldData.username, new ActionT<wordResult>() {
                @Override
                public void onAction(wordResult result) {
                    if (!result.ok){
                        overState(result.errorMeg);
                        return;
                    }
                    dismiss();
                }
            });

        }
    }

    @Override
    public void show() {
        super.show();
    }
    void loadingState(){
        successButton.setEnabled(false);
        cancelButton.setEnabled(false);
        cancelButton.setTextColor(Color.parseColor("#E3E3E3"));
        successButton.setTextColor(Color.parseColor("#E3E3E3"));
        loading.setVisibility(View.VISIBLE);
        errorMessageBox.setText("");
    }
    /**
     * Reverses loadingState. A null errorMeg leaves the message box as loadingState left it, which
     * is empty.
     */
    void overState(String errorMeg){
        successButton.setEnabled(true);
        cancelButton.setEnabled(true);
        cancelButton.setTextColor(Color.parseColor("#000000"));
        successButton.setTextColor(Color.parseColor("#4CAB2C"));
        loading.setVisibility(View.GONE);

        if(errorMeg!=null){
            errorMessageBox.setText(errorMeg);
        }
    }
}
