/*
 * Shows one page of the viewer. newInstance puts the path, title, caption and caption visibility
 * in the arguments and keeps the loader in a field. onCreateView inflates the page, asks the
 * loader for the photo, fills in the texts and sets the caption panel from the arguments.
 * setCaptionsVisible writes the arguments first and updates the panel only while a view exists.
 * onDestroyView ends that by clearing the panel field.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the viewer: the photo, and its title and caption in a sliding panel.
 */
public class PhotoViewerFragment extends Fragment {

    private static final String ARG_PATH = "path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_CAPTIONS_VISIBLE = "captions_visible";

    private ImageLoader imageLoader;
    private SlidingPanel captionPanel;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
                                                  boolean captionsVisible, ImageLoader imageLoader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTIONS_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        // The loader is kept only in a field, not in the arguments, so a page that is made again
        // has none and onCreateView creates one.
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    /**
     * Kept in the arguments, so that a page whose view is not made yet, or is made again, shows
     * the captions as last set.
     */
    public void setCaptionsVisible(boolean visible, boolean animate) {
        getArguments().putBoolean(ARG_CAPTIONS_VISIBLE, visible);
        if (captionPanel != null) {
            captionPanel.setPanelVisible(visible, animate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);

        String path = args.getString(ARG_PATH);
        PhotoView photo = view.findViewById(R.id.photo);
        // A page that the fragment manager restores was handed no loader.
        if (imageLoader == null) {
            imageLoader = ImageLoader.create(getActivity());
        }
        // The path is set as the view's tag before the load. When the loader returns a drawable at
        // once, it is shown and the tag is cleared. Otherwise the tag stays, and
        // PhotoViewTagCallback is handed the same path.
        photo.setTag(path);
        BitmapDrawable image = imageLoader.load(path, new PhotoViewTagCallback(photo, path));
        if (image != null) {
            photo.setImageDrawable(image);
            photo.setTag(null);
        }
        // Registers the photo with the activity, so a long press opens its context menu.
        getActivity().registerForContextMenu(photo);

        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
        captionPanel = view.findViewById(R.id.caption_panel);
        // No animation here, since the page is only now being built.
        captionPanel.setPanelVisible(args.getBoolean(ARG_CAPTIONS_VISIBLE), false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the field cleared, setCaptionsVisible after this point changes only the arguments
        // and touches no torn-down panel.
        captionPanel = null;
    }
}
