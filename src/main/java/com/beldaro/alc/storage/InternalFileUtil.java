/*
 * Static helpers that write or read a whole string in the app's private file area with an optional
 * charset, copy a byte array to a file, and delete a file or a directory tree. I/O failures are
 * rethrown as RuntimeException, except that reading a missing file returns null.
 */
package com.beldaro.alc.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

public class InternalFileUtil {

	public static void write(Context context, String fileName, String strContentForFile, String encoding) {
		// MODE_PRIVATE replaces any existing contents of the file.
		try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			// A null or empty encoding uses the platform default charset; an unknown charset name
			// throws, and the error is wrapped in a RuntimeException.
			if (encoding == null || encoding.length() == 0) {
				fos.write(strContentForFile.getBytes());
			}
			else {
				fos.write(strContentForFile.getBytes(encoding));	
			}						
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static String read(Context context, String fileName, String encoding) {
		String result = null;
		try {
			try (FileInputStream fis = context.openFileInput(fileName)) {
				InputStreamReader isr = null; 
				if (encoding == null || encoding.length() == 0) {
					isr = new InputStreamReader(fis);
				}
				else {
					isr = new InputStreamReader(fis, encoding);
				}			
				Reader in = new BufferedReader(isr);
				int ch;
				StringBuffer buffer = new StringBuffer();
				while ((ch = in.read()) > -1) {
					buffer.append((char) ch);
				}
				result = buffer.toString();
				in.close();
				isr.close();
			}
			catch (FileNotFoundException e) {
				result = null;
			}
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	public static void copy(byte[] srcFile, File destFile) {
		try (OutputStream out = new FileOutputStream(destFile)) {
			InputStream in = new ByteArrayInputStream(srcFile);
		    // Transfer bytes from in to out
		    byte[] buf = new byte[1024];
		    int len;
		    // A 2500-byte array is written in chunks of 1024, 1024 and 452 bytes.
		    while ((len = in.read(buf)) > 0) {
		        out.write(buf, 0, len);
		    }
		    in.close();
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static boolean del(File fileOrDir) {
		// Children are deleted first so the directory is empty when its own delete runs; a failed
		// child delete shows only through the parent's result.
		if (fileOrDir.isDirectory()) {
			File[] children = fileOrDir.listFiles();
			// An unreadable listing deletes no child, and the delete below then fails.
			for (int i = 0; children != null && i < children.length; i++) {
				del(children[i]);
			}
		}
		return fileOrDir.delete();		
	}
	
}
