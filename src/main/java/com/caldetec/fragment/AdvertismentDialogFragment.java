package com.caldetec.fragment;

import com.caldetec.networkResponce.SliderResponse;

/**
 * The advert of a tapped slide, over the screen with a close button.
 */
public class AdvertismentDialogFragment extends ImageViewFragment {

    public AdvertismentDialogFragment(SliderResponse.Slider slider) {
        super(slider.getSliderImageName(), false, true);
    }
}
