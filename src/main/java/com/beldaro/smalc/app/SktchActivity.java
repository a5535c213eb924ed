/*
 * Full-screen sketch pad whose drawing is saved as a PNG in app-private storage. The caller passes
 * a base name in "arg0", and the file is written as that name plus ".png". An optional starting
 * image can be set through the static setDefImgFile before the activity is launched. The pen and
 * eraser buttons switch tools and enable each other, and clearing asks for confirmation. Pressing
 * OK saves the bitmap and returns RESULT_OK with both names.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beldaro.alc.R;
import com.beldaro.smalc.widget.SktchView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SktchActivity extends Activity {
	/**
	 * Static, so the image set by setDefImgFile applies to every later launch until it is
	 * replaced.
	 */
	private static File defImgFile;
	
	private SktchView sktchView;
	private Button penBtn, ersrBtn;
	private String fileBaseName;
	private String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fileBaseName = getIntent().getStringExtra("arg0");
		// A base name of "sig" gives the file name "sig.png".
		fileName = fileBaseName + ".png";
		
		View contentView = LayoutInflater.from(this).inflate(R.layout.smalc_sktch_view, null);
		sktchView = (SktchView) contentView.findViewById(R.id.cnvsView);
		// The starting image is handed to the canvas only when one has been set.
		if(defImgFile != null)
			sktchView.setDefImgFile(defImgFile);
		setContentView(contentView);
		
		initOkBtn(contentView);
		initPenBtn(contentView);
		initErsrBtn(contentView);
		initClrBtn(contentView);
	}
	
	private void initOkBtn(View contentView) {
		Button okBtn = (Button) contentView.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// MODE_PRIVATE replaces any existing file with the same name. A write error is
					// rethrown as RuntimeException, so no result is returned.
					FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
					sktchView.mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
					finishSuccess();
				} catch (FileNotFoundException e) {
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
				finish();
			}
		});
	}

	private void initPenBtn(View contentView) {
		penBtn = (Button) contentView.findViewById(R.id.penBtn);
		penBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sktchView.usePen();
				penBtn.setEnabled(false);
				ersrBtn.setEnabled(true);
			}
		});
		// The pen button starts disabled, so at launch only the eraser button can be pressed; each
		// tool's handler then re-enables the other button.
		penBtn.setEnabled(false);
	}

	private void initErsrBtn(View contentView) {
		ersrBtn = (Button) contentView.findViewById(R.id.ersrBtn);
		ersrBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sktchView.useErsr();
				penBtn.setEnabled(true);
				ersrBtn.setEnabled(false);
			}
		});
	}

	private void initClrBtn(View contentView) {
		Button clrBtn = (Button) contentView.findViewById(R.id.clrBtn);
		clrBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(SktchActivity.this);
				builder.setMessage("Clear canvas?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The canvas is cleared only on "Yes"; "No" just dismisses the
								// dialog.
								sktchView.clrCnvs();
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	protected void finishSuccess() {
		Intent intent = new Intent();
		// The result carries the base name in "arg0" and the stored file name with its extension
		// in "arg1".
		intent.putExtra("arg0", fileBaseName);
		intent.putExtra("arg1", fileName);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	public static void setDefImgFile(File defImgFile) {
		SktchActivity.defImgFile = defImgFile;
	}

}
