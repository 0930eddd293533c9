/*
 * Shows the slides as a grid and reports a tapped slide to the hosting context. newInstance stores
 * a copy of the list in the arguments; onCreateView rebuilds the adapter from them and subscribes
 * to its click stream; onAttach, which runs earlier, casts the context to OnSlideSelectedListener
 * so each click is forwarded to it.
 */
package com.cyvafen.slideshowdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.cyvafen.model.slideshow.Slide;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SlideshowGridViewFragment extends Fragment {

    GridView gridView;
    private SlideshowGridAdapter adapter;

    private SlideshowGridViewFragment.OnSlideSelectedListener onSlideSelectedListener;

    public interface OnSlideSelectedListener {
        void onSlideSelected(Slide slide);
    }

    public static SlideshowGridViewFragment newInstance(List<Slide> slides) {
        SlideshowGridViewFragment fragment = new SlideshowGridViewFragment();
        Bundle args = new Bundle();
        // Slide is Serializable, so the slides travel as a serializable copy of the list.
        args.putSerializable("Slides", new ArrayList<>(slides));
        fragment.setArguments(args);
        return fragment;
    }

    public SlideshowGridViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_slideshow_grid_view, container, false);

        gridView = root.findViewById(R.id.slideshowGridView);

        // newInstance stores an ArrayList, so this cast matches what was put in.
        ArrayList<Slide> slides = (ArrayList<Slide>) getArguments().getSerializable("Slides");
        adapter = new SlideshowGridAdapter(slides);
        gridView.setAdapter(adapter);

        // Each tap from the adapter is passed on to the listener captured in onAttach.
        adapter.getSlideClicksObservable().subscribe(new Consumer<Slide>() {
            @Override
            public void accept(Slide slide) throws Exception {
                onSlideSelectedListener.onSlideSelected(slide);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSlideSelectedListener; otherwise attachment fails here.
        try {
            onSlideSelectedListener = (SlideshowGridViewFragment.OnSlideSelectedListener) context;
        } catch (ClassCastException ex) {
            // Rethrows as the same exception type, adding which interface the host is missing.
            throw new ClassCastException(ex.toString() + " must implement OnSlideSelectedListener");
        }
    }
}
