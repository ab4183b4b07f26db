/*
 * Shows one item of a static shared image list in full screen and picks a view by what the
 * ListImageBean holds. A ready bitmap goes into a PhotoView, and a local file goes into a
 * SubsamplingScaleImageView. An item flagged for loading is fetched by Glide into ImageTarget.
 * Taps on either view send a back press. A long press opens a dialog whose save button goes
 * through SaveClickListener.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment extends Fragment implements View.OnLongClickListener {
    /**
     * Index into images, read from the arguments in onCreate; it stays 0 when no arguments were
     * set.
     */
    int position;
    private static final String IMAGE_KEY = "image";

    /**
     * This field is static, so all instances share it. Each newInstance call overwrites it, and so
     * does GalleryActivity with the list it builds from its "list" extra; every preview then
     * indexes into the last list set.
     */
    static List<ListImageBean> images;

    /**
     * Set by ImageTarget when a Glide load completes and read by SaveClickListener; null until
     * then.
     */
    Bitmap bitmap;
    /**
     * Built on the first long press and reused for later ones.
     */
    Dialog saveDialog;
    /**
     * Taken from the context in onCreate, because onLongClick receives no inflater.
     */
    private LayoutInflater inflater;

    /**
     * The position is kept in the arguments Bundle, but the list is not. The list lives only in
     * the static field, which GalleryActivity also sets from its "list" extra, so pages it restores
     * from saved state find it.
     */
    public static ImagePreviewFragment newInstance(int position, List<ListImageBean> images) {
        ImagePreviewFragment.images = images;
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putInt(IMAGE_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set on the host activity's window, so it applies to the whole activity, not
        // just this fragment.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(IMAGE_KEY);
        }
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Shows bitmaps of ordinary size with pinch zoom.
     */
    PhotoView con;
    /**
     * Shows images from a file URI: local files, and bitmaps over 8192 px on a side.
     */
    SubsamplingScaleImageView large;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_pic, container, false);
        // Declared final so ImageTarget can hide it when the load finishes.
        final View progressBar = view.findViewById(R.id.progress_bar);
        con = (PhotoView) view.findViewById(R.id.image);
        large = (SubsamplingScaleImageView) view.findViewById(R.id.large);

        large.setOnClickListener(new BackClickListener(this));
        large.setOnLongClickListener(this);

        // This local variable is distinct from the bitmap field, so a ready bitmap shown here does
        // not set what SaveClickListener reads.
        Bitmap bitmap = images.get(position).getBitmap();
        if (bitmap != null) {
            con.setImageBitmap(bitmap);
        }
        // These checks are independent, so an item with both a bitmap and a file ends up showing
        // the file.
        if (images.get(position).getFile() != null) {
            con.setVisibility(View.GONE);
            large.setVisibility(View.VISIBLE);
            large.setImage(ImageSource.uri(Uri.fromFile(images.get(position).getFile())));
        }
        // The load flag starts Glide even after the setup above. When the load finishes,
        // ImageTarget shows whichever view fits the result.
        if (images.get(position).isLoad()) {
            progressBar.setVisibility(View.VISIBLE);
            // asBitmap makes Glide deliver a decoded Bitmap, which ImageTarget needs to size-check
            // and store.
            Glide.with(getContext()).load(images.get(position).getImageUrl())
                    .asBitmap()
                    .into(new ImageTarget(ImagePreviewFragment.this, progressBar));
        }
        con.setOnLongClickListener(this);
        con.setOnPhotoTapListener(new PhotoTapListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public boolean onLongClick(View v) {
        if (saveDialog == null) {
            View view = inflater.inflate(R.layout.dialog_center_item, null);
            LinearLayout save = (LinearLayout) view.findViewById(R.id.save_pic);
            save.setOnClickListener(new SaveClickListener(this));
            saveDialog = new Dialog(getContext(), R.style.MyDialog);
            saveDialog.setContentView(view);
        }
        saveDialog.show();
        // Returning false leaves the long click unconsumed.
        return false;
    }

    /**
     * Writes mBitmap as a JPEG at quality 100 into a glycuresis_server folder on external storage,
     * named by the current millisecond time. It returns the absolute path, or null after an
     * IOException.
     */
    public String saveBitmap(Context context, Bitmap mBitmap) {
        File savePath = new File(Environment.getExternalStorageDirectory(), "glycuresis_server");
        if (!savePath.exists()) {
            // If creating the folder fails, opening the stream below throws FileNotFoundException,
            // an IOException, and the null path is taken.
            savePath.mkdirs();
        }
        String filename = System.currentTimeMillis() + ".jpeg";
        File output = new File(savePath, filename);
        // Try-with-resources closes the stream on both success and failure.
        try (FileOutputStream fos = new FileOutputStream(output)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is removed so no broken image is left.
            output.delete();
            return null;
        }
        LogUtil.info("------" + Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/glycuresis_server").getPath());
        // Asks the media scanner to index the new file so it appears in media queries.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(output)));
        return output.getAbsolutePath();
    }
}
