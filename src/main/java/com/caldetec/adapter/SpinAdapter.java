package com.caldetec.adapter;

/**
 * A pick list of areas; the listener hears the picked id, name and position.
 */
public class SpinAdapter {

    public interface AreaSingleClickListener {
        void onItemClickListener(String id, String name, int position);
    }
}
