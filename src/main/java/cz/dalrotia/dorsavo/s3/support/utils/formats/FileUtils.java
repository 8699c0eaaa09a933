package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers of the imports.
 */
public class FileUtils {

	/**
	 * The plain files of a directory ordered by name; its subdirectories (in_progress, old) are
	 * left out. A missing directory gives an empty list.
	 */
	public static List<File> getFileList(File dir) {
		List<File> list = new ArrayList<File>();
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				if (f.isFile()) {
					list.add(f);
				}
			}
		}
		return list;
	}
}
