/*
 * Shows the image file held in a static field. Callers must call setImgFile before starting the
 * activity. The field is shared by all instances and stays set until replaced, so a later launch
 * without a new call shows the previous file.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.beldaro.alc.R;

import java.io.File;

public class ImgVwrActivity extends Activity
{
	private static File imgFile = null;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.smalc_img_view );
		ImageView imgView = ( ImageView )findViewById( R.id.imgView );

		// With no file set the ImageView stays empty. BitmapFactory.decodeFile returns null for a
		// file it cannot decode, which also leaves the view empty.
		if ( imgFile != null )
		{
			Bitmap bm = BitmapFactory.decodeFile( imgFile.getAbsolutePath() );
			imgView.setImageBitmap( bm );
		}
		// TODO: how do we display unknown image types?
	}

	public static File getImgFile()
	{
		return imgFile;
	}

	public static void setImgFile( File imgFile )
	{
		ImgVwrActivity.imgFile = imgFile;
	}

}
