/*
 * Wraps one AlertDialog.Builder. The constructor fixes OK and Cancel buttons. showToggleDialog
 * then adds the title, a two-item ON/OFF list and non-cancelability before it creates and shows
 * the dialog. Button presses and list choices go to the OptionDialogClickListener; with none set,
 * the buttons just dismiss the current dialog and a choice does nothing.
 */
package com.valrivio.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valrivio.listener.DialogClickListener;
import com.valrivio.listener.OptionDialogClickListener;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.Constants;

/**
 * Builds a single-choice dialog whose buttons and choices are forwarded to an
 * OptionDialogClickListener.
 */
public class OptionDialog {
	/**
	 * Package-visible so the OptionDialog*Listener classes can dismiss it. It is null until
	 * showToggleDialog runs.
	 */
	Dialog dialog;
	private AlertDialog.Builder builder;
	private Context context;
	private final int defaultChoice = 1;
	private DialogClickListener clickListener = null;
	private OptionDialogClickListener optionClickListener = null;


	public OptionDialog(Context context, final OptionDialogClickListener optionDialogClickListener) {
		this.context = context;
		builder = new AlertDialog.Builder(this.context);
		optionClickListener = optionDialogClickListener;
		// With no listener the button only dismisses. The dialog field is set in showToggleDialog
		// before show, so it is assigned whenever a button can be clicked.
		builder.setPositiveButton(android.R.string.ok
				, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// With a listener, its onPositiveClick is the only action taken here.
						// AlertDialog itself still closes after a standard button press.
						if (optionClickListener != null) {
							optionClickListener.onPositiveClick();
						} else {
							OptionDialog.this.dialog.dismiss();
						}
					}
				});
		builder.setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (optionClickListener != null) {
							optionClickListener.onNegativeClick();
						} else {
							OptionDialog.this.dialog.dismiss();
						}
					}
				});
	}


	public void showToggleDialog(boolean isSoundOn) {

		// Constants.appTitle is read on every call, so the title reflects its value at show time.
		builder.setTitle(Constants.appTitle);

		final String[] list = {"ON", "OFF"};
		int checkedChoice = defaultChoice;

		// Index 0 is "ON" and 1 is "OFF", so sound on checks "ON"; defaultChoice is always
		// overwritten.
		checkedChoice = (!isSoundOn ? 1 : 0);

		// Back and outside taps cannot close the dialog; only the buttons do.
		builder.setCancelable(false);
		builder.setSingleChoiceItems(list, checkedChoice, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (optionClickListener != null) {
					// Only the index is passed, 0 for ON and 1 for OFF. A choice alone does not
					// close the dialog; a button press does.
					optionClickListener.onItemChosen(which);
				}
			}
		});

		// Each call creates a new dialog from the shared builder, and the field holds the latest
		// one.
		dialog = builder.create();
		dialog.show();
	}

}
