/*
 * Full-screen single-photo page. newInstance stores the image URL in the arguments under "url" and
 * onCreate reads it back. onCreateView inflates the zoomable PhotoView and hooks PhotoTapFinisher,
 * and onActivityCreated loads the image with Glide. The URL must be passed through newInstance,
 * since a recreated fragment gets only its arguments back.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.telnolio.glycuresisserviceclient.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailFragment extends Fragment {
    private String photoUrl;
    private PhotoView photoView;
    private ProgressBar loadingBar;

    public static PhotoDetailFragment newInstance(String str) {
        PhotoDetailFragment photoDetailFragment = new PhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        photoDetailFragment.setArguments(bundle);
        return photoDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullscreen
        getActivity().getWindow().setFlags(1024, 1024);
        // Missing arguments leave photoUrl null, which later skips the image load.
        photoUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.image_detail_fragment, viewGroup, false);
        photoView = (PhotoView) inflate.findViewById(R.id.image);
        photoView.setOnPhotoTapListener(new PhotoTapFinisher(this));
        loadingBar = (ProgressBar) inflate.findViewById(R.id.loading);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only URLs starting with "http", which includes "https", are loaded; anything else leaves
        // the view blank. The default head image shows until the load completes.
        if (photoUrl != null && photoUrl.startsWith("http")) {
            com.bumptech.glide.Glide.with(this).load(photoUrl).placeholder(R.mipmap.ic_m_head_156).into(photoView);
        }
    }
}
