/*
 * Sets up an AlertDialog.Builder with a Done button and, when asked, a Cancel button, and each
 * button reports the trimmed text of inputField to the listener. The constructor only configures
 * the builder. Because the builder is cancelable, Back or an outside tap can close the dialog
 * without calling either callback.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valrivio.listener.CustomInputDialogClickListener;

public class CustomInputDialogClass {

    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Context context;
    private EditText inputField;
    private CustomInputDialogClickListener listener = null;
    private boolean showNegativeButton;
    public CustomInputDialogClass(Context context, CustomInputDialogClickListener listener, boolean showNegative){
        this.context = context;
        this.showNegativeButton = showNegative;
        builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        this.listener = listener;
        // Done passes the trimmed text, or an empty string when inputField is unset or blank; for
        // example "  hola " becomes "hola". With no listener, it dismisses the dialog instead.
        builder.setPositiveButton(context.getString(R.string.done), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(CustomInputDialogClass.this.listener != null){
                    String strInput = "";
                    if(inputField != null){
                        if(!inputField.getText().toString().trim().equals("")){
                            strInput = inputField.getText().toString().trim();
                        }
                    }
                    CustomInputDialogClass.this.listener.onPositiveInput(strInput);
                }
                else{
                    CustomInputDialogClass.this.dialog.dismiss();
                }
            }
        });
        // The Cancel button exists only when showNegative is true; it uses the same trimming and
        // empty-string rule but reports through onNegativeInput.
        if(showNegative){
            builder.setNegativeButton(context.getString(R.string.cancellabel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    if(CustomInputDialogClass.this.listener != null){
                        String strInput = "";
                        if(inputField != null){
                            if(!inputField.getText().toString().trim().equals("")){
                                strInput = inputField.getText().toString().trim();
                            }
                        }
                        CustomInputDialogClass.this.listener.onNegativeInput(strInput);
                    }
                    else{
                        CustomInputDialogClass.this.dialog.dismiss();
                    }
                }
            });
        }
    }
}
