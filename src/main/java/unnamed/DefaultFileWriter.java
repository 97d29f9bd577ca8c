/*
 * Writes byte blocks to a local file: the constructor opens the stream, write appends each blob to
 * it, and close flushes the stream and then closes it.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Default implementation of OutputSink that writes data to a local disk file.
 */
public class DefaultFileWriter implements OutputSink {

	public static final String TAG = "DefaultFileWriter";

	public OutputStream output;

	public DefaultFileWriter(String absoluteFilePath) throws IOException {

		Log2.info(TAG, "Absolute file path is :" + absoluteFilePath);

		File file = new File(absoluteFilePath);

		// Only the parent directory's write permission is checked; when it is not writable, no
		// stream is opened and construction fails with an IOException.
		if (file.getParentFile().canWrite()) {
			this.output = new FileOutputStream(file);

		} else {
			throw new IOException("File :" + absoluteFilePath + " does not have write permissions");

		}

	}

	@Override
	public void close() throws IOException {
		try {
			output.flush();

		} finally {
			// The finally block closes the stream even when flush throws.
			output.close();
		}

	}

	@Override
	public void write(byte[] blob) throws IOException {

		this.output.write(blob);

	}

}
