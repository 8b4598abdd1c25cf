/*
 * Shows a form that creates a word class from the typed name for the user given to the
 * constructor. ButterKnife binds the views and the click and focus handlers after the layout is
 * inflated. Confirming puts the form into a loading state and calls controller_word_class.create.
 * The dialog closes when the result reports ok; otherwise the buttons are re-enabled and the error
 * message is shown. Cancel closes the dialog directly.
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
import com.welvonor.www.R;

public class Dialog_word_class_create extends Dialog
{
    @BindView(R.id.textViewErrID) TextView errorMessageBox;

    @BindView(R.id.loadingID) ProgressBar loading;

    @BindView(R.id.successID) Button successButton;

    @BindView(R.id.cancelID) Button cancelButton;

    @BindView(R.id.editTextID) EditText editText;

    /**
     * Passed unchanged to controller_word_class.create with every request.
     */
    private String username;

    public Dialog_word_class_create(Context context , String username)
    {
        super(context, R.style.MyDialog);
        this.username = username;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_word_class_create);
        setCanceledOnTouchOutside(false);
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the window's decor view and fails if they are not there yet.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancelID, R.id.successID})
    void buttonClick(View view){
        if (view.getId() == R.id.cancelID) {
            dismiss();
        }

        if (view.getId() == R.id.successID) {
            // Both buttons are disabled before the request starts, so no second create or cancel
            // can be tapped while it is pending.
            loadingState();
            controller_word_class.create(editText.getText().toString(), username, new ActionT<wordResult>() {
                @Override
                public void onAction(wordResult wordClassResult) {
                    if(!wordClassResult.ok){
                        // The form stays open for another try; the callback gives no ok result in
                        // this branch, so dismiss() is skipped.
                        overState(wordClassResult.errorMeg);
                        return;
                    }
                    dismiss();
                }
            });
        }
    }

    @OnFocusChange(R.id.editTextID)
    public void onFocusChange(View view, boolean hasFocus){
        // The textBorder strip turns blue while the name box has focus and light gray otherwise.
        String color= "#F2F3F4";
        if (hasFocus) {
            color= "#4184FF";
        }
        findViewById(R.id.textBorder).setBackgroundColor( Color.parseColor( color ) );
    }

    void loadingState(){
        successButton.setEnabled(false);
        cancelButton.setEnabled(false);
        cancelButton.setTextColor(Color.parseColor("#E3E3E3"));
        successButton.setTextColor(Color.parseColor("#E3E3E3"));
        loading.setVisibility(View.VISIBLE);
        // The old error is cleared here, so if the next failure has a null errorMeg the box stays
        // empty rather than showing a stale message.
        errorMessageBox.setText("");
    }

    /**
     * This reverses loadingState: re-enables both buttons, restores black Cancel and green OK
     * text, and hides the progress bar; a null errorMsg leaves the message box as it is.
     */
    void overState(String errorMsg){
        successButton.setEnabled(true);
        cancelButton.setEnabled(true);
        cancelButton.setTextColor(Color.parseColor("#000000"));
        successButton.setTextColor(Color.parseColor("#4CAB2C"));
        loading.setVisibility(View.GONE);
        if(errorMsg!=null) errorMessageBox.setText(errorMsg);
    }

    @Override
    public void show()
    {
        super.show();
    }
}
