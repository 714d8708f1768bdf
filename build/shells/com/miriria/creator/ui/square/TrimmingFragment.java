package com.miriria.creator.ui.square;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/** Bare shell (build/shells): stands while the real square trim screen is out of the build; shows nothing. */
public class TrimmingFragment extends Fragment {
    public static TrimmingFragment newInstance(String filePath, String videoSource, String hashtagTitle) {
        TrimmingFragment fragment = new TrimmingFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filePath);
        args.putString("video_source", videoSource);
        args.putString("hashtag_title", hashtagTitle);
        fragment.setArguments(args);
        return fragment;
    }
}
