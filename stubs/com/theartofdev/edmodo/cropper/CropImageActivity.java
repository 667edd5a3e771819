package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the cropper library's crop screen: centre-crops the image to the requested aspect,
 * scales it to the requested size, writes it in the requested format and quality to the cache
 * folder and returns its Uri. It shows nothing and needs no touch.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        try (InputStream in = getContentResolver().openInputStream(request.getData())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int width = request.getIntExtra(CropImage.EXTRA_WIDTH, source.getWidth());
            int height = request.getIntExtra(CropImage.EXTRA_HEIGHT, source.getHeight());
            float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
            int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
            int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2, (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            Bitmap output = Bitmap.createScaledBitmap(cropped, width, height, true);
            // Throws, and so cancels, when no format was set; the library defaults to JPEG.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(request.getStringExtra(CropImage.EXTRA_FORMAT));
            File file = new File(getCacheDir(), "cropped." + (format == Bitmap.CompressFormat.PNG ? "png" : "jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                output.compress(format, request.getIntExtra(CropImage.EXTRA_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
