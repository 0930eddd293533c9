/*
 * Supplies a ViewPager with one page per string in slides, passing each string to Glide as the
 * image to load, with center-crop and disk caching of the decoded result. The pager calls
 * instantiateItem to inflate and attach a page and destroyItem to detach it. Each image gets the
 * same click listener. The page view is also the key object the pager tracks.
 */
package com.cyvafen.dap.slideshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvafen.dap.R;

import java.util.List;

/**
 * {@link PagerAdapter} used to display the slideshow images in a ViewPager.
 */
public class SlideshowPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> slides;
    private View.OnClickListener listener;

    public SlideshowPagerAdapter(Context context, List<String> slides, View.OnClickListener listener) {
        this.context = context;
        this.slides = slides;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem, and with it slides.get, is never
        // reached.
        return slides == null ? 0 : slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key that instantiateItem returns is the page view itself, so a page matches only its
        // own view.
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the view is added to the container explicitly below, and
        // container still supplies its layout params.
        View conversionView = inflater.inflate(R.layout.dap_slideshow_item, container, false);

        ImageView image = conversionView.findViewById(R.id.image_slideshow_item);

        Glide
            .with(context)
            .load(slides.get(position))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions.centerCropTransform())
            .into(image);

        image.setOnClickListener(listener);

        container.addView(conversionView, 0);
        return conversionView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added for this page.
        container.removeView((View) object);
    }
}
