// Stand-in for PhotoPicker's picker screen: asks the system picker (ACTION_GET_CONTENT image/*) or the camera and answers
// with "SELECTED_PHOTOS", the paths of copies in the cache folder
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent options = getIntent(), camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9) > 1);
        if (!options.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false)) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        if (options.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
            pick = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(options.getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false) ? camera : pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> photos = new ArrayList<>();
        int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        try {
            if (resultCode == RESULT_OK && data != null) {
                Bitmap shot = data.getParcelableExtra("data");
                ClipData clip = data.getClipData();
                if (shot != null) {
                    photos.add(save(null, shot));
                } else if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && i < max; i++) photos.add(save(clip.getItemAt(i).getUri(), null));
                } else if (data.getData() != null) {
                    photos.add(save(data.getData(), null));
                }
            }
        } catch (IOException e) {
            photos.clear();
        }
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        finish();
    }

    /** 相机缩略图或选中的内容存成缓存目录里的 jpg，返回路径 */
    private String save(Uri uri, Bitmap shot) throws IOException {
        File file = new File(getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (shot != null) {
                shot.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
        }
        return file.getPath();
    }
}
