/*
 * Binds a list of file paths to rows that show each file's name and a bitmap decoded from its
 * path, and reports a remove tap through the listener set by setUpInterface. The adapter never
 * removes a path itself. A removed row only disappears once its owner hands a new list to
 * upDateData, or changes the held list and notifies the adapter.
 */
package com.caldetec.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The attached files of a form, each with its picture (or name) and a remove button.
 */
public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.ViewHolder> {

    public interface AgreementInterface {
        void clickRemove(String value);
    }

    private ArrayList<String> list;
    private AgreementInterface agreementInterface;

    public AgreementAdapter(ArrayList<String> list) {
        this.list = list;
    }

    public void setUpInterface(AgreementInterface agreementInterface) {
        this.agreementInterface = agreementInterface;
    }

    /**
     * Keeps the given list reference, then redraws every row.
     */
    public void upDateData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = list.get(position);
        holder.tv_doc_name.setText(new File(path).getName());
        // decodeFile returns null for a path that is not a decodable image, which leaves the image
        // view empty while the name still shows.
        holder.iv_doc.setImageBitmap(BitmapFactory.decodeFile(path));
        // The path is captured at bind time. With no listener set, the tap does nothing.
        holder.iv_remove.setOnClickListener(v -> {
            if (agreementInterface != null) {
                agreementInterface.clickRemove(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_doc;
        final TextView tv_doc_name;
        final ImageView iv_remove;

        ViewHolder(View itemView) {
            super(itemView);
            iv_doc = itemView.findViewById(R.id.iv_doc);
            tv_doc_name = itemView.findViewById(R.id.tv_doc_name);
            iv_remove = itemView.findViewById(R.id.iv_remove);
        }
    }
}
