/*
 * Builds and shows AlertDialogs with a cancel button, an OK button, or both, sending button taps
 * to callbacks that subclasses fill in. Each show method colors the buttons blue once the dialog
 * is shown and sets the dialog_bg window background. Each also blocks canceling by back press or
 * outside touch. The cancel-only and two-button variants store the dialog in the field and route
 * cancel() to onDialogCancelled; the OK-only variant does neither.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.R;

public abstract class BaseDialog {
	/**
	 * The last dialog built by showNegativeDialog or showTwoButtonDialog.
	 */
	public AlertDialog dialog;

	/**
	 * Reached only through the cancel listener. Because back press and outside touches are
	 * disabled, it runs when code calls cancel() on the stored dialog.
	 */
	abstract public void onDialogCancelled();
	abstract public void onPositive(DialogInterface dialog, int id);
	abstract public void onNegative(DialogInterface dialog, int id);

	public void showNegativeDialog(String title, String msg, Activity activity) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title).setMessage(msg);
		builder.setNegativeButton(ResourceUtils.getString(activity, "cancelar"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				BaseDialog.this.onNegative(dialog, id);
			}
		});
		final AlertDialog dialogA = builder.create();
		dialogA.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				AlertDialog alertDialog = (AlertDialog) dialog;
				// AlertDialog buttons exist only once the dialog is shown, so the color is applied
				// in onShow rather than right after create().
				Button negativeBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				negativeBtn.setTextColor(Color.parseColor("#0095ff"));
			}
		});
		// The window exists right after create(), so the background can be set before show.
		dialogA.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
		dialog = dialogA;
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				BaseDialog.this.onDialogCancelled();
			}
		});
		// Showing a window for a finishing activity can fail with a bad token, so in that case the
		// dialog is built but never shown.
		if(!activity.isFinishing()){
			dialog.show();
		}
	}


	/**
	 * Leaves the dialog field unchanged and sets no cancel listener, so onDialogCancelled is not
	 * wired for this variant.
	 */
	public void showPositiveDialog(String title, String msg, Activity activity) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title).setMessage(msg);
		builder.setPositiveButton(ResourceUtils.getString(activity, "ok"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				BaseDialog.this.onPositive(dialog, id);
			}
		});
		final AlertDialog dialogA = builder.create();
		dialogA.setCancelable(false);
		dialogA.setCanceledOnTouchOutside(false);
		dialogA.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				AlertDialog alertDialog = (AlertDialog) dialog;
				Button positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				positiveBtn.setTextColor(Color.parseColor("#0095ff"));
			}
		});
		dialogA.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
		if(!activity.isFinishing()){
			dialogA.show();
		}
	}

	/**
	 * OK goes to onPositive and cancel to onNegative. DownloadedDeleteListener uses this variant
	 * for its confirmation.
	 */
	public void showTwoButtonDialog(String title, String msg, Activity activity) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title).setMessage(msg);
		builder.setPositiveButton(ResourceUtils.getString(activity, "ok"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				BaseDialog.this.onPositive(dialog, id);
			}
		});
		builder.setNegativeButton(ResourceUtils.getString(activity, "cancelar"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				BaseDialog.this.onNegative(dialog, id);
			}
		});
		final AlertDialog dialogA = builder.create();
		dialogA.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				AlertDialog alertDialog = (AlertDialog) dialog;
				Button positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				positiveBtn.setTextColor(Color.parseColor("#0095ff"));
				Button negativeBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				negativeBtn.setTextColor(Color.parseColor("#0095ff"));
			}
		});
		dialogA.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
		dialog = dialogA;
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				BaseDialog.this.onDialogCancelled();
			}
		});
		if(!activity.isFinishing()){
			dialog.show();
		}
	}
}
