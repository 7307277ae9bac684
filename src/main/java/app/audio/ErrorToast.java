/*
 * Runnable for the UI thread that shows a long Toast with a prefix text and the error's message,
 * using the owning player's activity as context.
 */
package app.audio;

import android.widget.Toast;

import app.text.StringTable;

public class ErrorToast implements Runnable {

	public final Throwable		error;
	public final AudioPlayer	owner;

	public ErrorToast(AudioPlayer owner, Throwable error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity, StringTable.decodeString(234) + error.getMessage(), Toast.LENGTH_LONG).show();
	}

}
