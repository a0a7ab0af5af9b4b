/*
 * Builds a bottom sheet in code, without a layout file, that lists sub-category names under a
 * title header. A tap starts ServiceProviderDetailActivity with the chosen sub-category's name and
 * id and the parent category id, then closes the sheet.
 */
package com.caldetec.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldetec.networkResponce.ServiceProviderResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-categories of a category; a tap opens the providers of that sub-category.
 */
public class ServiceProviderCategoryFragment extends BottomSheetDialogFragment {

    private final String catId;
    private final String catName;
    /**
     * The tap handler reads this list by position, so it must keep the same order as the names
     * handed to the adapter.
     */
    private final ArrayList<ServiceProviderResponse.SubCategory> subCategory;

    public ServiceProviderCategoryFragment(String catId, String catName, ArrayList<ServiceProviderResponse.SubCategory> subCategory) {
        this.catId = catId;
        this.catName = catName;
        this.subCategory = subCategory;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        TextView tvTitle = new TextView(requireContext());
        tvTitle.setText(catName);
        // The header is not selectable, but it still takes list position 0, which moves every
        // sub-category down by one.
        listView.addHeaderView(tvTitle, null, false);
        List<String> names = new ArrayList<>();
        for (ServiceProviderResponse.SubCategory sub : subCategory) {
            names.add(sub.getServiceProviderSubCategoryName());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Subtracting one skips the header: tapping the first name gives position 1, which
            // maps to index 0.
            ServiceProviderResponse.SubCategory sub = subCategory.get(position - 1);
            Intent intent = new Intent(requireActivity(), ServiceProviderDetailActivity.class);
            intent.putExtra("catName", sub.getServiceProviderSubCategoryName());
            intent.putExtra("catId", catId);
            intent.putExtra("serProSubID", sub.getLocalServiceProviderSubId());
            startActivity(intent);
            // Dismissing after the start call means the sheet is gone when the user comes back
            // from the detail screen.
            dismiss();
        });
        return listView;
    }
}
