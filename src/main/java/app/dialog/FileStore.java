/*
 * Writes and checks byte files in the app's private files directory, where getFilesDir and
 * openFileOutput resolve the same names.
 */
package app.dialog;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStore {
	public Context context;

	public FileStore(Context context) {
		this.context = context;
	}
	
	/**
	 * With delete set, an existing file is removed before openFileOutput writes it. The name must
	 * be a plain file name, because openFileOutput rejects path separators.
	 */
	public void saveFile(String filename, byte[] bytes, boolean delete) throws IOException {
		File file = new File(context.getFilesDir(), filename);
		if (delete && file.exists()) {
			file.delete();
		}
		// The stream is closed even if the write fails.
		try (FileOutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
			outputStream.write(bytes);
		}
	}

	public boolean fileExists(String filename) {
		File file = new File(context.getFilesDir(), filename);
		return file.exists();
	}
}
