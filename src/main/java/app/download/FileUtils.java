package app.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {


	/** Deletes a file and returns whether the delete was successful. */
	public static synchronized boolean deleteFile(String filepath) {
		final File file = new File(filepath);
		if (file.exists()) {
			return file.delete();
		} else
			return true;
	}

	/** Close the stream. */
	public static synchronized void closeStream(FileOutputStream s) throws IOException {
		s.flush();
		s.close();
	}

	/** Return the length of the file, or zero if it does not exist. */
	public static synchronized long getFileLength(String filepath) {

		final File file = new File(filepath);
		if (file.exists())
			return file.length();
		else
			return 0;
	}

	/** Open the file for appending in a streaming write. */
	public static synchronized FileOutputStream openForAppend(String filepath)
            throws FileNotFoundException {
            return new FileOutputStream(filepath , true);
	}

	/** Write bytes into the stream. */
	public static synchronized void writeBytes(FileOutputStream s, byte[] b)
			throws IOException {
		s.write(b);
	}

	
	
	

}
