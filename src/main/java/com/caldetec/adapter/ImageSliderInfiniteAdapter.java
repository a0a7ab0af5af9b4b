/*
 * Pages slider banners for a view pager and reports a tapped banner with its list index. In
 * looping mode the pager has two extra pages, one at each end. getListPosition maps every pager
 * page back to a banner index, and instantiateItem uses that index both to pick the banner and to
 * report the tap. Looping needs isInfinite and at least two banners; otherwise pager and list
 * positions are the same.
 */
package com.caldetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.caldetec.R;
import com.caldetec.networkResponce.SliderResponse;
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * Slider banners for LoopingViewPager. When infinite (and more than one banner), a copy of the last
 * banner stands before the first and a copy of the first after the last, so the pager can wrap.
 */
public class ImageSliderInfiniteAdapter extends PagerAdapter {

    public interface PagerClickInterface {
        void click(int position, SliderResponse.Slider slider);
    }

    private final Context context;
    private final List<SliderResponse.Slider> list;
    private final boolean isInfinite;
    private PagerClickInterface pagerClickInterface;

    public ImageSliderInfiniteAdapter(Context context, List<SliderResponse.Slider> list, boolean isInfinite) {
        this.context = context;
        this.list = list;
        this.isInfinite = isInfinite;
    }

    public void setUpInterface(PagerClickInterface pagerClickInterface) {
        this.pagerClickInterface = pagerClickInterface;
    }

    public boolean isLooping() {
        return isInfinite && list.size() > 1;
    }

    public int getListCount() {
        return list.size();
    }

    /**
     * The banner position of a pager position.
     */
    public int getListPosition(int pagerPosition) {
        if (!isLooping()) return pagerPosition;
        // Subtracting one skips the leading copy, and adding size first keeps page 0 from going
        // negative. With 3 banners, pages 0 to 4 map to 2, 0, 1, 2, 0.
        return (pagerPosition - 1 + list.size()) % list.size();
    }

    @Override
    public int getCount() {
        // Two extra pages hold the copies. An empty list gives 0 pages.
        return isLooping() ? list.size() + 2 : list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int pagerPosition) {
        int position = getListPosition(pagerPosition);
        SliderResponse.Slider slider = list.get(position);
        ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
        Tools.displayImage(context, view, slider.getSliderImageName());
        view.setOnClickListener(v -> {
            if (pagerClickInterface != null) {
                // Reports the banner index, not the pager page, so a tap on either copy gives the
                // same index as the banner it copies.
                pagerClickInterface.click(position, slider);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
