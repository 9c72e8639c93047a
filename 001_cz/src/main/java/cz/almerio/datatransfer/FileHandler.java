package cz.almerio.datatransfer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads or writes one whole transfer file in the given charset (the DBH files are US-ASCII).
 */
public class FileHandler {

	private final String path;
	private final Charset charset;

	public FileHandler(String path, String charsetName) {
		this.path = path;
		// An unknown charset name throws here, at construction, rather than on the first read or
		// write.
		this.charset = Charset.forName(charsetName);
	}

	/**
	 * Returns the whole content, line ends included, for the segment parser to consume.
	 */
	public StringBuilder read() throws IOException {
		return new StringBuilder(new String(Files.readAllBytes(Paths.get(path)), charset));
	}

	/**
	 * Replaces the file with the given content.
	 */
	public void write(String content) throws IOException {
		// Creates or truncates the file. Characters the charset cannot encode are written as its
		// replacement byte.
		Files.write(Paths.get(path), content.getBytes(charset));
	}
}
