/*
 * Feeds a grid of slide thumbnails and turns taps into a stream: each cell shows its slide's image
 * through Glide, and a tap pushes that Slide into a PublishSubject that callers reach through
 * getSlideClicksObservable.
 */
package com.cyvafen.slideshowdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvafen.model.slideshow.Slide;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

public class SlideshowGridAdapter extends BaseAdapter {

    private final List<Slide> slides;
    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are dropped.
     */
    private final PublishSubject<Slide> slideClicks = PublishSubject.create();

    protected SlideshowGridAdapter(List<Slide> slides) {
        this.slides = slides;
    }

    protected Observable<Slide> getSlideClicksObservable() {
        return slideClicks;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero cells.
        return slides == null ? 0 : slides.size();
    }

    @Override
    public Slide getItem(int i) {
        return slides.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The slide id is widened to long for the adapter.
        return slides.get(i).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // A fresh view is inflated on every call; the recycled view argument is not reused.
        View slideshowGridItemView = inflater.inflate(R.layout.slideshow_grid_item, viewGroup, false);

        ImageView slideshowGridImageView = slideshowGridItemView.findViewById(R.id.gridImage);

        Glide.with(viewGroup.getContext())
                .load(getItem(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(slideshowGridImageView);

        slideshowGridItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final and captured, so the listener reports the slide of this cell.
                slideClicks.onNext(getItem(position));
            }
        });

        return slideshowGridItemView;
    }
}
