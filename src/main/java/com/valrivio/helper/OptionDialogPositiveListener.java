/*
 * Both fields must be assigned by the creating code. Without a clickListener, a press dismisses
 * owner.dialog, which must be non-null by then.
 */
package com.valrivio.helper;

import android.content.DialogInterface;

import com.valrivio.listener.DialogClickListener;

/**
 * Forwards a positive click to clickListener, or dismisses owner's dialog when none is set.
 */
class OptionDialogPositiveListener implements DialogInterface.OnClickListener {
	DialogClickListener clickListener;
	OptionDialog owner;

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (clickListener != null) {
			clickListener.onPositiveClick();
		} else {
			owner.dialog.dismiss();
		}
	}
}
