/*
 * Shows one slide at a time, full size, with its description, and lets the user step backward and
 * forward with two chevrons. The slides and the starting slide come in through the fragment
 * arguments set by newInstance; onCreate reads them into fields, onCreateView finds the views, and
 * updateSlideContents repaints image, text and chevrons from currentSlide after every step.
 */
package com.cyvafen.slideshowdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvafen.model.slideshow.Slide;

import java.util.ArrayList;
import java.util.List;

public class SlideshowFullViewFragment extends Fragment {
    private List<Slide> slides;
    /**
     * Zero-based index into slides, changed only by the chevron clicks.
     */
    private int currentSlide;

    TextView descriptionView;
    ImageView slideImage, leftChevron, rightChevron;

    public static SlideshowFullViewFragment newInstance(List<Slide> slides, int slide) {
        SlideshowFullViewFragment fragment = new SlideshowFullViewFragment();
        Bundle args = new Bundle();
        // Slide is Serializable, so the slides travel as a serializable copy of the list.
        args.putSerializable("Slides", new ArrayList<>(slides));
        args.putInt("StartSlide", slide);
        fragment.setArguments(args);
        return fragment;
    }

    public SlideshowFullViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slides = (List<Slide>) getArguments().getSerializable("Slides");
        // StartSlide is one-based: newInstance(slides, 3) stores 3 and this gives index 2; if the
        // key were absent, the default 1 would give index 0.
        currentSlide = getArguments().getInt("StartSlide", 1) - 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_slideshow_full_view, container, false);

        descriptionView = root.findViewById(R.id.descriptionView);
        slideImage = root.findViewById(R.id.slideImage);
        leftChevron = root.findViewById(R.id.leftChevron);
        rightChevron = root.findViewById(R.id.rightChevron);

        // Runs only after all four views are found, because it writes to each of them.
        updateSlideContents();

        leftChevron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No bounds check is needed: at index 0 this chevron is GONE and cannot be
                // clicked.
                currentSlide--;
                updateSlideContents();
            }
        });

        rightChevron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSlide++;
                updateSlideContents();
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updateSlideContents() {
        Glide.with(requireContext())
                .load(slides.get(currentSlide).getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(slideImage);

        descriptionView.setText(slides.get(currentSlide).getDescription());

        // Hiding the end chevrons keeps currentSlide within 0 to size-1; with three slides, index
        // 0 hides the left one and index 2 the right, and one slide hides both.
        leftChevron.setVisibility(currentSlide == 0 ? View.GONE : View.VISIBLE);
        rightChevron.setVisibility(currentSlide == slides.size() - 1 ? View.GONE : View.VISIBLE);
    }

}
